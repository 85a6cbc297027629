/*
 * Shows one of three personal lists (favourites, reading history or the user's own comments),
 * chosen from the integer "type" extra, in a swipeable RecyclerView inside a pull-to-refresh
 * frame. Pull-to-refresh clears the shared items list and calls loadData. Scrolling to the end
 * calls loadData again to append the next page of up to 20 rows. Favourites and comments come from
 * cloud queries that skip the rows already held, while reading history is read in full from the
 * local ReadDB and sliced by setPage. The anonymous ContentAdapter picks a layout and holder per
 * type, opens a tapped entry in a screen chosen by its click type, and deletes swiped rows from
 * their store before dropping them from items.
 */
package cn.com.talrelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.adapter.ContentAdapter;
import cn.com.talrelix.db.ReadDB;
import cn.com.talrelix.entity.Collect;
import cn.com.talrelix.entity.Comment;
import cn.com.talrelix.entity.DBItem;
import cn.com.talrelix.entity.NewsItem;
import cn.com.talrelix.utils.ImageLoaderUtil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.FindCallback;
import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.calbedor.activity.base.TRSAbsBaseFragmentActivity;
import com.calbedor.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ContentActivity extends TRSAbsBaseFragmentActivity {

    private TextView txt_title;
    private PtrClassicFrameLayout frameLayout;
    private ContentAdapter adapter;
    private RecyclerView recyclerView;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Whether another page may exist. Each load sets it, and the load-more handler checks it
     * before fetching, so once it is false the footer only reports that there is no more data
     * until the next refresh.
     */
    private boolean hasMore;
    /**
     * Counter bumped on every refresh. Each cloud query captures it, and its callback drops the
     * result if the counter has changed, so a reply from before a refresh cannot append stale rows
     * to the cleared list.
     */
    private int loadGeneration;
    /**
     * Raw list shared by the adapter and the loaders. It holds Collect, DBItem or Comment objects
     * depending on type, and its size is the skip offset of the next page.
     */
    private List items = new ArrayList<>();
    /**
     * Fixed for the life of the screen once onCreate has read the extra; every branch in the
     * adapter and the loaders switches on it.
     */
    private TYPE type = TYPE.COLLECT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        try {
            // A missing extra yields 1, so the screen falls back to reading history; any value
            // other than 1, 2 or 3 does the same.
            int p = getIntent().getIntExtra("type", 1);
            switch (p) {
                case 1:
                    type = TYPE.READ;
                    break;
                case 2:
                    type = TYPE.COMMENT;
                    break;
                case 3:
                    type = TYPE.COLLECT;
                    break;
                default:
                    type = TYPE.READ;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after type is set, because initView picks the title, layouts and loader from it.
        initView();
    }

    /**
     * Casts to whatever view type the assignment target expects; a wrong target type fails with
     * ClassCastException at the assignment.
     */
    private <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }

    public enum TYPE {
        COLLECT, READ, COMMENT
    }

    public void onClickBack(View v) {
        finish();
    }

    /**
     * Wires up the title, list, adapter and pull-to-refresh handlers, then starts an automatic
     * refresh, which performs the first load.
     */
    private void initView() {
        txt_title = getViewById(R.id.txt_title);
        if (type == TYPE.READ) {
            txt_title.setText("我的阅读");
        } else if (type == TYPE.COLLECT) {
            txt_title.setText("我的收藏");
        } else if (type == TYPE.COMMENT) {
            txt_title.setText("我的评论");
        }

        frameLayout = getViewById(R.id.ultra_ptr_list);
        recyclerView = getViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter is built on items itself, so the loaders and dismiss handlers change the
        // same list it renders.
        adapter = new ContentAdapter(this, recyclerView, items) {
            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder holder = null;
                if (type == TYPE.COLLECT) {
                    View view = LayoutInflater.from(ContentActivity.this).inflate(R.layout.list_item_collect_layout, parent, false);
                    holder = new CollectHolder(view);
                } else if (type == TYPE.READ) {
                    View view = LayoutInflater.from(ContentActivity.this).inflate(R.layout.list_item_read_layout, parent, false);
                    holder = new ReadHolder(view);
                } else if (type == TYPE.COMMENT) {
                    View view = LayoutInflater.from(ContentActivity.this).inflate(R.layout.list_item_mycomment_layout, parent, false);
                    holder = new CommentHolder(view);
                }
                return holder;
            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder h, final Object o, int position) {
                if (type == TYPE.COLLECT) {
                    CollectHolder holder = (CollectHolder) h;
                    Collect item = (Collect) o;
                    NewsItem docValue = item.getDocValue();
                    // Prefixing an empty string makes a null title render as the text "null".
                    holder.list_item_collect_title.setText("" + docValue.getDocTitle());
                } else if (type == TYPE.READ) {
                    ReadHolder holder = (ReadHolder) h;
                    DBItem item = (DBItem) o;
                    holder.list_item_read_title.setText("" + item.getDocTitle());
                } else if (type == TYPE.COMMENT) {
                    CommentHolder holder = (CommentHolder) h;
                    Comment item = (Comment) o;
                    holder.tv_content.setText(item.getContent());
                    holder.tv_name.setText("" + item.getUser().getNickName());
                    holder.tv_time.setText(getTime(item.getCreatedAt()));
                    holder.tv_title.setText("标题:" + item.getDocValue().getDocTitle());
                    // The avatar URL is read from the "avatar" field of the comment's user, which
                    // the query's include("user") fetches along with the comment.
                    ImageLoaderUtil.loadHead(ContentActivity.this, item.getUser().getString("avatar"), holder.iv_avatar);
                }
                // The listener is set again on every bind, because a recycled view would otherwise
                // open the entry it showed before.
                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsItem news = null;
                        int clickType = -1;
                        if (type == TYPE.COMMENT) {
                            Comment item = (Comment) o;
                            news = item.getDocValue();
                            clickType = item.getDocValue().getClickType();
                        } else if (type == TYPE.COLLECT) {
                            Collect collect = (Collect) o;
                            news = collect.getDocValue();
                            clickType = collect.getDocValue().getClickType();
                        } else {
                            DBItem item = (DBItem) o;
                            clickType = item.getClickType();
                            // History rows are local records, so they are wrapped in a NewsItem
                            // before being passed to the detail screens.
                            news = new NewsItem(item);
                        }

                        // Click type picks the destination: 0 opens the article detail, 1 the
                        // subject screen, and 2 the picture viewer at its first image. Any other
                        // value makes the tap do nothing.
                        if (clickType == 0) {
                            Intent intent = new Intent(ContentActivity.this, NewsDetailsActivity.class);
                            intent.putExtra("item", news);
                            startActivity(intent);
                        } else if (clickType == 1) {
                            Intent intent = new Intent(ContentActivity.this, SubjectActivity.class);
                            intent.putExtra("item", news);
                            startActivity(intent);
                        } else if (clickType == 2) {
                            Intent intent = new Intent(ContentActivity.this, PictureActivity.class);
                            intent.putExtra("postion", 0);
                            intent.putExtra("item", news);
                            intent.putExtra("from", 1);
                            startActivity(intent);
                        }
                    }
                });

            }

            @Override
            public void onItemClear() {
                super.onItemClear();

            }

            @Override
            public void onItemDismiss(final int position) {

                if (type == TYPE.COLLECT) {
                    Collect item = (Collect) items.get(position);
                    item.deleteInBackground(new DeleteCallback() {
                        @Override
                        public void done(AVException e) {
                            if (e == null) {
                                // position is the value captured when the swipe happened, while
                                // the removal runs later in the callback.
                                items.remove(position);
                                int i = position;
                                notifyItemRemoved(i);
                            }
                        }
                    });
                } else if (type == TYPE.READ) {
                    ReadDB.getInstance(ContentActivity.this).delete((DBItem) items.get(position));
                    items.remove(position);
                    int i = position;
                    notifyItemRemoved(i);
                } else if (type == TYPE.COMMENT) {
                    Comment item = (Comment) items.get(position);
                    item.deleteInBackground(new DeleteCallback() {
                        @Override
                        public void done(AVException e) {
                            if (e == null) {
                                items.remove(position);
                                int i = position;
                                notifyItemRemoved(i);
                            }
                        }
                    });
                }
            }
        };
        // Enables the swipe gesture that leads to onItemDismiss.
        adapter.setCanSwipe(true);
        // The RecyclerView shows this header/footer wrapper, and the loaders announce data changes
        // through it rather than through the inner adapter.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(mAdapter);
        frameLayout.disableWhenHorizontalMove(true); // 解决横向与下拉刷新冲突
        frameLayout.setLoadMoreEnable(true);
