/*
 * Shows a full-screen popup listing subscribed and unsubscribed channels through a DragAdapter.
 * The two lists are built from an incoming channel list merged with the order saved in
 * SubscribeDB. setChannels does the merge on a background thread. Then, on the UI thread, it
 * appends to the lists, saves them back, refreshes the adapter and reports through the listener.
 * The listener must be set before channels load or the popup is dismissed, because both paths call
 * it without a null check.
 */
package cn.com.talrelix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.talrelix.adapter.DragAdapter;
import cn.com.talrelix.db.SubscribeDB;
import cn.com.talrelix.entity.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页我的订阅pop
 */
public class SubscribePopupwindow  extends PopupWindow implements PopupWindow.OnDismissListener{

    private RecyclerView recyclerView;
    private DragAdapter adapter;
    private Context context;
    /**
     * Filled only by setChannels on the UI thread; given to the adapter when it is constructed.
     */
    ArrayList<Channel> unchannels = new ArrayList<Channel>();
    ArrayList<Channel> mychannels = new ArrayList<Channel>();
    private ItemTouchHelperListener itemTouchHelperListener;

    public SubscribePopupwindow(Context context) {
        // The content is a new RecyclerView that fills the screen, and true makes the popup
        // focusable; init gets this same view back through getContentView.
        super(new RecyclerView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        init(context);
    }

    /**
     * Forwards the listener to the adapter, which init has already created from the constructor.
     */
    public void setItemTouchHelperListener(ItemTouchHelperListener itemTouchHelperListener) {
        this.itemTouchHelperListener = itemTouchHelperListener;
        adapter.setItemTouchHelperListener(itemTouchHelperListener);
    }

    private void init(Context context) {
        this.context = context;
        this.recyclerView = (RecyclerView) getContentView();
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        setBackgroundDrawable(colorDrawable);
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);
        adapter = new DragAdapter(context, recyclerView, mychannels, unchannels);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the list from the adapter rather than from mychannels; the cast needs the adapter to
     * return an ArrayList.
     */
    public ArrayList<Channel> getMychannels() {
        return (ArrayList<Channel>) adapter.getMyItems();
    }

    public ArrayList<Channel> getUnchannels() {
        return (ArrayList<Channel>) adapter.getUnItems();
    }

    @Override
    public void onDismiss() {
        // The adapter is told to complete before the listener hears of the close.
        adapter.onComplete();
        itemTouchHelperListener.onCloseClick();
    }

    /**
     * Merge order: fixed channels, in input order, go to the subscribed list first. Next come
     * non-fixed channels saved in the database that still appear in the input, in database order
     * and using the database copy's isShow. Last come non-fixed input channels the database lacks,
     * using their own isShow. isShow 0 means unsubscribed, and matching uses Channel.equals.
     * Example: input [A fixed, B, C, D show 1] with database [C show 0, B show 1] gives subscribed
     * [A, B, D] and unsubscribed [C]. Null or empty input does nothing and fires no callback.
     */
    public void setChannels(final ArrayList<Channel> channels) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if(channels != null && channels.size()>0){
                    List<Channel> fixChannels = new ArrayList<>();
                    List<Channel> nonFixChannels = new ArrayList<>();
                    for(Channel channel : channels) {
                        if(channel.getIsFixed()==0) {
                            nonFixChannels.add(channel);
                        } else {
                            fixChannels.add(channel);
                        }
                    }
                    ArrayList<Channel> dbChannels = SubscribeDB.getInstance(context).getChannels();
                    final List<Channel> newMy = new ArrayList<>(fixChannels);
                    final List<Channel> newUn = new ArrayList<>();
                    if(dbChannels != null && dbChannels.size()>0) {
                        List<Channel> dbNonFixChannels = getNonFixChannels(dbChannels);
                        for (Channel channel : dbNonFixChannels) {
                            if (channels.contains(channel)) {
                                if(channel.getIsShow()==0) {
                                    newUn.add(channel);
                                } else {
                                    newMy.add(channel);
                                }
                            }
                        }
                        for (Channel channel : nonFixChannels) {
                            if (!dbNonFixChannels.contains(channel)) {
                                if(channel.getIsShow()==0) {
                                    newUn.add(channel);
                                } else {
                                    newMy.add(channel);
                                }
                            }
                        }

                    } else{
                        for (Channel channel : nonFixChannels) {
                            if(channel.getIsShow()==0) {
                                newUn.add(channel);
                            } else {
                                newMy.add(channel);
                            }
                        }
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Appends rather than replaces, so a second call adds to what is
                            // already loaded.
                            mychannels.addAll(newMy);
                            unchannels.addAll(newUn);
                            SubscribeDB.getInstance(context).swap(new ArrayList<>(mychannels), new ArrayList<>(unchannels));
                            adapter.notifyDataSetChanged();
                            itemTouchHelperListener.onLoadData(mychannels);
                        }
                    });
                }
            }
        });
        thread.start();
    }
    // 固定频道
    private List<Channel> getFixChannels(List<Channel> list){
        List<Channel> newList = new ArrayList<>();
        for(Channel channel:list) {
            if(channel.getIsFixed() == 1) {
                newList.add(channel);
            }
        }
        return newList;
    }

    // 非固定频道
    private List<Channel> getNonFixChannels(List<Channel> list){
        List<Channel> newList = new ArrayList<>();
        for(Channel channel:list) {
            if (channel.getIsFixed()==0) {
                newList.add(channel);
            }
        }
        return newList;
    }

}
