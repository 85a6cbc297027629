/*
 * Fetches the points rules and the current user's points through PointManager and publishes each
 * one as LiveData. Each LeanCloud object is turned into JSON text and parsed with Gson into an
 * entity. A failed load only shows a toast and leaves its LiveData as it was. Both subscriptions
 * go into mCompositeDisposable from the base class.
 */
package cn.com.talrelix.mine;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.MyPoints;
import cn.com.talrelix.point.entity.PointRules;
import cn.leancloud.LCObject;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MinePointViewModel extends BaseViewModel {
    private final MutableLiveData<MyPoints> myPoints = new MutableLiveData<>();
    private final MutableLiveData<PointRules> pointRules = new MutableLiveData<>();

    public MutableLiveData<MyPoints> getMyPoints() {
        return myPoints;
    }

    public MutableLiveData<PointRules> getPointRules() {
        return pointRules;
    }

    public void loadPointRules() {

        Disposable disposable = PointManager.getPointRules()
                .subscribeWith(new HttpDisposableObserver<LCObject>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        ToastUtils.showLong("加载积分规则失败");
                    }

                    @Override
                    public void onNext(LCObject data) {
                        // A null object, or one whose JSON is missing or empty, is skipped. The
                        // parsed rules are also kept in the static PointManager.pointRules, so
                        // code reading that field sees the latest load.
                        if (data != null && data.toJSONObject() != null && !TextUtils.isEmpty(data.toJSONObject().toString())) {
                            PointManager.pointRules = GsonUtils.fromJson(data.toJSONObject().toString(), PointRules.class);
                            getPointRules().setValue(PointManager.pointRules);
                        }
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    public void loadMyPoints() {
        Disposable disposable = PointManager.queryMyPoints()
                .subscribeWith(new HttpDisposableObserver<List<LCObject>>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        ToastUtils.showLong("加载积分信息失败");
                    }

                    @Override
                    public void onNext(List<LCObject> data) {
                        // Only the first queried object is used; an empty or null result leaves
                        // myPoints unchanged.
                        if (data == null || data.size() == 0) {

                        } else {
                            MyPoints myPoints = GsonUtils.fromJson(data.get(0).toJSONObject().toString(),
                                    MyPoints.class);
                            getMyPoints().setValue(myPoints);
                        }
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
