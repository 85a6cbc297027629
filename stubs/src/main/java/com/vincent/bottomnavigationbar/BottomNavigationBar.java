// Stand-in for com.vincent.bottomnavigationbar.BottomNavigationBar (an unpublished library): a row
// of icon + label items with one selected item.
package com.vincent.bottomnavigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    public interface OnSelectedListener {
        void OnSelected(int oldPosition, int position);
    }

    private final List<BottomItem> items = new ArrayList<>();
    private OnSelectedListener listener;
    private int selectedPosition;
    private final int activeColor;
    private static final int INACTIVE_COLOR = 0xFF888888;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue value = new TypedValue();
        activeColor = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                ? value.data : 0xFF1E88E5;
    }

    public BottomNavigationBar addItem(BottomItem item) {
        items.add(item);
        return this;
    }

    /** Builds the item views; the selected position is shown without calling the listener. */
    public void initialize() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            ImageView icon = new ImageView(getContext());
            cell.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView label = new TextView(getContext());
            label.setText(items.get(i).text);
            label.setTextSize(12);
            cell.addView(label);
            cell.setOnClickListener(v -> selectItem(position));
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (selectedPosition >= items.size()) selectedPosition = 0;
        refresh();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks a position as selected without calling the listener. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        refresh();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Selects a position as a click does, calling the listener when the selection changes. */
    public void selectItem(int position) {
        if (position == selectedPosition || position < 0 || position >= items.size()) return;
        int old = selectedPosition;
        selectedPosition = position;
        refresh();
        if (listener != null) listener.OnSelected(old, position);
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            BottomItem item = items.get(i);
            boolean active = i == selectedPosition;
            LinearLayout cell = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) cell.getChildAt(0);
            int color = active ? activeColor : INACTIVE_COLOR;
            if (item.mode == BottomItem.DRAWABLE_MODE) {
                icon.setImageResource(active ? item.activeIconResID : item.inactiveIconResID);
                icon.clearColorFilter();
            } else {
                icon.setImageResource(item.iconResID);
                icon.setColorFilter(color);
            }
            ((TextView) cell.getChildAt(1)).setTextColor(color);
            cell.setSelected(active);
        }
    }
}
