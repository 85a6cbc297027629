/*
 * Process-wide entry point for HTTP work: a lazily created singleton that forwards string loads,
 * uploads and downloads to one OkHttp-based provider created with the instance. Callers obtain it
 * through getInstance and pass a request plus a typed callback. Results come back through that
 * callback, not as return values.
 */
package com.calbedor.http;

import com.calbedor.http.callback.TRSFileDownloadHttpCallback;
import com.calbedor.http.callback.TRSFileUploadHttpCallback;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.provider.TRSBaseHttpProvider;
import com.calbedor.http.provider.okhttp.TRSOkHttpProvider;
import com.calbedor.http.request.TRSHttpRequest;

/**
 * 描述: Http请求工具类
 */
public class TRSHttpUtil {

    /**
     * get请求标识, 使用GET请求
     */
    public static final int GET = 0;

    /**
     * post请求标识, 使用post请求
     */
    public static final int POST = 1;

    /**
     * volatile so the double-checked locking in getInstance never lets another thread see a partly
     * constructed instance.
     */
    private static volatile TRSHttpUtil mInstance;

    public static TRSHttpUtil getInstance() {
        if (mInstance == null) {
            synchronized (TRSHttpUtil.class) {
                // Checked again under the lock so that two threads that both passed the first
                // check still create just one instance.
                if (mInstance == null)
                    mInstance = new TRSHttpUtil();
            }
        }
        return mInstance;
    }

    private TRSHttpUtil() {
    }

    /**
     * All three request methods delegate to this single provider, so its threading and error
     * behaviour is what callers get.
     */
    private TRSBaseHttpProvider mProvider = new TRSOkHttpProvider();

    /**
     * 加载字符串
     *
     * @param request  请求标识
     * @param callback
     */
    public void loadString(TRSHttpRequest request, TRSStringHttpCallback callback) {
        mProvider.loadString(request, callback);
    }

    /**
     * 上传文件
     *
     * @param request
     * @param callback
     */
    public void uploadFile(TRSHttpRequest request, TRSFileUploadHttpCallback callback) {
        mProvider.uploadFile(request, callback);
    }

    /**
     * 下载文件
     *
     * @param request
     * @param callback
     */
    public void downloadFile(TRSHttpRequest request, TRSFileDownloadHttpCallback callback) {
        mProvider.downloadFile(request, callback);
    }
}
