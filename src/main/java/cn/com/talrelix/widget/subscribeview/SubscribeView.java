/*
 * Shows the user's channels and the other channels in two 4-column grids, both backed by lists
 * shared with the caller. setData must come first; until then both grids are empty. In the user's
 * grid, a tap calls the item listener, dragging reorders the channel, and a press released without
 * moving sends it to the other list. In the other grid, a tap moves the channel into the user's
 * list. move() updates both lists, sets the subscribed flag and refreshes both adapters.
 */
package cn.com.talrelix.widget.subscribeview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.news.tab.entity.Channel;

import java.util.List;

/**
 * Channel editor: the user's channels (tap opens, long-press removes, drag reorders; fixed channels
 * stay) above the other channels (tap adds). The lists passed to setData are edited in place.
 */
public class SubscribeView extends LinearLayout {
    public interface OnBackBtnClickListener {
        void onBackClick();
    }

    public interface OnMyItemClickListener {
        void onItemClick(Channel channel);
    }

    private OnBackBtnClickListener backBtnClickListener;
    private OnMyItemClickListener myItemClickListener;
    /**
     * The caller's own lists, edited in place by drag, move and remove. They are null until
     * setData.
     */
    private List<Channel> myChannels;
    private List<Channel> otherChannels;
    private final ChannelAdapter myAdapter = new ChannelAdapter(true);
    private final ChannelAdapter otherAdapter = new ChannelAdapter(false);

    public SubscribeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.bg_list));
        TextView back = label(context.getString(R.string.subscribe_back));
        back.setOnClickListener(v -> {
            if (backBtnClickListener != null) backBtnClickListener.onBackClick();
        });
        addView(back);
        addView(label(context.getString(R.string.subscribe_my_channel)));
        RecyclerView my = grid(myAdapter);
        // Attached only to the user's grid; swipe directions are 0, so the helper only drags.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            // Records whether the current drag changed the channel's position, so clearView can
            // tell a reorder from a press released in place.
            private boolean moved;

            @Override
            public int getDragDirs(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {
                // Fixed channels (isFix == 1) get no drag directions, so they cannot be picked up.
                return myChannels.get(vh.getAdapterPosition()).getIsFix() == 1 ? 0 : super.getDragDirs(rv, vh);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // Refusing a fixed target keeps fixed channels in their slots. Non-fixed channels
                // move only among non-fixed positions.
                if (myChannels.get(to.getAdapterPosition()).getIsFix() == 1) return false;
                // Removing and then inserting at the target index works for the adjacent steps
                // onMove reports: [A,B,C] moving 1→2 gives [A,C,B].
                myChannels.add(to.getAdapterPosition(), myChannels.remove(from.getAdapterPosition()));
                myAdapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return moved = true;
            }

            @Override
            public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {
                super.clearView(rv, vh);
                // A hold released without moving removes the channel from the user's list into the
                // other list. The flag is reset for the next drag.
                if (!moved) move(myChannels.get(vh.getAdapterPosition()), myChannels, otherChannels);
                moved = false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int direction) {
            }
        }).attachToRecyclerView(my);
        addView(my);
        addView(label(context.getString(R.string.subscribe_other_channel)));
        addView(grid(otherAdapter));
    }

    public void setBackBtnClickListener(OnBackBtnClickListener listener) {
        this.backBtnClickListener = listener;
    }

    public void setMyItemClickListener(OnMyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

    /**
     * groupNames is unused: all other channels form one group, the first of otherGroups.
     */
    public void setData(List<Channel> myChannels, List<String> groupNames, List<List<Channel>> otherGroups) {
        this.myChannels = myChannels;
        // Only the first group is shown; an empty otherGroups list throws here.
        this.otherChannels = otherGroups.get(0);
        myAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        // Padding is in raw pixels, not dp.
        tv.setPadding(24, 24, 24, 24);
        tv.setTextColor(getResources().getColor(R.color.tv_normal_black));
        return tv;
    }

    private RecyclerView grid(ChannelAdapter adapter) {
        RecyclerView rv = new RecyclerView(getContext());
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.setAdapter(adapter);
        return rv;
    }

    private class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean mine;

        ChannelAdapter(boolean mine) {
            this.mine = mine;
        }

        /**
         * Read on each call, so the adapters always see the lists from the latest setData.
         */
        private List<Channel> list() {
            return mine ? myChannels : otherChannels;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = label("");
            tv.setGravity(Gravity.CENTER);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Channel channel = list().get(position);
            ((TextView) holder.itemView).setText(channel.getTitle());
            holder.itemView.setOnClickListener(v -> {
                if (mine) {
                    if (myItemClickListener != null) myItemClickListener.onItemClick(channel);
                } else {
                    // Tapping another channel appends it to the end of the user's list and marks
                    // it subscribed.
                    move(channel, otherChannels, myChannels);
                }
            });
            // A hold belongs to the drag helper (released in place, clearView removes the channel): no click follows.
            holder.itemView.setOnLongClickListener(mine && channel.getIsFix() != 1 ? v -> true : null);
        }

        @Override
        public int getItemCount() {
            // Guards against the lists being null before setData.
            return list() == null ? 0 : list().size();
        }
    }

    /**
     * The channel goes to the end of the target list; the subscribed flag is 1 only when the
     * target is the user's list.
     */
    private void move(Channel channel, List<Channel> from, List<Channel> to) {
        from.remove(channel);
        to.add(channel);
        channel.setIsSubscrible(to == myChannels ? 1 : 0);
        // Both grids are refreshed in full, because both lists changed.
        myAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }
}
