/*
 * A generic RecyclerView.Adapter that hands holder creation and binding to two abstract hooks.
 * onBindViewHolder looks up the item at the position and passes it along, and the item count is
 * the list's size. The list is kept as given, so its owner changes it and then notifies the
 * adapter.
 */
package cn.com.talrelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list; the screen makes and fills the rows.
 */
public abstract class CommentAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mItems;

    public CommentAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
    }

    public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    public abstract void bindHolder(RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position must be within mItems; if the list shrinks without the adapter being
        // notified, this throws IndexOutOfBoundsException.
        bindHolder(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
