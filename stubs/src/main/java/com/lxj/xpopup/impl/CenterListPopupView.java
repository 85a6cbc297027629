// Stand-in for XPopup's CenterListPopupView (com.lxj:xpopup is not served by Maven Central): a titled
// single-choice list, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final CharSequence title;
    private final String[] data;
    private final int[] iconIds;
    private final int checkedPosition;
    private final OnSelectListener listener;

    public CenterListPopupView(Context context, CharSequence title, String[] data, int[] iconIds,
                               int checkedPosition, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        this.checkedPosition = checkedPosition;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(0, pad / 2, 0, pad / 2);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(getContext());
            tvTitle.setText(title);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextSize(16);
            tvTitle.setPadding(pad, pad / 2, pad, pad / 2);
            box.addView(tvTitle);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(i == checkedPosition ? data[i] + "  ✓" : data[i]);
            item.setTextColor(i == checkedPosition ? 0xFF1E88E5 : 0xFF333333);
            item.setTextSize(15);
            item.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(pad / 2);
            }
            item.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                dismiss();
            });
            box.addView(item);
        }
        addView(box);
    }
}
