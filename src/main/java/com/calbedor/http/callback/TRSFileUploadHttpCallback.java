package com.calbedor.http.callback;

/**
 * 描述: 文件上传回调类
 */
public abstract class TRSFileUploadHttpCallback extends TRSBaseHttpCallback<String> {

    /**
     * 上传下载更新
     *
     * @param current       当前进度
     * @param total         总计
     * @param isUploadMode
     */
    public abstract void onProgress(long current, long total, boolean isUploadMode);

}
