// Stand-in for ThinDownloadManager's DefaultRetryPolicy (not served by Maven Central): a 5 s
// connect/read timeout and one retry after a network error.
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
    final int timeoutMs;
    final int maxRetries;

    public DefaultRetryPolicy() {
        this(5000, 1);
    }

    public DefaultRetryPolicy(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }
}