//设置上拉加载更多的事件监听
        frameLayout.setLoadMoreHandler(new PtrFrameLayout.LoadMoreHandler() {
            @Override
            public void loadMore() {
                // Once a load has reached the last page, further scroll-to-end events only close
                // the footer with no more data.
                if (hasMore) {
                    loadMoreData();
                } else {
                    frameLayout.loadMoreComplete(false);
                }
            }
        });
//设置下拉刷新的事件监听
        frameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 重置上拉加载更多的状态
                frameLayout.resetLoadMoreFooter();
                // refreshData clears items, so the next load starts at skip 0.
                refreshData();
            }
        });
        //自动刷新
        frameLayout.autoRefresh(true);
    }

    /**
     * Needs no state of its own, because loadData derives the next page's offset from the size of
     * items.
     */
    private void loadMoreData() {
        loadData();
    }

    private void refreshData() {
        // Bumping the generation before clearing makes any query still in flight discard its
        // result.
        loadGeneration++;
        items.clear();
        // Notified before loading, so the old rows disappear even if the load then fails.
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * Each call fetches the page after the rows already in items. For the cloud types that is a
     * query of at most 20 rows that skips items.size() rows; for history it is a slice from
     * setPage. Every branch ends by closing the refresh and load-more indicators.
     */
    private void loadData() {
        if (type == TYPE.COLLECT) {
            AVQuery<AVObject> query = new AVQuery<>("Favour");
            query.whereEqualTo("user", AVUser.getCurrentUser());
            query.addDescendingOrder("createdAt");
            query.limit(20);
            // Tries the network first and falls back to cached results no older than one day
            // (86400 × 1000 ms).
            query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
            query.setMaxCacheAge(86400L * 1000L);
            int count = items.size();
            final int generation = loadGeneration;
            // Offset paging: with 45 favourites the loads skip 0, 20 and 40, and return 20, 20 and
            // 5 rows.
            query.skip(count);
            query.include("user");
            query.findInBackground(new FindCallback<AVObject>() {
                @Override
                public void done(List list, AVException e) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (e == null) {
                        // A short page marks the end. A full page of 20 keeps hasMore true, so
                        // when the total is a multiple of 20 the next load returns 0 rows, and
                        // only then is hasMore cleared.
                        if (list.size() < 20) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        items.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Runs after a failure too, so the spinner and footer close; after an error,
                    // items and hasMore keep their earlier values.
                    frameLayout.refreshComplete();
                    frameLayout.loadMoreComplete(hasMore);
                }
            });
        } else if (type == TYPE.READ) {
            // The whole history is read on every load, newest first, and setPage takes the next
            // slice of it.
            List list = ReadDB.getInstance(ContentActivity.this).getItemsByDesc();
            setPage(list);
        } else {
            AVQuery<AVObject> query1 = new AVQuery<>("NewComment");
            query1.whereEqualTo("user", AVUser.getCurrentUser());
            AVQuery<AVObject> query2 = new AVQuery<>("NewComment");
            query2.whereEqualTo("status", 1);
            List<AVQuery<AVObject>> list = Arrays.asList(query1, query2);
            // Combines both conditions, so only comments by the current user whose status is 1 are
            // returned.
            AVQuery<AVObject> query = AVQuery.and(list);
            query.addDescendingOrder("createdAt");
            query.limit(20);
            query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
            query.setMaxCacheAge(86400L * 1000L);
            int count = items.size();
            final int generation = loadGeneration;
            query.skip(count);
            query.include("user");
            query.findInBackground(new FindCallback<AVObject>() {
                @Override
                public void done(List list, AVException e) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (e == null) {
                        if (list.size() < 20) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        items.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                    frameLayout.refreshComplete();
                    frameLayout.loadMoreComplete(hasMore);
                }
            });
        }

    }

    /**
     * Appends the next slice of at most 20 rows from the full list, starting at items.size(). With
     * 45 rows, the slices 0 to 20 and 20 to 40 set hasMore, then 40 to 45 clears it. A remainder
     * of exactly 20 takes the else branch, so with 40 rows the second slice, 20 to 40, already
     * ends paging.
     */
    private void setPage(List list) {
        int dbSize = list.size();
        int currentSize = items.size();
        if (list != null && dbSize - currentSize > 20) {
            int page = 20;
            hasMore = true;
            items.addAll(list.subList(currentSize, currentSize + page));
        } else {
            hasMore = false;
            items.addAll(list.subList(currentSize, dbSize));
        }
        mAdapter.notifyDataSetChanged();
        frameLayout.refreshComplete();
        frameLayout.loadMoreComplete(hasMore);
    }

    /**
     * 我的收藏
     */
    public class CollectHolder extends RecyclerView.ViewHolder {
        private TextView list_item_collect_title;

        public CollectHolder(View itemView) {
            super(itemView);
            list_item_collect_title = (TextView) itemView.findViewById(R.id.list_item_collect_title);
        }
    }

    /**
     * 我的阅读
     */
    public class ReadHolder extends RecyclerView.ViewHolder {
        private TextView list_item_read_title;

        public ReadHolder(View itemView) {
            super(itemView);
            list_item_read_title = (TextView) itemView.findViewById(R.id.list_item_read_title);
        }
    }

    /**
     * 我的评论
     */
    public class CommentHolder extends RecyclerView.ViewHolder {
        private CircleImageView iv_avatar;
        private TextView tv_name, tv_time, tv_content, tv_title;

        public CommentHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_avatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
        }
    }

    /**
     * Formats the comment's creation time through TimeUtil from its epoch milliseconds; a null
     * date throws NullPointerException.
     */
    private String getTime(Date date) {
        String time = TimeUtil.format(date.getTime());
        return "" + time;
    }
}
