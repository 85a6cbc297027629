/*
 * Loads the splash ad whenever the observing lifecycle resumes and publishes it through the ad
 * LiveData. The fetched AdData is narrowed in two steps: first the size group whose size value
 * lies closest to the screen's width-to-height ratio, then the first Advertisement in that group.
 * A null from either step makes Observable.just throw, so the stream ends in an error instead of
 * emitting. On error null is posted, which the activity treats as "no ad". The subscription goes
 * into the base class's composite disposable.
 */
package cn.com.talrelix.splash;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import cn.com.talrelix.splash.entity.AdData;
import cn.com.talrelix.splash.entity.Advertisement;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class SplashViewModel extends BaseViewModel {
    private Gson gson = new Gson();

    private final MutableLiveData<Advertisement> ad = new MutableLiveData<>();

    public MutableLiveData<Advertisement> getAd() {
        return ad;
    }

    /**
     * Runs on every resume, so coming back to the splash screen reloads the ad, and the new value
     * makes the activity restart its countdown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void loadAd() {
        Disposable subscribe = SplashRepo.loadAdvertisement("/zsya/jt/qdym/sy_954.json")
                .flatMap(data -> {
                    //计算广告数据尺寸与手机屏幕哪个更像，选择出最终广告规格
                    return Observable.just(getFinalADRadio(data));
                })
                .flatMap(dataBean -> {
                    //返回最终处理好的广告数据
                    return Observable.just(getFinalAD(dataBean));
                })
                .subscribeWith(new HttpDisposableObserver<Advertisement>() {
                    @Override
                    public void _onError(RuntimeException e) {
                        e.printStackTrace();
                        // Posting null instead of staying silent lets the activity's observer
                        // start its short timer and leave the splash screen.
                        getAd().setValue(null);
                    }

                    @Override
                    public void onNext(Advertisement advertisement) {
                        getAd().setValue(advertisement);
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    //找广告数据有哪些尺寸里最接近手机尺寸的那个
    private AdData.DatasBean getFinalADRadio(AdData data) {
        if (data != null && data.getDatas() != null && data.getDatas().size() != 0) {
            List<AdData.DatasBean> datas = data.getDatas();
            int i = 0;
            // Ratio is width over height, e.g. 1080×2340 gives about 0.46; ad sizes are compared
            // directly on this scale.
            float re = ScreenUtils.getScreenWidth() * 1.0f / (ScreenUtils.getScreenHeight() * 1.0f);
            //广告尺寸按从小到大排列
            Collections.sort(datas, (o1, o2) -> Double.compare(o1.getSize(), o2.getSize()));

            //找到最贴近手机尺寸的那个广告尺寸序号i
            for (int j = 0; j < datas.size(); j++) {
                if (j == 0 && re <= datas.get(j).getSize()) {
                    //如果屏幕宽高比最小也比这个还小，直接拿最小尺寸
                    i = j;
                    break;
                } else if (j < datas.size() - 1 && re <= datas.get(j + 1).getSize()) {
                    // Example with sorted sizes 0.45, 0.56 and 0.75: re = 0.50 lies below 0.56 and
                    // below the midpoint 0.505, so i = 0; re = 0.52 is past the midpoint, so i =
                    // 1; re = 0.80 goes past the last size and takes the last branch, i = 2.
                    if (re < (datas.get(j).getSize() + datas.get(j + 1).getSize()) / 2) {
                        //看看手机尺寸属于谁的中间长度，就是前后两者中分界点，小于属于前者，大于等于属于后者
                        i = j;
                    } else {
                        i = j + 1;
                    }
                    break;
                } else if (j == datas.size() - 1 && re > datas.get(j).getSize()) {
                    //如果屏幕宽高比最大也比这个还大，直接拿最大尺寸
                    i = j;
                    break;
                }
            }
            //返回广告尺寸序号i的数据
            return datas.get(i);
        }
        // No AdData, a null list or an empty list gives null, which turns into a stream error at
        // the next step.
        return null;
    }

    //在这个尺寸里面拿一个广告数据
    private Advertisement getFinalAD(AdData.DatasBean dataBean) {
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() != 0) {
            // Only the first advertisement in the chosen size is used; any others are ignored.
            return dataBean.getList().get(0);
        }
        return null;
    }
}
