/*
 * Awards reading points for a News item through PointManager, with one method for each kind of
 * content: news, topic and live. Each request passes mCompositeDisposable from BaseViewModel and a
 * key made of "docid_" plus the item's id. On success a long toast shows the event's name and
 * points. On failure only the stack trace is printed.
 */
package cn.com.talrelix.detail;

import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.point.PointEventListener;
import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.PointEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.library.viewmodel.BaseViewModel;

public class WebViewModel extends BaseViewModel {

    /***
     * 加阅读资讯的积分
     */
    public void addReadNewsPoints(News currentNews){
        // The key identifies the document, e.g. an item with id 42 gives "docid_42".
        PointManager.addPoint(PointEvent.READ_NEWS, "docid_" + currentNews.getDocId(), new PointEventListener() {
            @Override
            public void onSuccess(PointEvent pointEvent) {
                // The toast is built as name + "+" + points + "分", e.g. a name N with 2 points
                // shows "N+2分".
                ToastUtils.showLong(PointEvent.READ_NEWS.getName() + "+" + PointEvent.READ_NEWS.getPoint() + "分");
            }

            @Override
            public void onFail(RuntimeException e) {
                e.printStackTrace();
            }
        }, mCompositeDisposable);
    }

    /***
     * 加阅读话题的积分
     */
    public void addReadSubjectPoints(News currentNews){
        // Same flow as addReadNewsPoints but records the READ_TOPIC event.
        PointManager.addPoint(PointEvent.READ_TOPIC, "docid_" + currentNews.getDocId(), new PointEventListener() {
            @Override
            public void onSuccess(PointEvent pointEvent) {
                ToastUtils.showLong(PointEvent.READ_TOPIC.getName() + "+" + PointEvent.READ_TOPIC.getPoint() + "分");
            }

            @Override
            public void onFail(RuntimeException e) {
                e.printStackTrace();
            }
        }, mCompositeDisposable);
    }

    /***
     * 加直播的积分
     */
    public void addReadLivePoints(News currentNews){
        // Same flow as addReadNewsPoints but records the READ_LIVE event.
        PointManager.addPoint(PointEvent.READ_LIVE, "docid_" + currentNews.getDocId(), new PointEventListener() {
        @Override
        public void onSuccess(PointEvent pointEvent) {
            ToastUtils.showLong(PointEvent.READ_LIVE.getName() + "+" + PointEvent.READ_LIVE.getPoint() + "分");
        }

        @Override
        public void onFail(RuntimeException e) {
            e.printStackTrace();
        }
    }, mCompositeDisposable);
    }
}
