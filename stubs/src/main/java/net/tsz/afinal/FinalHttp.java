// Stand-in for afinal's FinalHttp (afinal is not served by Maven Central): HTTP GET, form POST and file
// download over HttpURLConnection, on a background thread with callbacks on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Each asynchronous request calls onStart on the caller's thread, then runs on its own new thread,
 * where fetch streams the response body into a memory buffer or the target file; a non-2xx status
 * becomes an HttpException whose code reaches onFailure, other I/O errors report code 0, and a
 * failed download deletes its partial file. getSync runs fetch on the calling thread and turns any
 * failure into null.
 */
public class FinalHttp {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String charset = "UTF-8";

    public void configCharset(String charset) {
        this.charset = charset;
    }

    public void get(String url, AjaxParams params, final AjaxCallBack<String> callBack) {
        send(params == null ? url : url + (url.contains("?") ? "&" : "?") + params.getParamString(), null, callBack);
    }

    /** The params go URL-encoded in the request body, not in the address. */
    public void post(String url, AjaxParams params, final AjaxCallBack<String> callBack) {
        send(url, params == null ? "" : params.getParamString(), callBack);
    }

    private void send(final String fullUrl, final String form, final AjaxCallBack<String> callBack) {
        callBack.onStart();
        new Thread(() -> {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                fetch(fullUrl, form, out, callBack);
                final String result = out.toString(charset);
                MAIN.post(() -> callBack.onSuccess(result));
            } catch (final HttpException e) {
                MAIN.post(() -> callBack.onFailure(e, e.code, e.getMessage()));
            } catch (final IOException e) {
                MAIN.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            }
        }).start();
    }

    public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
        callBack.onStart();
        new Thread(() -> {
            final File file = new File(target);
            try {
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    fetch(url, null, out, callBack);
                }
                MAIN.post(() -> callBack.onSuccess(file));
            } catch (final HttpException e) {
                file.delete();
                MAIN.post(() -> callBack.onFailure(e, e.code, e.getMessage()));
            } catch (final IOException e) {
                file.delete();
                MAIN.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            }
        }).start();
    }

    /** Blocking GET; returns the body as a String, or null when the request fails. */
    public Object getSync(String url) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            fetch(url, null, out, null);
            return out.toString(charset);
        } catch (IOException e) {
            return null;
        }
    }

    private static void fetch(String url, String form, OutputStream out, final AjaxCallBack<?> callBack) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream body = connection.getOutputStream()) {
                    body.write(form.getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new HttpException(code, "HTTP " + code);
            final long total = connection.getContentLength();
            long done = 0, lastReport = 0;
            byte[] buffer = new byte[8192];
            int n;
            try (InputStream in = connection.getInputStream()) {
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (callBack != null && now - lastReport >= 1000) {
                        lastReport = now;
                        final long current = done;
                        MAIN.post(() -> callBack.onLoading(total, current));
                    }
                }
            }
            if (callBack != null) {
                final long current = done;
                MAIN.post(() -> callBack.onLoading(total, current));
            }
        } finally {
            connection.disconnect();
        }
    }

    private static class HttpException extends IOException {
        final int code;

        HttpException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
