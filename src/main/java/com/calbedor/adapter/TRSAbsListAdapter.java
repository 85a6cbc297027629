/*
 * Base list adapter that inflates a row, builds its view holder once by reflection, and keeps the
 * holder in the row's tag. getView stores the current row's holder in the holder field, then calls
 * updateView to fill the row. Subclasses override getLayoutId and getHolderClass to vary rows by
 * position.
 */
package com.calbedor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calbedor.theme.setter.ViewGroupSetter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

/**
 * List adapter whose rows are inflated from a layout; each field of the holder class is filled
 * with the row's view whose id (in idClass, R.id) has the field's name. updateView finds the
 * row's holder in {@link #holder}. An item's id is its position.
 */
public abstract class TRSAbsListAdapter<E> extends BaseAdapter {
    protected Context mContext;
    /**
     * Holds the holder of the row being bound. It is replaced on each getView, so it is valid only
     * during that updateView call.
     */
    protected Object holder;
    /**
     * The caller's list; addItems and removeAll change it in place.
     */
    protected List<E> mItems;
    private final int mLayoutId;
    private final Class<?> mHolderClass;
    protected final Class<?> mIdClass;

    public TRSAbsListAdapter(Context ctx, List<E> items, int layoutId, Class<?> holderClass,
                             Class<?> idClass, ViewGroupSetter groupSetter) {
        mContext = ctx;
        mItems = items;
        mLayoutId = layoutId;
        mHolderClass = holderClass;
        mIdClass = idClass;
    }

    protected abstract void updateView(View convertView, E item, int position);

    public void addItems(List<E> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void removeAll() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public List<E> getItems() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public E getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the item's id, so ids shift whenever items are added or removed.
        return position;
    }

    protected int getLayoutId(int position) {
        return mLayoutId;
    }

    protected Class<?> getHolderClass(int position) {
        return mHolderClass;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its tag, so the reflective holder build happens only for newly
        // inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(position), parent, false);
            convertView.setTag(createHolder(getHolderClass(position), convertView));
        }
        holder = convertView.getTag();
        updateView(convertView, getItem(position), position);
        return convertView;
    }

    private Object createHolder(Class<?> holderClass, View row) {
        try {
            // The holder class needs a no-argument constructor; setAccessible allows a private
            // one.
            Constructor<?> constructor = holderClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object h = constructor.newInstance();
            for (Field field : holderClass.getDeclaredFields()) {
                // Only fields typed as View or a subclass are filled; other fields are skipped.
                if (!View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    // The static int field with the same name in mIdClass gives the id; for
                    // example, a field title gets findViewById(R.id.title). An id that the layout
                    // lacks yields null.
                    int id = mIdClass.getField(field.getName()).getInt(null);
                    field.setAccessible(true);
                    field.set(h, row.findViewById(id));
                } catch (NoSuchFieldException e) {
                    // a field without a view id of its name stays null
                }
            }
            return h;
        } catch (Exception e) {
            // Any other reflection failure, such as a missing constructor, stops the list with
            // this exception.
            throw new IllegalStateException("cannot build holder " + holderClass.getName(), e);
        }
    }
}
