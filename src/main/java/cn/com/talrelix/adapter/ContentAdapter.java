/*
 * Adds swipe-to-dismiss to CommentAdapter through an ItemTouchHelper attached to the given
 * RecyclerView in the constructor. Swipes in both horizontal directions are allowed only while
 * mCanSwipe is set, and only for holders whose position is below getItemCount(); drag moves are
 * never allowed. A finished swipe passes the adapter position to onItemDismiss, and onItemClear
 * runs each time the helper finishes with a row.
 */
package cn.com.talrelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

/**
 * RecyclerView adapter over a list whose rows, once setCanSwipe(true), are swiped away
 * sideways: onItemDismiss gets the row's position.
 */
public abstract class ContentAdapter extends CommentAdapter<Object> {
    /**
     * Starts false, so no row can be swiped until setCanSwipe(true) is called.
     */
    private boolean mCanSwipe;

    public ContentAdapter(Context context, RecyclerView recyclerView, List items) {
        super(context, items);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // A holder whose adapter position is not below getItemCount() gets no swipe flags.
                boolean isItem = viewHolder.getAdapterPosition() < getItemCount();
                return makeMovementFlags(0, mCanSwipe && isItem ? ItemTouchHelper.START | ItemTouchHelper.END : 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is read when the swipe completes; onItemDismiss is where the list
                // and the adapter must be updated for the dismissed row.
                onItemDismiss(viewHolder.getAdapterPosition());
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs after each swipe or release, including ones that did not dismiss, so
                // subclasses can reset row state here.
                onItemClear();
            }
        }).attachToRecyclerView(recyclerView);
    }

    public void setCanSwipe(boolean canSwipe) {
        mCanSwipe = canSwipe;
    }

    public abstract void onItemDismiss(int position);

    public void onItemClear() {
    }
}
