/*
 * Multi-type version of TRSAbsListAdapter. Each position's type key selects a layout from layouts
 * and a holder class from holders; both tables are keyed the same way.
 */
package com.calbedor.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.List;

/**
 * A TRSAbsListAdapter with several row types: getViewType(position) gives the type key, whose
 * layout and holder class are in layouts and holders.
 */
public abstract class TRSAbsMultiListAdapter<E> extends TRSAbsListAdapter<E> {
    private final SparseIntArray mLayouts;
    private final SparseArray<Class<?>> mHolders;

    public TRSAbsMultiListAdapter(Context ctx, List<E> items, SparseIntArray layouts,
                                  SparseArray<Class<?>> holders, Class<?> idClass) {
        // Layout 0 and a null holder class are never used, because the overrides below supply both
        // per position.
        super(ctx, items, 0, null, idClass, null);
        mLayouts = layouts;
        mHolders = holders;
    }

    protected abstract int getViewType(int position);

    @Override
    public int getViewTypeCount() {
        return mLayouts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // ListView needs type numbers from 0 to count-1, so the key's index is used: with keys {3,
        // 7}, type 7 becomes 1.
        return mLayouts.indexOfKey(getViewType(position));
    }

    @Override
    protected int getLayoutId(int position) {
        return mLayouts.get(getViewType(position));
    }

    @Override
    protected Class<?> getHolderClass(int position) {
        return mHolders.get(getViewType(position));
    }
}
