/*
 * Builds the view for a status: it reuses convertView when it is already a GloadingStatusView,
 * otherwise creates one from the holder's context and retry task, then applies the status.
 */
package com.calbedor.library.widget.statusview;

import android.view.View;

public class GloadingAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        GloadingStatusView statusView = convertView instanceof GloadingStatusView ? (GloadingStatusView) convertView : null;
        if (statusView == null) {
            statusView = new GloadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        statusView.setStatus(status);
        return statusView;
    }
}
