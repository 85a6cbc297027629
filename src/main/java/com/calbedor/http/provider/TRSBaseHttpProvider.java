/*
 * Abstract contract for an HTTP engine: subclasses implement string loading, file upload and file
 * download, each reporting through its callback. Subclasses also get loadLocalString, which serves
 * a string from a local file instead of the network.
 */
package com.calbedor.http.provider;

import com.calbedor.application.TRSAbsApplication;
import com.calbedor.http.callback.TRSFileDownloadHttpCallback;
import com.calbedor.http.callback.TRSFileUploadHttpCallback;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.request.TRSHttpRequest;
import com.calbedor.utils.TRSFileUtil;

/**
 * 描述: Http请求引擎基类
 */
public abstract class TRSBaseHttpProvider {
    /**
     * 加载字符串
     *
     * @param request  请求标识
     * @param callback
     */
    public abstract void loadString(TRSHttpRequest request, TRSStringHttpCallback callback);

    /**
     * 上传文件
     *
     * @param request
     * @param callback
     */
    public abstract void uploadFile(TRSHttpRequest request, TRSFileUploadHttpCallback callback);

    /**
     * 下载文件
     *
     * @param request
     * @param callback
     */
    public abstract void downloadFile(TRSHttpRequest request, TRSFileDownloadHttpCallback callback);


    /**
     * Reads the content named by localProtocol with the application context and delivers it
     * synchronously on the calling thread. Any exception, even one thrown by onResponse, goes to
     * onError with its message, which may be null. onStart and onEnd are not called here.
     */
    protected void loadLocalString(String localProtocol, TRSStringHttpCallback callback) {
        try {
            String res = TRSFileUtil.getString(TRSAbsApplication.app(), localProtocol);
            callback.onResponse(res);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }
}
