/*
 * Shows a news item's picture gallery in a swipeable pager, with a caption and a page counter, and
 * lets the user star, share or comment on the item. onCreate reads the item, the start position
 * and a display mode from the Intent, starts the background lookup of the user's Favour record,
 * and then builds views (initView) before filling them (initData). Swipes go through the page
 * listener, which keeps mCurrentIndex, the caption and the counters in step. The star button works
 * on shared state set by queryCollect and by its own save and delete callbacks: isCollect,
 * collectObjectId, collectQueryFailed and collectPending.
 */
package cn.com.talrelix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.adapter.PhotoViewViewPgaer;
import cn.com.talrelix.adapter.PictureViewPagerAdapter;
import cn.com.talrelix.db.ReadDB;
import cn.com.talrelix.entity.Collect;
import cn.com.talrelix.entity.DBItem;
import cn.com.talrelix.entity.MyUser;
import cn.com.talrelix.entity.NewsItem;
import cn.com.talrelix.utils.DialogUtil;
import cn.com.talrelix.utils.ShareUtil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.calbedor.activity.base.TRSAbsBaseFragmentActivity;
import com.calbedor.utils.TRSToastUtil;

import java.util.ArrayList;
import java.util.Arrays;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PictureActivity extends TRSAbsBaseFragmentActivity implements View.OnClickListener {
    private PhotoViewViewPgaer mViewPager;
    private TextView mTvTitle;
    private ImageView iv_share, mIvChat, mIvLove;
    private TextView mTvContent, mTvIndex, write_comment, pic_index;
    /**
     * Zero-based index of the page on screen. The counters show it as index + 1.
     */
    private int mCurrentIndex = 0;
    private int totalSize = 0;
    private String title;
    private TextView titleTxt;
    private NewsItem item;
    private ArrayList<NewsItem.Picture> pictures = new ArrayList<>();
    private PictureViewPagerAdapter mViewPagerAdapter;
    private boolean isCollect = false;//是否已收藏
    private String collectObjectId;//收藏的item 在Favour表的objectID
    /**
     * Set when the last Favour lookup failed for a reason other than "not found". While it is set,
     * a star tap repeats the lookup instead of saving or deleting.
     */
    private boolean collectQueryFailed = false;
    /**
     * True while a save or delete of the Favour record is in flight. Star taps are ignored until
     * the callback clears it, so one tap cannot start two requests.
     */
    private boolean collectPending = false;
    private RelativeLayout title_layout;
    private LinearLayout bottom_layout;
    /**
     * Display mode from the Intent, 2 when absent. In mode 2 the bottom action bar is hidden and
     * the pic_index counter is shown instead.
     */
    private int from = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_pic);
        try {
            // Any failure here, such as a missing extra, is caught below, so item can stay null
            // when initView runs and calls methods on it.
            item = (NewsItem) getIntent().getSerializableExtra("item");
            if (item.getRelPics() != null) {
                pictures = item.getRelPics();
            }
            title = item.getDocTitle();
            // The extra key is spelled "postion" and must match the key the caller uses.
            mCurrentIndex = getIntent().getIntExtra("postion", 0);
            from = getIntent().getIntExtra("from", 2);
            totalSize = pictures.size();
            // Runs before initView. Its result arrives later through a callback that sets the star
            // image.
            queryCollect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView must come first: it creates the adapter and finds the views that initData
        // writes into.
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // Java evaluates left to right, so mCurrentIndex + 1 is an int sum before the string join.
        // For index 2 of 10 pictures this gives "3/10", not "21/10".
        mTvIndex.setText(mCurrentIndex + 1 + "/" + totalSize);
        // With no pictures, the caption and the pager position are left unset, so
        // get(mCurrentIndex) is never called on an empty list.
        if (pictures.size() != 0) {
            mTvContent.setText(pictures.get(mCurrentIndex).getPicCotent() + "");
            mViewPager.setCurrentItem(mCurrentIndex);
        }
    }

    /**
     * 当前用户是否收藏该画廊
     */
    private void queryCollect() {
        // For a guest no lookup is made, so isCollect stays false and the star keeps its layout
        // image.
        if (AVUser.getCurrentUser() != null) {
            AVQuery<AVObject> queryuser = new AVQuery<>("Favour");
            queryuser.whereEqualTo("user", AVUser.getCurrentUser());
            AVQuery<AVObject> queryid = new AVQuery<>("Favour");
            queryid.whereEqualTo("docId", item.getDocId());
            // AND of the two queries: a Favour row must match both the current user and this
            // item's docId.
            AVQuery<AVObject> query2 = AVQuery.and(Arrays.asList(queryuser, queryid));
            query2.getFirstInBackground(new GetCallback<AVObject>() {
                @Override
                public void done(AVObject avObject, AVException e) {
                    // An empty result is treated as "not collected". After any other error the
                    // next star tap repeats this lookup instead of saving.
                    if (e == null && avObject != null) {
                        collectQueryFailed = false;
                        isCollect = true;
                        collectObjectId = avObject.getObjectId();
                        mIvLove.setImageResource(R.mipmap.ic_star_pressed);
                    } else {
                        // OBJECT_NOT_FOUND is a normal "not collected" answer and clears the flag.
                        // A null error with a null object also clears it.
                        collectQueryFailed = e != null && e.getCode() != AVException.OBJECT_NOT_FOUND;
                        isCollect = false;
                        mIvLove.setImageResource(R.mipmap.ic_star_normal);
                    }
                }
            });

        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mViewPager = (PhotoViewViewPgaer) findViewById(R.id.viewpager);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvIndex = (TextView) findViewById(R.id.tv_index);
        titleTxt = (TextView) findViewById(R.id.title_txt);
        mIvLove = (ImageView) findViewById(R.id.iv_star);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        mIvChat = (ImageView) findViewById(R.id.iv_chat);
        write_comment = (TextView) findViewById(R.id.write_comment);

        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        bottom_layout = (LinearLayout) findViewById(R.id.bottom_layout);
        pic_index = (TextView) findViewById(R.id.pic_index);

        mIvLove.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        write_comment.setOnClickListener(this);
        mIvChat.setOnClickListener(this);

        mViewPagerAdapter = new PictureViewPagerAdapter(this, pictures);
        mViewPagerAdapter.setOnViewTapListener(onViewTapListener);
        mViewPager.setAdapter(mViewPagerAdapter);
        // The listener has to be in place before initData calls setCurrentItem, so the caption and
        // counters follow later page changes.
        setUpViewPager();
        if (from == 2) {
            bottom_layout.setVisibility(View.GONE);
            pic_index.setVisibility(View.VISIBLE);
            pic_index.setText(mCurrentIndex + 1 + "/" + totalSize);
        }
        // Records the item in the local read database with its click flag set, by update or
        // insert.
        DBItem dbItem = new DBItem(item);
        dbItem.setClick(true);
        ReadDB.getInstance(this).updateOrInsert(dbItem);
        // A comment policy of 0 hides both comment controls. INVISIBLE keeps their layout space,
        // so the bar does not reflow.
        if (item.getCommentPolicy() == 0) {
            write_comment.setVisibility(View.INVISIBLE);
            mIvChat.setVisibility(View.INVISIBLE);
        } else {
            write_comment.setVisibility(View.VISIBLE);
            mIvChat.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置图片VIewPager事件
     */
    private void setUpViewPager() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mCurrentIndex in step with swipes, so both counters and the caption agree
                // with the visible page.
                mCurrentIndex = position;
                mTvIndex.setText(position + 1 + "/" + totalSize);
                mTvContent.setText(pictures.get(position).getPicCotent());
                if (from == 2) {
                    pic_index.setVisibility(View.VISIBLE);
                    pic_index.setText(mCurrentIndex + 1 + "/" + totalSize);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 返回
     */
    public void onClickBack(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_star:
                // Guests get a login toast and nothing is sent.
                if (AVUser.getCurrentUser() == null) {
                    TRSToastUtil.getInstance().showToast("请登陆");
                    break;
                }
                if (collectPending) {
                    break;
                }
                if (collectQueryFailed) {
                    queryCollect();
                    break;
                }
                // isCollect and the star image change only when the request succeeds.
                collectPending = true;
                // Deletes by the objectId remembered from the lookup or from the last save,
                // without fetching the row first.
                if (isCollect) {//取消收藏
                    try {
                        final Collect collect = AVObject.createWithoutData(Collect.class, collectObjectId);
                        collect.deleteInBackground(new DeleteCallback() {
                            @Override
                            public void done(AVException e) {
                                // The flag is cleared on success and on failure. On failure
                                // isCollect keeps its old value, so the next tap tries the same
                                // action again.
                                collectPending = false;
                                if (e == null) {
                                    isCollect = false;
                                    mIvLove.setImageResource(R.mipmap.ic_star_normal);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // If the delete cannot even be started, the flag is cleared here, because
                        // no callback will run.
                        collectPending = false;
                        e.printStackTrace();
                    }
                } else {//添加到收藏
                    final Collect collect = new Collect();
                    collect.setDocId(item.getDocId());
                    collect.setDocValue(item);
                    collect.setUser(AVUser.getCurrentUser(MyUser.class));
                    collect.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            collectPending = false;
                            if (e == null) {
                                isCollect = true;
                                mIvLove.setImageResource(R.mipmap.ic_star_pressed);
                                // The id saved here is what a later tap uses to delete this same
                                // row.
                                collectObjectId = collect.getObjectId();
                            }
                        }
                    });
                }
                break;
            case R.id.iv_share:
                // Uses the item's own image. If that is empty, it falls back to the first related
                // picture, and if there is none it stays an empty string.
                String imageUrl = "";
                if (TextUtils.isEmpty(item.getDocImage())) {
                    if (item.getRelPics() != null && item.getRelPics().size() > 0) {
                        imageUrl = item.getRelPics().get(0).getPicImage();
                    }
                } else {
                    imageUrl = item.getDocImage();
                }
                ShareUtil.showShare(this, item.getDocTitle(), item.getDocContent(), imageUrl, item.getDocUrl());
                break;
            case R.id.iv_chat://查看评论列表
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("docId", item.getDocId());
                intent.putExtra("item", item);
                startActivity(intent);
                break;
            case R.id.write_comment://写评论
                // Logged-in users get the comment input at once. Guests get a confirm dialog whose
                // positive button opens LoginActivity and whose other button does nothing.
                if (AVUser.getCurrentUser() != null) {//登陆状态下，弹出评论输入框

                    DialogUtil.showCommentDialog(this, item);

                } else {//未登陆状态下，弹出对话框询问是否需要登陆

                    DialogUtil.showDialog(this, "提示", "你还没登陆，立即登陆?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(PictureActivity.this, LoginActivity.class);
                            PictureActivity.this.startActivity(intent);

                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * A single tap on a picture toggles full-screen viewing by sliding the title bar up and the
     * bottom bar down out of view, and back.
     */
    private uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener onViewTapListener = new uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener() {
        @Override
        public void onViewTap(View view, float x, float y) {
            // A translationY of 0 means the bars are showing. The height is read at tap time, so a
            // title bar 120 px high moves to -120.
            if (title_layout.getTranslationY() == 0) {
                int titleHeight = title_layout.getHeight();
                int bottomHeight = bottom_layout.getHeight();
                title_layout.animate().translationY(-titleHeight).setDuration(100).start();
                bottom_layout.animate().translationY(bottomHeight).setDuration(100).start();
            } else {
                title_layout.animate().translationY(0).setDuration(100).start();
                bottom_layout.animate().translationY(0).setDuration(100).start();
            }
        }
    };
}
