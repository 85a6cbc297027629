package com.calbedor.http.callback;

import java.io.File;

/**
 * 描述: 文件下载回调类
 */
public abstract class TRSFileDownloadHttpCallback extends TRSBaseHttpCallback<File> {

    /**
     * 下载更新
     */
    public abstract void onProgress(long current, long total, boolean isDownloading);
}
