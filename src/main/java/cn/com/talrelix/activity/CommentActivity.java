/*
 * Lists the approved comments for one document and lets a logged-in user post a new comment. The
 * document is given by the "docId" extra and the NewsItem passed as "item". Comments are read from
 * the "NewComment" class in pages of 20, newest first, and appended to items, which CommentAdapter
 * renders through Holder inside a header/footer wrapper. Pull-to-refresh and a successful post
 * both go through refreshData, which bumps loadGeneration and clears the list. loadData captures
 * that generation so results from a superseded query are dropped.
 */
package cn.com.talrelix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.adapter.CommentAdapter;
import cn.com.talrelix.entity.Comment;
import cn.com.talrelix.entity.MyUser;
import cn.com.talrelix.entity.NewsItem;
import cn.com.talrelix.utils.DialogUtil;
import cn.com.talrelix.utils.ImageLoaderUtil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.calbedor.utils.TRSToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CommentActivity extends BaseActivity {

    private EditText edit_content;
    private Button comment_sumbit;
    private PtrClassicFrameLayout frameLayout;
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter; its size doubles as the skip offset for the next page, so it must
     * hold only rows from the current generation.
     */
    private List items = new ArrayList();
    private CommentAdapter<Comment> adapter;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * True only when the last page came back with a full 20 rows; it gates whether load-more
     * queries at all.
     */
    private boolean hasMore = false;
    /**
     * Incremented on each refresh, so any callback holding an older value is ignored.
     */
    private int loadGeneration = 0;

    private Object object;
    private int docId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        try {
            Intent intent = getIntent();
            // Defaults to -1 when the extra is absent, and queries then filter on docId -1.
            docId = intent.getIntExtra("docId", -1);
            object = intent.getSerializableExtra("item");
            // Any exception during view setup is only printed, leaving the screen partly wired.
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        edit_content = (EditText) getViewById(R.id.edit_content);
        comment_sumbit = (Button) getViewById(R.id.comment_sumbit);
        comment_sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsItem item = (NewsItem) object;
                // Policy 0 blocks posting. Policy 1 saves with status 0 and policy 2 with status
                // 1; other values leave the status the Comment constructor set. Because loadData
                // shows only status 1, a policy-1 comment is not listed after the refresh.
                if (item.getCommentPolicy() == 0) {
                    TRSToastUtil.getInstance().showToast("暂时不能评论");
                } else {
                    // The login check runs before the content check, so a logged-out user gets the
                    // dialog even when the text is empty.
                    if (AVUser.getCurrentUser() == null) {
                        DialogUtil.showDialog(CommentActivity.this, "提示", "你还没登陆，立即登陆?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(CommentActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    } else {
                        String content = edit_content.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            TRSToastUtil.getInstance().showToast("请输入内容");
                        } else {
                            /** 提交 */
                            DialogUtil.showProgress(CommentActivity.this, "正在保存");
                            Comment comment = new Comment(item, docId, MyUser.getCurrentUser(MyUser.class), content, item.getDocUrl(), item.getDocType());
                            if (item.getCommentPolicy() == 1) {
                                comment.setStatus(0);
                            } else if (item.getCommentPolicy() == 2) {
                                comment.setStatus(1);
                            }
                            // The progress dialog is dismissed on both outcomes. On success the
                            // input is cleared and the list reloads from the first page.
                            comment.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(AVException e) {
                                    DialogUtil.dismissProgress();
                                    if (e == null) {
                                        edit_content.setText("");
                                        refreshData();
                                    } else {
                                        // Appending "" turns a null message into the text "null"
                                        // instead of passing null to the toast.
                                        TRSToastUtil.getInstance().showToast(e.getMessage() + "");
                                    }
                                }
                            });

                        }
                    }
                }
            }
        });
        frameLayout = (PtrClassicFrameLayout) getViewById(R.id.ultra_ptr_list);
        recyclerView = (RecyclerView) getViewById(R.id.recyclerview);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new CommentAdapter<Comment>(this, items) {

            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(CommentActivity.this).
                        inflate(R.layout.list_item_comment_layout, parent, false);
                return new CommentActivity.Holder(v);
            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder viewHolder, Comment item, int pos) {
                // A failure while binding is printed and leaves the row partly filled.
                try {
                    Holder holder = (Holder) viewHolder;
                    holder.comment_content.setText(item.getContent() + "");
                    holder.comment_time.setText(CommentActivity.this.getFormatTime(item.getCreatedAt()) + "");
                    // A comment with no user gets a blank name and a null avatar URL, and the
                    // return skips the user-specific lines.
                    if (item.getUser() == null) {
                        holder.comment_user_name.setText("");
                        ImageLoaderUtil.loadHead(CommentActivity.this, null, holder.comment_user_avatar);
                        return;
                    }
                    holder.comment_user_name.setText(item.getUser().getNickName() + "");
                    ImageLoaderUtil.loadHead(CommentActivity.this, item.getUser().getUserAvatar() + "", holder.comment_user_avatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The wrapper adds header and footer support, so list changes are announced through
        // mAdapter, not adapter.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(mAdapter);
        frameLayout.disableWhenHorizontalMove(true);
        frameLayout.setLoadMoreEnable(true);
        frameLayout.setLoadMoreHandler(new PtrFrameLayout.LoadMoreHandler() {
            @Override
            public void loadMore() {
                if (hasMore) {
                    loadMoreData();
                } else {
                    // No query runs here; the footer is told there is nothing more to load.
                    frameLayout.loadMoreComplete(false);
                }
            }
        });
        frameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting the footer lets load-more work again after an earlier end-of-list.
                frameLayout.resetLoadMoreFooter();
                refreshData();
            }
        });
        // Starts the first load by running onRefreshBegin.
        frameLayout.autoRefresh(true);

    }

    /**
     * Does not bump the generation, so a page requested here still counts once it returns.
     */
    private void loadMoreData() {
        loadData();
    }

    private void refreshData() {
        loadGeneration++;
        // Clearing resets the skip offset to 0, and the generation bump before it makes any
        // in-flight page stale.
        items.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    private String getFormatTime(Date createAt) {
        // A new formatter is built per call and uses the device's default time zone. A null date
        // throws here, and bindHolder catches it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(createAt);
    }

    private void loadData() {
        // Two single-condition queries on the same class are joined with AVQuery.and, so a row
        // must match both docId and status 1.
        AVQuery<AVObject> queryid = new AVQuery<>("NewComment");
        queryid.whereEqualTo("docId", docId);

        AVQuery<AVObject> querystatus = new AVQuery<>("NewComment");
        querystatus.whereEqualTo("status", 1);

        AVQuery<AVObject> query2 = AVQuery.and(Arrays.asList(queryid, querystatus));

        // The query tries the network first and falls back to a cached result up to 86400 × 1000
        // ms, one day, old.
        query2.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query2.setMaxCacheAge(86400L * 1000L);
        query2.orderByDescending("createdAt");
        // For example, after two full pages items.size() is 40, so this query asks for rows 41 to
        // 60.
        int skip = items.size();
        final int generation = loadGeneration;
        query2.limit(20);
        query2.skip(skip);
        // Fetches each comment's user object with it, so bindHolder can read the nickname and
        // avatar without another request.
        query2.include("user");
        query2.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (generation != loadGeneration) {
                    return;
                }
                if (e == null) {
                    // A short page marks the end. A page of exactly 20 may still be the last, and
                    // the next load then returns an empty list.
                    if (list.size() < 20) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    items.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                // Both completion calls run even on error, stopping the spinner and footer;
                // hasMore then keeps its earlier value.
                frameLayout.refreshComplete();
                frameLayout.loadMoreComplete(hasMore);
            }
        });
    }

    /**
     * Caches the four row views found once per inflated item.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView comment_time;
        private TextView comment_content;
        private TextView comment_user_name;
        private CircleImageView comment_user_avatar;


        public Holder(View itemView) {
            super(itemView);
            comment_time = (TextView) itemView.findViewById(R.id.comment_time);
            comment_content = (TextView) itemView.findViewById(R.id.comment_content);
            comment_user_name = (TextView) itemView.findViewById(R.id.comment_user_name);
            comment_user_avatar = (CircleImageView) itemView.findViewById(R.id.comment_user_avatar);

        }
    }
}
