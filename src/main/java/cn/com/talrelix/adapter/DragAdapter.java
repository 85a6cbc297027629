/*
 * Shows channels in a 4-column grid as a subscribed and an unsubscribed section, each under a
 * full-width header row, over one flat position space built from the lists myItems and unItems. A
 * long press on a subscribed channel turns on edit mode. In edit mode, a tap moves a non-fixed
 * channel to the top of the unsubscribed list, and a press held briefly before moving starts a
 * drag handled by the nested ItemTouchHelper callback. Tapping an unsubscribed channel appends it
 * to the subscribed list in either mode. Each move is saved with SubscribeDB.update, and the
 * complete button leaves edit mode and passes both lists to SubscribeDB.swap.
 */
package cn.com.talrelix.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.talrelix.R;
import cn.com.talrelix.db.SubscribeDB;
import cn.com.talrelix.entity.Channel;
import cn.com.talrelix.view.ItemTouchHelperListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Positions run as follows, where n is myItems.size(): 0 is the my header, 1..n are subscribed
 * channels, n+1 is the unsubscribed header, then the unsubscribed channels. With 3 subscribed and
 * 2 unsubscribed, positions are 0..6 and the second header is at 4.
 */
public class DragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_MY_CHANNEL_HEADER = 1;
    public static final int TYPE_MY = 2;
    public static final int TYPE_UN_CHANNEL_HEADER = 3;
    public static final int TYPE_OTHER = 4;
    /**
     * Milliseconds that must pass after the finger goes down before a move event starts a drag in
     * edit mode.
     */
    private final static long SPACE_TIME = 100;
    private android.support.v7.widget.helper.ItemTouchHelper mItemTouchHelper;
    private Context context;
    private List<Channel> myItems = new ArrayList<>();
    private List<Channel> unItems = new ArrayList<>();
    /**
     * Shared by all bound rows: it decides delete icons, header buttons, what a tap on a
     * subscribed channel does and whether touches start drags. Each change of it is followed by
     * notifyDataSetChanged so visible rows rebind.
     */
    private boolean isEditMode = false;
    /**
     * Time of the last ACTION_DOWN on a subscribed channel in edit mode, reset to zero on up or
     * cancel; one field is shared by all rows.
     */
    private long startTime;
    /**
     * Recomputed on every getMovementFlags call, so it only carries the result of the latest call.
     */
    private boolean isItemCanSubscribe = true;
    private ItemTouchHelperListener itemTouchHelperListener;

    /**
     * The lists are kept by reference, not copied, so every move, add and remove here changes the
     * caller's lists in place. The constructor also attaches the drag helper and installs the grid
     * layout manager on rv.
     */
    public DragAdapter(Context context, RecyclerView rv, List<Channel> myItems, List<Channel> unItems) {
        this.context = context;
        mItemTouchHelper = new android.support.v7.widget.helper.ItemTouchHelper(new ItemTouchHelperCallback());
        mItemTouchHelper.attachToRecyclerView(rv);

        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows span all 4 columns so each fills its own row; channels take one
                // cell.
                return (getItemViewType(position) == TYPE_MY_CHANNEL_HEADER || getItemViewType(position) == TYPE_UN_CHANNEL_HEADER) ? 4 : 1;
            }
        });
        rv.setLayoutManager(manager);
        this.myItems = myItems;
        this.unItems = unItems;
    }

    public void setItemTouchHelperListener(ItemTouchHelperListener itemTouchHelperListener) {
        this.itemTouchHelperListener = itemTouchHelperListener;
    }

    /**
     * Replacing either list redraws everything; no DB write happens here.
     */
    public void setMyItems(List<Channel> mItems) {
        this.myItems = mItems;
        notifyDataSetChanged();
    }

    public void setUnItems(List<Channel> mItems) {
        this.unItems = mItems;
        notifyDataSetChanged();
    }

    public List<Channel> getMyItems() {
        return this.myItems;
    }

    public List<Channel> getUnItems() {
        return this.unItems;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside 0..getItemCount()-1 fall through and return 0, for which
        // onCreateViewHolder builds no holder.
        int viewType = 0;

        if(position == 0) {
            viewType = TYPE_MY_CHANNEL_HEADER;
        } else if(position == myItems.size()+1) {
            viewType = TYPE_UN_CHANNEL_HEADER;
        } else if(position > 0 && position < myItems.size()+1) {
            viewType = TYPE_MY;
        } else if(position > myItems.size() && position < getItemCount()) {
            viewType = TYPE_OTHER;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                View view0 = LayoutInflater.from(context).inflate(R.layout.item_subscribe_my_layout, parent, false);
                holder = new MyTitleViewHolder(view0);
                break;
            case TYPE_UN_CHANNEL_HEADER:
                View view3 = LayoutInflater.from(context).inflate(R.layout.item_subscribe_add_layout, parent, false);
                // The unsubscribed header binds no views, so a plain anonymous holder is enough.
                holder = new RecyclerView.ViewHolder(view3) {};
                break;
            case TYPE_MY:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_subscribe_layout, parent, false);
                MyViewHolder myViewHolder = new MyViewHolder(view1);
                holder = myViewHolder;
                break;
            case TYPE_OTHER:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_subscribe_layout, parent, false);
                DragAdapter.UnViewHolder unViewHolder = new DragAdapter.UnViewHolder(view2);
                holder = unViewHolder;
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * The whole order is persisted only here, so drag reordering is written out just when complete
     * is tapped.
     */
    public void onComplete() {
        isEditMode = false;
        notifyDataSetChanged();
        SubscribeDB.getInstance(context).swap(myItems, unItems);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyTitleViewHolder) {
            MyTitleViewHolder myTitleViewHolder = (MyTitleViewHolder) holder;
            // In edit mode the header shows complete instead of close.
            if(isEditMode) {
                myTitleViewHolder.btn_close.setVisibility(View.GONE);
                myTitleViewHolder.btn_complete.setVisibility(View.VISIBLE);
            } else {
                myTitleViewHolder.btn_close.setVisibility(View.VISIBLE);
                myTitleViewHolder.btn_complete.setVisibility(View.GONE);
            }
            myTitleViewHolder.btn_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onComplete();
                }
            });
            myTitleViewHolder.btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemTouchHelperListener!=null) itemTouchHelperListener.onCloseClick();
                }
            });
        } else if(holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Subtracts the top header row; position 1 maps to index 0.
            int currentPiosition = position-1;
            myViewHolder.textView.setText(myItems.get(currentPiosition).getChannelName());
            // Fixed channels (getIsFixed 1) never show the delete icon, even in edit mode.
            boolean isShowDelete = isEditMode && (myItems.get(currentPiosition).getIsFixed()==0);
            if (isShowDelete) {
                myViewHolder.delete.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.delete.setVisibility(View.GONE);
            }
            if (myItems.get(currentPiosition).getIsFixed()==1) {//是固定频道
                myViewHolder.textView.setBackground(getTagBg(context.getResources().getColor(R.color.colorAccent)));
                myViewHolder.textView.setTextColor(Color.WHITE);
            } else {
                myViewHolder.textView.setBackground(getTagBg(Color.parseColor("#eeeeee")));
                myViewHolder.textView.setTextColor(Color.DKGRAY);
            }
            myViewHolder.textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only the first long press consumes the event; once in edit mode it returns
                    // false and changes nothing.
                    if(!isEditMode){
                        isEditMode = true;
                        notifyDataSetChanged();
                    }else{
                        return false;
                    }
                    return true;
                }
            });

            myViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the live adapter position rather than the bound one, since earlier
                    // removals and inserts may have shifted this row.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Channel channel = myItems.get(position - 1);
                    if (isEditMode) {
                        if (myItems.get(position-1).getIsFixed()==0) {
                            // The channel goes to index 0 of unItems, just after the unsubscribed
                            // header. After the removal that header sits at myItems.size()+1,
                            // hence the insert at myItems.size()+2. With 4 subscribed and a tap at
                            // position 2: removed at 2, the header moves to 4, inserted at 5.
                            channel.setIsShow(0);
                            unItems.add(0, channel);
                            myItems.remove(position-1);
                            notifyItemRemoved(position);
                            notifyItemInserted(myItems.size()+1+1);
                            SubscribeDB.getInstance(context).update(channel);
                        } else {
                            Toast.makeText(context, "该栏目不支持订阅", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if(itemTouchHelperListener!=null) itemTouchHelperListener.onItemClick(channel, position - 1);
                    }
                }
            });

            myViewHolder.textView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    // Drags only begin here. isLongPressDragEnabled is false, so this manual
                    // startDrag is the only path, and only in edit mode.
                    if (isEditMode) {
                        switch (MotionEventCompat.getActionMasked(ev)) {
                            case MotionEvent.ACTION_DOWN: {
                                startTime = System.currentTimeMillis();
                                break;
                            }
                            case MotionEvent.ACTION_MOVE: {
                                long space = System.currentTimeMillis() - startTime;
                                // A move more than 100 ms after the down starts a drag; a quicker
                                // move is left to normal touch handling. Every later move event
                                // also calls startDrag.
                                if (space > SPACE_TIME) {
                                    mItemTouchHelper.startDrag(holder);
                                }
                                break;
                            }
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL: {
                                startTime = 0;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // Always returning false lets the click and long-click listeners still receive
                    // the gesture.
                    return false;
                }

            });
        } else if(holder instanceof UnViewHolder) {
            final UnViewHolder viewHolder = (UnViewHolder) holder;
            // Subtracts both header rows and the subscribed count; with 3 subscribed channels,
            // position 5 maps to index 0.
            int currentPiosition = position-1-myItems.size()-1;
            viewHolder.textView.setText(unItems.get(currentPiosition).getChannelName());
            viewHolder.delete.setVisibility(View.GONE);
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Computed at tap time from the live adapter position so the index matches
                        // the lists after earlier moves.
                        int position = holder.getAdapterPosition()-1-1-myItems.size();
                        Channel channel = unItems.get(position);
                        channel.setIsShow(1);
                        unItems.remove(position);
                        // Appended at the end of myItems, whose adapter position after the add is
                        // myItems.size(), just before the unsubscribed header.
                        myItems.add(channel);
                        notifyItemRemoved(holder.getAdapterPosition());
                        notifyItemInserted(myItems.size());
                        SubscribeDB.getInstance(context).update(channel);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Both header rows are always counted, so an adapter with two empty lists still has 2
        // items.
        return myItems.size()+unItems.size()+1+1;
    }

    /**
     * Both arguments are adapter positions in the subscribed section; subtracting the header gives
     * list indices. Dragging from 2 to 4 removes index 1 and reinserts it at index 3, shifting the
     * channels in between up by one.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        Channel channel = myItems.get(fromPosition-1);
        myItems.remove(fromPosition-1);
        myItems.add(toPosition-1, channel);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only grid layouts get drag flags; swipe flags are always 0.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                int position = viewHolder.getAdapterPosition();
                // Only an in-range, non-fixed subscribed channel may be dragged, in all four
                // directions. Headers, fixed channels and unsubscribed channels get no flags.
                if((viewHolder instanceof MyViewHolder) && position > 0 && position < myItems.size()+1){
                    if (myItems.get(position - 1).getIsFixed() == 0) {
                        isItemCanSubscribe = true;
                    } else {
                        isItemCanSubscribe = false;
                    }
                } else {
                    isItemCanSubscribe = false;
                }
                int dragFlags = isItemCanSubscribe ? ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN : 0;
                return makeMovementFlags(dragFlags, 0);
            } else {
                return 0;
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Rejects dropping onto a row of another type, such as a header or an unsubscribed
            // channel, so drags stay within the subscribed section.
            if (source.getItemViewType() != target.getItemViewType()) {
                return false;
            }
            int position = target.getAdapterPosition();
            // Refuses to swap with a fixed channel, so fixed channels keep their positions.
            if((myItems.get(position-1).getIsFixed()==1)) {
                return false;
            } else {
                onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any active state calls the holder hook; both hooks on ItemViewHolder are empty here.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof ItemViewHolder) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                    itemViewHolder.onItemSelected();
                }
            }

            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (viewHolder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                itemViewHolder.onItemClear();
            }
        }
    }
    /**
     * Shared holder for both channel sections; the two subclasses exist so onBindViewHolder can
     * tell the sections apart with instanceof.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView delete;
        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            // getTagBg(0) gives a random opaque colour. Subscribed rows replace it on bind, while
            // unsubscribed rows keep it.
            textView.setBackground(getTagBg(0));
        }

        public void onItemSelected() {

        }

        public void onItemClear() {

        }
    }
    public static class MyViewHolder extends ItemViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
    public static class UnViewHolder extends ItemViewHolder {
        public UnViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class MyTitleViewHolder extends RecyclerView.ViewHolder{
        private TextView btn_complete;
        private ImageView btn_close;
        public MyTitleViewHolder(View itemView) {
            super(itemView);
            btn_complete = (TextView) itemView.findViewById(R.id.btn_complete);
            btn_close = (ImageView) itemView.findViewById(R.id.btn_close);
        }
    }


    /**
     * A colour value of 0 selects a random colour, so fully transparent black cannot be requested.
     * The corner radius is in pixels.
     */
    private static GradientDrawable getTagBg(int colcor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(20);
        if (colcor == 0) {
            gradientDrawable.setColor(getColor());
        } else {
            gradientDrawable.setColor(colcor);
        }
        return gradientDrawable;
    }
    private static int getColor() {
        // nextInt gives 0 to 0xFFFFFE for the RGB part, and the OR sets alpha to 0xFF, so the
        // result is always opaque.
        return 0xFF000000 | new Random().nextInt(0x00FFFFFF);
    }
}
