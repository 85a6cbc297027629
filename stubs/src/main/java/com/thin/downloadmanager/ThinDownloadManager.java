// Stand-in for ThinDownloadManager (not served by Maven Central): downloads each added request over
// HttpURLConnection on one background thread and reports to its listener on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThinDownloadManager {
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 8;
    public static final int STATUS_SUCCESSFUL = 16;
    public static final int STATUS_FAILED = 32;
    public static final int STATUS_NOT_FOUND = 64;
    public static final int ERROR_FILE_ERROR = 1001;
    public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;

    /**
     * The library itself spreads requests over several dispatcher threads that take them from a
     * priority queue; this stub runs every request on one thread, in the order add() was called.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int nextId = 1;

    public int add(final DownloadRequest request) {
        final int id = nextId++;
        requests.put(id, request);
        executor.execute(() -> download(request));
        return id;
    }

    public int query(int id) {
        DownloadRequest request = requests.get(id);
        return request == null ? STATUS_NOT_FOUND : request.status;
    }

    /** Stops the request and forgets it; returns 1 if it was known, else 0. */
    public int cancel(int id) {
        DownloadRequest request = requests.remove(id);
        if (request == null) return 0;
        request.cancelled = true;
        return 1;
    }

    public void release() {
        for (DownloadRequest request : requests.values()) request.cancelled = true;
        requests.clear();
        executor.shutdownNow();
    }

    private void download(final DownloadRequest request) {
        File file = new File(request.destinationUri.getPath());
        for (int attempt = 0; !request.cancelled; attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
                connection.setConnectTimeout(request.retryPolicy.timeoutMs);
                connection.setReadTimeout(request.retryPolicy.timeoutMs);
                request.status = STATUS_RUNNING;
                int code = connection.getResponseCode();
                // Any code outside 200–299 fails here. The library turns off HttpURLConnection's
                // own redirect handling and follows 3xx responses itself up to a fixed limit. This
                // stub leaves redirects to HttpURLConnection, which follows them by default only
                // within one protocol.
                if (code / 100 != 2) {
                    fail(request, file, ERROR_UNHANDLED_HTTP_CODE, "HTTP " + code);
                    return;
                }
                final long total = connection.getContentLength();
                OutputStream out;
                try {
                    file.getParentFile().mkdirs();
                    out = new FileOutputStream(file);
                } catch (IOException e) {
                    fail(request, file, ERROR_FILE_ERROR, e.getMessage());
                    return;
                }
                try (InputStream in = connection.getInputStream(); OutputStream o = out) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastProgress = -1, n;
                    while ((n = in.read(buffer)) != -1) {
                        if (request.cancelled) {
                            file.delete();
                            return;
                        }
                        o.write(buffer, 0, n);
                        done += n;
                        final long downloaded = done;
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            post(request, l -> l.onProgress(request, total, downloaded, progress));
                        }
                    }
                }
                request.status = STATUS_SUCCESSFUL;
                post(request, l -> l.onDownloadComplete(request));
                return;
            } catch (IOException e) {
                if (attempt >= request.retryPolicy.maxRetries) {
                    fail(request, file, ERROR_HTTP_DATA_ERROR, e.getMessage());
                    return;
                }
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
    }

    private void fail(final DownloadRequest request, File file, final int code, final String message) {
        request.status = STATUS_FAILED;
        if (request.deleteDestinationFileOnFailure) file.delete();
        post(request, l -> l.onDownloadFailed(request, code, message));
    }

    private interface Call {
        void on(DownloadStatusListenerV1 listener);
    }

    private void post(final DownloadRequest request, final Call call) {
        mainHandler.post(() -> {
            if (!request.cancelled && request.statusListener != null) call.on(request.statusListener);
        });
    }
}
