/*
 * Supplies the settings screen with a font-size label and a cache size as LiveData. The label
 * comes from the stored WebView text zoom. The size is the sum of the Glide disk-cache and
 * OkHttpCache folder lengths, computed by two Observables zipped together. clearCache empties both
 * folders the same way and publishes the result. The two ON_RESUME methods run on resume of
 * whatever lifecycle this view model is registered with.
 */
package cn.com.talrelix.mine;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;

import java.io.File;

public class MineSettingViewModel extends BaseViewModel {
    private final MutableLiveData<Long> cacheCount = new MutableLiveData<>();
    private MutableLiveData<String> fontSize = new MutableLiveData<>();

    public MutableLiveData<Long> getCacheCount() {
        return cacheCount;
    }

    public MutableLiveData<String> getFontSize() {
        return fontSize;
    }

    /**
     * Maps the stored WebView text zoom to a label: 80 small, 100 medium, 120 large, 140 extra
     * large (set by MorePopup). The default is 100.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void loadFontSize() {
        //字号（100：中 80：小 120：大 140：特大）
        int fontSize = SPUtils.getInstance(AppUtils.getAppPackageName())
                .getInt("MFWebViewTextZoom", 100);
        // Only these four values set a label; any other stored zoom, such as 90, leaves the
        // previous label unchanged.
        if (fontSize == 80) {
            getFontSize().setValue("小");
        } else if (fontSize == 100) {
            getFontSize().setValue("中");
        } else if (fontSize == 120) {
            getFontSize().setValue("大");
        } else if (fontSize == 140) {
            getFontSize().setValue("特大");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void loadCacheCount() {
        // zip waits for one value from each source and emits their sum once.
        Disposable disposable = Observable.zip(loadGlideCacheCount(), loadOkHttpCacheCount(),
                new BiFunction<Long, Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong, @NonNull Long aLong2) throws Exception {
                        // A negative length counts as 0, so -1 and 2048 give 2048 rather than
                        // 2047.
                        aLong = aLong < 0 ? 0L : aLong;
                        aLong2 = aLong2 < 0 ? 0L : aLong2;
                        return aLong + aLong2;
                    }
                })
                .compose(RxTransformUtil.defaultSchedulers())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        getCacheCount().setValue(aLong);
                    }

                    // Errors are dropped here; each size source already turns its own failure into
                    // 0.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    public void clearCache() {
        Disposable disposable = Observable.zip(clearGlideCache(), clearOkHttpCache(),
                new BiFunction<Long, Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong, @NonNull Long aLong2) throws Exception {
                        // Both clear sources emit 0, so the published count after a full clear is
                        // 0.
                        return aLong + aLong2;
                    }
                })
                .compose(RxTransformUtil.defaultSchedulers())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        getCacheCount().setValue(aLong);
                        ToastUtils.showLong("缓存清理完毕");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // The clear sources have no onErrorResumeNext, so a failing clear ends up
                        // here and the user is asked to retry.
                        ToastUtils.showLong("缓存清理失败，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    public static Observable<Long> loadGlideCacheCount() {
        return Observable.create((ObservableOnSubscribe<Long>) emitter -> {
            // image_manager_disk_cache under the internal cache path is Glide's default disk-cache
            // folder; its total length in bytes is emitted.
            emitter.onNext(FileUtils.getLength(new File(PathUtils.getInternalAppCachePath(), "image_manager_disk_cache")));
            emitter.onComplete();
        }).onErrorResumeNext((io.reactivex.functions.Function<Throwable, Observable<Long>>) e -> Observable.just(0L));
    }

    public static Observable<Long> loadOkHttpCacheCount() {
        return Observable.create((ObservableOnSubscribe<Long>) emitter -> {
            // This measures the OkHttpCache folder under the internal files path, the same folder
            // that clearOkHttpCache empties.
            emitter.onNext(FileUtils.getLength(new File(PathUtils.getInternalAppFilesPath(), "OkHttpCache")));
            emitter.onComplete();
        }).onErrorResumeNext((io.reactivex.functions.Function<Throwable, Observable<Long>>) e -> Observable.just(0L));
    }

    public static Observable<Long> clearGlideCache() {
        return Observable.create((ObservableOnSubscribe<Long>) emitter -> {
            // Glide forbids clearDiskCache on the main thread, so the scheduler chosen in
            // clearCache must keep this work off it.
            Glide.get(Utils.getApp()).clearDiskCache();
            emitter.onNext(0L);
            emitter.onComplete();
        });
    }

    public static Observable<Long> clearOkHttpCache() {
        return Observable.create((ObservableOnSubscribe<Long>) emitter -> {
            // Only the folder's contents are deleted; the OkHttpCache folder itself stays.
            FileUtils.deleteAllInDir(new File(PathUtils.getInternalAppFilesPath(), "OkHttpCache"));
            emitter.onNext(0L);
            emitter.onComplete();
        });
    }
}
