/*
 * Runs string, upload and download requests on OkHttp's thread pool and reports to callbacks on
 * the main thread. Each request calls onStart synchronously and then goes through enqueue. On
 * success, enqueue uses a Reader on the background thread to turn the response into the result,
 * then posts onResponse and onEnd. Failures, non-2xx codes and Reader IOExceptions post onError
 * and onEnd through deliverError.
 */
package com.calbedor.http.provider.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.calbedor.application.TRSAbsApplication;
import com.calbedor.http.TRSHttpUtil;
import com.calbedor.http.callback.TRSBaseHttpCallback;
import com.calbedor.http.callback.TRSFileDownloadHttpCallback;
import com.calbedor.http.callback.TRSFileUploadHttpCallback;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.provider.TRSBaseHttpProvider;
import com.calbedor.http.request.TRSHttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp engine. Callbacks run on the main thread; a URL that is not http(s) is read locally.
 */
public class TRSOkHttpProvider extends TRSBaseHttpProvider {
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Every callback except onStart is posted through this main-looper handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void loadString(TRSHttpRequest request, final TRSStringHttpCallback callback) {
        // URLs that are not http or https skip OkHttp entirely.
        if (!request.url.startsWith("http://") && !request.url.startsWith("https://")) {
            loadLocalString(request.url, callback);
            return;
        }
        Request.Builder builder = new Request.Builder();
        // POST sends the params form-encoded; any other method adds them as query parameters.
        // HttpUrl.get throws on a malformed URL.
        if (request.method == TRSHttpUtil.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : request.params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            builder.url(request.url).post(form.build());
        } else {
            HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
            for (Map.Entry<String, String> e : request.params.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(url.build());
        }
        enqueue(builder.build(), callback, new Reader<String>() {
            @Override
            public String read(Response response) throws IOException {
                return response.body().string();
            }
        });
    }

    @Override
    public void uploadFile(TRSHttpRequest request, final TRSFileUploadHttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : request.params.entrySet()) {
            // A param whose value is the path of an existing regular file becomes a file part
            // named after that file. Any other value is sent as a plain text field.
            File file = new File(e.getValue());
            if (file.isFile()) {
                body.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            } else {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        enqueue(new Request.Builder().url(request.url).post(body.build()).build(), callback, new Reader<String>() {
            @Override
            public String read(Response response) throws IOException {
                return response.body().string();
            }
        });
    }

    @Override
    public void downloadFile(final TRSHttpRequest request, final TRSFileDownloadHttpCallback callback) {
        enqueue(new Request.Builder().url(request.url).build(), callback, new Reader<File>() {
            @Override
            public File read(Response response) throws IOException {
                // The file is named after the URL's last path segment, for example
                // ".../files/app.apk" saves "app.apk" in the cache dir, overwriting any file of
                // that name.
                String name = HttpUrl.get(request.url).pathSegments().get(HttpUrl.get(request.url).pathSize() - 1);
                File file = new File(TRSAbsApplication.app().getCacheDir(), name);
                // OkHttp reports -1 when the length is unknown, and that value is passed on
                // unchanged as total.
                final long total = response.body().contentLength();
                long current = 0;
                InputStream in = response.body().byteStream();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        current += n;
                        // A final copy of the byte count is needed for the Runnable; one progress
                        // post is made per read of up to 8192 bytes.
                        final long now = current;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(now, total, true);
                            }
                        });
                    }
                } finally {
                    out.close();
                    in.close();
                }
                return file;
            }
        });
    }

    private interface Reader<T> {
        T read(Response response) throws IOException;
    }

    private <T> void enqueue(Request request, final TRSBaseHttpCallback<T> callback, final Reader<T> reader) {
        // onStart runs on the calling thread before the request is queued.
        callback.onStart();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // String.valueOf turns a null message into "null" instead of throwing.
                deliverError(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // For example, a 404 reports "HTTP 404" without running the reader.
                        deliverError(callback, "HTTP " + response.code());
                        return;
                    }
                    // The reader runs on OkHttp's background thread, so the download's disk writes
                    // stay off the main thread.
                    final T result = reader.read(response);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                            callback.onEnd();
                        }
                    });
                } catch (IOException e) {
                    deliverError(callback, String.valueOf(e.getMessage()));
                } finally {
                    // The response is closed on every path, including after the reader has
                    // consumed the body.
                    response.close();
                }
            }
        });
    }

    /**
     * onError and onEnd are posted in one Runnable, so onEnd always follows the error on the main
     * thread.
     */
    private void deliverError(final TRSBaseHttpCallback<?> callback, final String error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
                callback.onEnd();
            }
        });
    }
}
