/*
 * Backs the interaction bar with three LiveData values fed by asynchronous LeanCloud calls:
 * comment count, favourite record and comment submission status. The loaders query the NewComment
 * and Favour classes. commitCollectionStatus toggles a favourite by saving or deleting a Favour
 * record, and commitComment saves a NewComment whose review status follows the item's comment
 * policy. A successful favourite or comment also awards points through PointManager, and each
 * subscription is added to mCompositeDisposable.
 */
package cn.com.talrelix.interact;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.point.PointEventListener;
import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.PointEvent;
import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;
import cn.leancloud.LCUser;
import cn.leancloud.types.LCNull;

import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class InteractBarViewModel extends BaseViewModel {

    /**
     * Message carrier for comment submission: status is one of COMMENT_START, COMMENT_SUCCESS or
     * COMMENT_FAILED, and msg is the text the fragment toasts.
     */
    public static class CommentStatus {
        public static final int COMMENT_START = 1;
        public static final int COMMENT_SUCCESS = 2;
        public static final int COMMENT_FAILED = 3;
        public int status;
        public String msg;

        public CommentStatus(int status, String msg) {
            this.status = status;
            this.msg = msg;
        }

        public static CommentStatus getStartStatus() {
            return new CommentStatus(COMMENT_START, "评论提交中...");
        }

        public static CommentStatus getFailedStatus(String msg) {
            return new CommentStatus(COMMENT_FAILED, msg);
        }

        public static CommentStatus getSuccessStatus(String msg) {
            return new CommentStatus(COMMENT_SUCCESS, msg);
        }
    }

    private final MutableLiveData<Integer> commentCount = new MutableLiveData<>();
    /**
     * Holds the current user's Favour record for the loaded item, or null when none is known;
     * commitCollectionStatus uses it to choose between saving and deleting.
     */
    private final MutableLiveData<LCObject> collectionStatus = new MutableLiveData<>();
    private final MutableLiveData<CommentStatus> commentStatus = new MutableLiveData<>();

    public MutableLiveData<Integer> getCommentCount() {
        return commentCount;
    }

    public MutableLiveData<LCObject> getCollectionStatus() {
        return collectionStatus;
    }

    public MutableLiveData<CommentStatus> getCommentStatus() {
        return commentStatus;
    }

    public void loadCollectionStatus(News news) {
        if (LCUser.getCurrentUser() == null) {
            return;
        }
        if (news == null) {
            return;
        }
        // The first Favour row matching both the current user and the docId stands for the
        // favourite. Load errors are ignored, so the state keeps its previous value.
        LCQuery<LCObject> favourQuery = new LCQuery<>("Favour");
        favourQuery.whereEqualTo("user", LCUser.getCurrentUser());
        favourQuery.whereEqualTo("docId", news.getDocId());

        Disposable subscribe = favourQuery.getFirstInBackground()
                .subscribeWith(new HttpDisposableObserver<LCObject>() {

                    @Override
                    public void onNext(LCObject s) {
                        if (s != null) {
                            getCollectionStatus().setValue(s);
                        } else {
                            getCollectionStatus().setValue(null);
                        }
                    }

                    @Override
                    public void _onError(RuntimeException e) {

                    }
                });

        mCompositeDisposable.add(subscribe);
    }

    public void commitCollectionStatus(News news) {
        if (LCUser.getCurrentUser() == null) {
            return;
        }
        if (news == null) {
            return;
        }

        // The choice follows the last known record: null saves a new Favour, and otherwise the
        // stored record is deleted. Until loadCollectionStatus has delivered, the value is null,
        // so a tap in that window takes the save branch.
        if (getCollectionStatus().getValue() == null) {
            LCObject favor = new LCObject("Favour");
            favor.put("docId", news.getDocId());
            // The item's title is replaced in place by its cleaned form before the whole News is
            // stored as docValue, so the caller's object changes too.
            news.setDocTitle(news.getClearDocTitle());
            favor.put("docValue", news);
            favor.put("user", LCUser.getCurrentUser());
            Disposable subscribe = favor.saveInBackground().subscribeWith(new HttpDisposableObserver<LCObject>() {
                @Override
                public void _onError(RuntimeException e) {
                    ToastUtils.showLong("收藏失败");
                }

                @Override
                public void onNext(LCObject s) {
                    if (s != null) {
                        // Keeping the saved record makes the next toggle delete exactly this row.
                        getCollectionStatus().setValue(s);
                    } else {
                        getCollectionStatus().setValue(null);
                    }

                    // Points are keyed by docid_ plus the document id, for example docid_42, and a
                    // success toast shows the event name and its point value.
                    PointManager.addPoint(PointEvent.FAVOUR, "docid_" + news.getDocId(), new PointEventListener() {
                        @Override
                        public void onSuccess(PointEvent pointEvent) {
                            ToastUtils.showLong(PointEvent.FAVOUR.getName() + "+" + PointEvent.FAVOUR.getPoint() + "分");
                        }

                        @Override
                        public void onFail(RuntimeException e) {
                            e.printStackTrace();
                        }
                    }, mCompositeDisposable);
                }
            });
            mCompositeDisposable.add(subscribe);
        } else {
            Disposable subscribe = getCollectionStatus().getValue().deleteInBackground()
                    .subscribeWith(new HttpDisposableObserver<LCNull>() {
                        @Override
                        public void _onError(RuntimeException e) {
                            ToastUtils.showLong("取消收藏失败");
                        }

                        @Override
                        public void onNext(LCNull lcNull) {
                            // After deletion the state returns to null, so the next toggle saves
                            // again.
                            getCollectionStatus().setValue(null);
                        }
                    });
            mCompositeDisposable.add(subscribe);
        }
    }

    public void loadCommentCount(News news) {
        if (news == null) {
            return;
        }
        LCQuery<LCObject> commentQuery = new LCQuery<>("NewComment");
        commentQuery.whereEqualTo("docId", news.getDocId());

        LCQuery<LCObject> commentQuery2 = new LCQuery<>("NewComment");
        commentQuery2.whereEqualTo("status", 1); //审核通过的评论


        // LCQuery.and requires both conditions, so only status-1 comments on this docId are
        // counted. Errors are only printed, and the count keeps its previous value.
        List<LCQuery<LCObject>> queries = Arrays.asList(commentQuery, commentQuery2);
        LCQuery<LCObject> query = LCQuery.and(queries);

        Disposable subscribe = query
                .countInBackground()
                .subscribeWith(new HttpDisposableObserver<Integer>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        getCommentCount().setValue(integer);
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    public void commitComment(News news, String content) {
        // Empty text is dropped without any status update.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The record carries the text, the item's id, type and URL, the item itself with its title
        // cleaned in place, and the current user as author.
        LCObject comment = new LCObject("NewComment");
        comment.put("content", content);
        comment.put("docId", news.getDocId());
        comment.put("docType", news.getDocType());
        comment.put("docUrl", news.getDocUrl());
        news.setDocTitle(news.getClearDocTitle());
        comment.put("docValue", news);
        comment.put("user", LCUser.getCurrentUser());

        // Policy "0" returns before any save or status update. "1" stores status 0, so the comment
        // waits for review and is not counted by loadCommentCount. "2" stores status 1, so it
        // counts at once. Any other policy stores no status field, but the comment is still saved.
        if (news.getCommentPolicy().equals("0")) { //评论关闭，不可评论
            return;
        } else if (news.getCommentPolicy().equals("1")) { //需要审核
            comment.put("status", 0);
        } else if (news.getCommentPolicy().equals("2")) { //无须审核
            comment.put("status", 1);
        }

        // The start status is posted before the save begins, so the fragment shows the submitting
        // message first.
        getCommentStatus().setValue(CommentStatus.getStartStatus());
        Disposable subscribe = comment.saveInBackground().subscribeWith(new HttpDisposableObserver<LCObject>() {
            @Override
            public void _onError(RuntimeException e) {
                // The failure message is the exception's own message.
                getCommentStatus().setValue(CommentStatus.getFailedStatus(e.getMessage()));
            }

            @Override
            public void onNext(LCObject s) {
                // The success text depends on the policy: "1" announces pending review and "2"
                // plain success. Any other value posts no status, but points are still awarded.
                if (news.getCommentPolicy().equals("1")) { //需要审核
                    getCommentStatus().setValue(CommentStatus.getSuccessStatus("发表成功，正在审核"));
                } else if (news.getCommentPolicy().equals("2") || news.getCommentPolicy().equals("0")) { //无须审核或未开启
                    getCommentStatus().setValue(CommentStatus.getSuccessStatus("发表成功"));
                }

                // Comment points use the same docid_ key scheme as favourites.
                PointManager.addPoint(PointEvent.COMMENT, "docid_" + news.getDocId(), new PointEventListener() {
                    @Override
                    public void onSuccess(PointEvent pointEvent) {
                        ToastUtils.showLong(PointEvent.COMMENT.getName() + "+" + PointEvent.COMMENT.getPoint() + "分");
                    }

                    @Override
                    public void onFail(RuntimeException e) {
                        e.printStackTrace();
                    }
                }, mCompositeDisposable);
            }
        });
        mCompositeDisposable.add(subscribe);
    }


}
