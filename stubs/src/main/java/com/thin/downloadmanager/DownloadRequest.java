// Stand-in for ThinDownloadManager's DownloadRequest (not served by Maven Central): what to fetch,
// where to write it and whom to tell.
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {
    /** Requests run one at a time in the order they were added; the priority is kept only. */
    public enum Priority {
        LOW, NORMAL, HIGH
    }

    final Uri uri;
    Uri destinationUri;
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
    Priority priority = Priority.NORMAL;
    boolean deleteDestinationFileOnFailure = true;
    DownloadStatusListenerV1 statusListener;
    volatile int status = ThinDownloadManager.STATUS_PENDING;
    volatile boolean cancelled;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public Uri getDestinationURI() {
        return destinationUri;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    /** A download always starts from the first byte here; false is the only value the app passes. */
    public DownloadRequest setDownloadResumable(boolean resumable) {
        return this;
    }

    public DownloadRequest setDeleteDestinationFileOnFailure(boolean delete) {
        deleteDestinationFileOnFailure = delete;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 listener) {
        statusListener = listener;
        return this;
    }
}
