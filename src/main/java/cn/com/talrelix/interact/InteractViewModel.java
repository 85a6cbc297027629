/*
 * Holds the LeanCloud reads and writes for InteractFragment, and exposes every result through
 * MutableLiveData. It pages approved comments five at a time and counts the comments for a
 * document. It saves new comments with a status chosen by the news comment policy. It also reads
 * or toggles the user's "Favour" record. collectionStatus holds the current Favour object, or
 * null. commitCollectionStatus uses it to choose between create and delete, so
 * loadCollectionStatus should run first to reflect the server state. All subscriptions go into
 * mCompositeDisposable.
 */
package cn.com.talrelix.interact;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.interact.entity.Comment;
import cn.com.talrelix.news.list.entity.News;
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

public class InteractViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    private final MutableLiveData<List<Comment>> comments = new MutableLiveData<>();
    private final MutableLiveData<Integer> commentCount = new MutableLiveData<>();
    /**
     * Smaller than the full list's page size of 10. It is also the threshold for detecting the
     * last page.
     */
    private static final int PAGE_SIZE = 5;
    private final MutableLiveData<CommentStatus> commentStatus = new MutableLiveData<>();
    /**
     * Holds the user's Favour object for the current document, or null when the item is not a
     * favourite.
     */
    private final MutableLiveData<LCObject> collectionStatus = new MutableLiveData<>();

    public MutableLiveData<Boolean> getHasMore() {
        return hasMore;
    }

    public MutableLiveData<List<Comment>> getComments() {
        return comments;
    }

    public MutableLiveData<Integer> getCommentCount() {
        return commentCount;
    }

    public MutableLiveData<CommentStatus> getCommentStatus() {
        return commentStatus;
    }

    public MutableLiveData<LCObject> getCollectionStatus() {
        return collectionStatus;
    }

    /**
     * offset is the number of comments already shown. The filters and ordering match the full
     * list, so both screens list comments in the same order.
     */
    public void loadComments(News news, int offset) {
        LCQuery<LCObject> query1 = new LCQuery<>("NewComment");
        query1.whereEqualTo("docId", news.getDocId());
        LCQuery<LCObject> query2 = new LCQuery<>("NewComment");
        query2.whereEqualTo("status", 1);
        LCQuery<LCObject> query = LCQuery.and(Arrays.asList(query1, query2));
        query.setCachePolicy(LCQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.setMaxCacheAge(24 * 3600 * 1000L);
        query.orderByDescending("createdAt");
        query.limit(PAGE_SIZE);
        query.skip(offset);
        query.include("user");
        Disposable disposable = query.findInBackground().map(Comment::convertLCObjects)
                .subscribeWith(new HttpDisposableObserver<List<Comment>>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        // On failure only a toast is shown. Neither the comments nor hasMore
                        // changes.
                        ToastUtils.showLong("评论加载失败");
                    }

                    @Override
                    public void onNext(List<Comment> commentList) {
                        // A short page ends paging. For example, 3 results is fewer than 5. An
                        // exact multiple, such as 10 comments, leaves hasMore true, so one more
                        // query returns an empty list, which the fragment treats as the end.
                        if (commentList.size() < PAGE_SIZE) getHasMore().setValue(false);
                        getComments().setValue(commentList);
                    }
                });
        mCompositeDisposable.add(disposable);
    }


    public void loadCommentCount(News news) {
        LCQuery<LCObject> query1 = new LCQuery<>("NewComment");
        // Unlike loadComments, this has no status filter, so the count also includes comments that
        // are not approved yet.
        query1.whereEqualTo("docId", news.getDocId());
        Disposable disposable = query1.countInBackground().subscribeWith(new HttpDisposableObserver<Integer>() {
            @Override
            public void _onError(RuntimeException e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Integer i) {
                getCommentCount().setValue(i);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    public void commitComment(News news, String content) {
        // Empty or null content is dropped before anything is built or any status is posted.
        if (TextUtils.isEmpty(content)) return;
        LCObject comment = new LCObject("NewComment");
        comment.put("content", content);
        comment.put("docId", news.getDocId());
        comment.put("docType", news.getDocType());
        comment.put("docUrl", news.getDocUrl());
        comment.put("docValue", news);
        comment.put("user", LCUser.getCurrentUser());
        // Policy "0" means commenting is closed, and the method returns before the loading state
        // is posted. Policy "1" stores status 0, which is held back from the status 1 comment
        // queries, while "2" stores status 1, which those queries show right away.
        if (news.getCommentPolicy().equals("0")) return;
        else if (news.getCommentPolicy().equals("1")) {
            comment.put("status", 0);
        } else if (news.getCommentPolicy().equals("2")) {
            comment.put("status", 1);
        }
        // The start status is posted before the save so the fragment shows its loading view. The
        // success or failure callbacks replace it.
        getCommentStatus().setValue(CommentStatus.getStartStatus());
        Disposable disposable = comment.saveInBackground().subscribeWith(new HttpDisposableObserver<LCObject>() {
            @Override
            public void _onError(RuntimeException e) {
                // The exception message becomes the toast text in the fragment.
                getCommentStatus().setValue(CommentStatus.getFailedStatus(e.getMessage()));
            }

            @Override
            public void onNext(LCObject lcObject) {
                // The success text depends on the policy: under "1" it says the comment is
                // awaiting review.
                if (news.getCommentPolicy().equals("1") ){
                    getCommentStatus().setValue(CommentStatus.getSuccessStatus("发表成功，正在审核"));
                }else if (news.getCommentPolicy().equals("2") || news.getCommentPolicy().equals("0")){
                    getCommentStatus().setValue(CommentStatus.getSuccessStatus("发表成功"));
                }
            }
        });
        mCompositeDisposable.add(disposable);
    }

    public void loadCollectionStatus(News news) {
        // Logged-out users trigger no query, so collectionStatus keeps its current value.
        if (LCUser.getCurrentUser() == null) return;
        LCQuery<LCObject> query = new LCQuery<>("Favour");
        query.whereEqualTo("user", LCUser.getCurrentUser());
        query.whereEqualTo("docId", news.getDocId());
        // Errors are ignored, so a failed lookup leaves the favourite icon unchanged.
        Disposable disposable = query.getFirstInBackground().subscribeWith(new HttpDisposableObserver<LCObject>() {
            @Override
            public void _onError(RuntimeException e) {
            }

            @Override
            public void onNext(LCObject lcObject) {
                if (lcObject != null) {
                    getCollectionStatus().setValue(lcObject);
                } else {
                    getCollectionStatus().setValue(null);
                }
            }
        });
        mCompositeDisposable.add(disposable);
    }

    public void commitCollectionStatus(News news) {
        if (LCUser.getCurrentUser() == null) return;
        // Acts as a toggle. With no held record a Favour object is created, and otherwise the held
        // object is deleted.
        if (getCollectionStatus().getValue() == null) {
            LCObject collection = new LCObject("Favour");
            collection.put("docId", news.getDocId());
            collection.put("docValue", news);
            collection.put("user", LCUser.getCurrentUser());
            Disposable disposable = collection.saveInBackground().subscribeWith(new HttpDisposableObserver<LCObject>() {
                @Override
                public void _onError(RuntimeException e) {
                    ToastUtils.showLong("收藏失败");
                }

                @Override
                public void onNext(LCObject lcObject) {
                    // The saved object is stored so that the next tap deletes this exact record.
                    if (lcObject != null) {
                        getCollectionStatus().setValue(lcObject);
                    } else {
                        getCollectionStatus().setValue(null);
                    }
                }
            });
            mCompositeDisposable.add(disposable);
        } else {
            Disposable disposable = getCollectionStatus().getValue()
                    .deleteInBackground()
                    .subscribeWith(new HttpDisposableObserver<LCNull>() {
                        @Override
                        public void _onError(RuntimeException e) {
                            ToastUtils.showLong("取消收藏失败");
                        }

                        @Override
                        public void onNext(LCNull lcNull) {
                            // Cleared after deletion so that the next tap creates a new record.
                            getCollectionStatus().setValue(null);
                        }
                    });
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Message for the comment-post flow: status is one of the three constants, and msg is shown to
     * the user. The factory methods set the status, and only the start status has fixed text.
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
}
