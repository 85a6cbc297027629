/*
 * Persists the user's channel list as Channel rows in the "mychannel" table, with one instance
 * shared across the process. swap rewrites the whole table on a background thread, and getChannels
 * reads every row back.
 */
package cn.com.talrelix.db;

import android.content.Context;

import cn.com.talrelix.entity.Channel;

import java.util.ArrayList;
import java.util.List;

import net.endlessstudio.dbhelper.DataDB;

public class SubscribeDB extends DataDB<Channel> {

    private static SubscribeDB sInstance ;

    public static SubscribeDB getInstance(Context context) {
        if(sInstance == null){
            synchronized(SubscribeDB.class){
                if(sInstance == null){
                    sInstance = new SubscribeDB(context);
                }
            }
        }
        return sInstance;
    }

    private SubscribeDB(Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return "mychannel";
    }

    @Override
    protected Class<Channel> getItemClass() {
        return Channel.class;
    }

    /**
     * Returns at once, while the clear and the reinserts run on a new thread. That thread locks
     * this instance so two overlapping swaps don't interleave. Subscribed channels go in before
     * unsubscribed ones, and a getChannels call made right after may still see the old rows.
     */
    public void swap(final List<Channel> myChannels , final List<Channel> unChannels) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (SubscribeDB.this) {
                    clear();
                    ArrayList<Channel> channels = new ArrayList<Channel>();
                    channels.addAll(myChannels);
                    channels.addAll(unChannels);

                    for(Channel channel : channels){
                        insert(channel);
                    }
                }
            }
        });
        thread.start();
    }

    public ArrayList<Channel> getChannels() {
        // Relies on get() with no clause returning every row as an ArrayList; any other List type
        // makes the cast throw ClassCastException.
        return (ArrayList<Channel>) get();
    }
}
