/*
 * Holds the main-screen state as LiveData and loads it through MainRepo: the menu list, the
 * district channel list and the located district. setLocateDistrictValue updates the located
 * district in three places together: the LiveData, a JSON copy in the package-named
 * SharedPreferences, and a broadcast on LiveDataBus. getLocateDistrictValue reads the LiveData
 * first, then the saved JSON, then District.getDefaultDistrict. The channel and district lookups
 * match titles against the loaded channel list with District.isEqualDistrictTitle, so
 * loadDistrictChannels must have succeeded before they can return anything other than the
 * DEFAULT_DISTRICT_NAME fallback. Each Rx subscription started here is added to, or passed,
 * mCompositeDisposable.
 */
package cn.com.talrelix.main;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.main.entity.District;
import cn.com.talrelix.main.entity.HeaderImg;
import cn.com.talrelix.main.entity.Menu;
import cn.com.talrelix.news.tab.entity.Channel;
import cn.com.talrelix.point.PointEventListener;
import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.PointEvent;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.library.bus.LiveDataBus;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainViewModel extends BaseViewModel {
    /**
     * Fallback district title used when no loaded channel matches; it is the same text as the
     * district in District.getDefaultDistrict.
     */
    public static final String DEFAULT_DISTRICT_NAME = "雨城区";
    private final MutableLiveData<List<Menu>> menus = new MutableLiveData<>();
    private final MutableLiveData<List<Channel>> districtChannels = new MutableLiveData<>();
    private final MutableLiveData<District> locateDistrict = new MutableLiveData<>();
    /**
     * SharedPreferences key under which the located district is stored as JSON.
     */
    public static final String LOCATE_DISTRICT = "LocateDistrict";
    /**
     * LiveDataBus channel that setLocateDistrictValue posts the new District to.
     */
    public static final String ON_DISTRICT_CHANGED = "OnDistrictChanged";
    /**
     * SharedPreferences key for the flag read by getNeedChangeDistrict.
     */
    public static final String NEED_CHANGE_DISTRICT = "NeedChangeDistrict";

    public MutableLiveData<List<Menu>> getMenus() {
        return menus;
    }


    public MutableLiveData<List<Channel>> getDistrictChannels() {
        return districtChannels;
    }


    public MutableLiveData<District> getLocateDistrict() {
        return locateDistrict;
    }

    /**
     * A value read from preferences is not written back into the LiveData, so each call reads and
     * parses it again until a set happens.
     */
    public District getLocateDistrictValue() {
        if (getLocateDistrict().getValue() == null) {
            String locate = SPUtils.getInstance(AppUtils.getAppPackageName()).getString(LOCATE_DISTRICT);
            if (TextUtils.isEmpty(locate)) {
                return District.getDefaultDistrict();
            } else {
                return GsonUtils.fromJson(locate, District.class);
            }
        } else {
            return getLocateDistrict().getValue();
        }
    }

    /**
     * The order is: update the LiveData for this model's observers, persist so
     * getLocateDistrictValue can recover the value later, then broadcast. MutableLiveData.setValue
     * must run on the main thread.
     */
    public void setLocateDistrictValue(District locateDistrict) {
        getLocateDistrict().setValue(locateDistrict);
        SPUtils.getInstance(AppUtils.getAppPackageName()).put(LOCATE_DISTRICT, GsonUtils.toJson(locateDistrict));
        //通知地理位置的改变
        LiveDataBus.get().with(ON_DISTRICT_CHANGED).setValue(locateDistrict);
    }


    /**
     * Returns true when nothing has been stored yet.
     */
    public boolean getNeedChangeDistrict() {
        return SPUtils.getInstance(AppUtils.getAppPackageName()).getBoolean(NEED_CHANGE_DISTRICT, true);
    }


    public void putNeedChangeDistrict(boolean needChangeDistrict) {
        SPUtils.getInstance(AppUtils.getAppPackageName()).put(NEED_CHANGE_DISTRICT, needChangeDistrict);
    }

    /**
     * Loads only while menus is still null, so calls after a success do nothing. On failure the
     * value stays null, and the next call tries again.
     */
    public void loadMenu() {
        if (getMenus().getValue() == null) {
            Disposable disposable = MainRepo.loadMenu()
                                            .subscribeWith(new HttpDisposableObserver<List<Menu>>() {
                                                @Override
                                                public void _onError(RuntimeException e) {
                                                    ToastUtils.showLong("主框架启动失败，请重启应用");
                                                }

                                                @Override
                                                public void onNext(List<Menu> menuList) {
                                                    getMenus().setValue(menuList);
                                                }
                                            });
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Unlike loadMenu, this reloads on every call. The path is relative and is passed to MainRepo
     * as is. A failed load keeps the previous channel list.
     */
    public void loadDistrictChannels() {
        Disposable disposable = MainRepo.loadDistrict("/zsya/bwh/qx/index.json")
                                        .subscribeWith(new HttpDisposableObserver<List<Channel>>() {
                                            @Override
                                            public void onNext(List<Channel> channels) {
                                                getDistrictChannels().setValue(channels);
                                            }

                                            @Override
                                            public void _onError(RuntimeException e) {
                                            }
                                        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 获取有效的频道，如果定位的区县属于县市区范围之内，直接取定位后对应的区县频道，否则返回雨城区频道
     */
    public Channel getValidDistrictChannel() {
        // The first matching channel wins. The fallback is a new object built on each call, not an
        // entry from the loaded list.
        District district = getLocateDistrictValue();
        if (getDistrictChannels().getValue() != null) {
            for (Channel channel : getDistrictChannels().getValue()) {
                //匹配到定位的区县，返回该频道
                if (District.isEqualDistrictTitle(channel.getTitle(), district.getDistrict())) {
                    return channel;
                }
            }
            return getYaanChannel();
        } else {
            return getYaanChannel();
        }
    }

    /**
     * Builds the default district channel locally, so it exists even before loadDistrictChannels
     * succeeds. Its URL is the portal base plus a fixed path, and the numeric type and flag values
     * are set as written.
     */
    private Channel getYaanChannel() {
        Channel channel = new Channel();
        channel.setTitle(DEFAULT_DISTRICT_NAME);
        String url = BaseRepository.getPortal() + "/zsya/bwh/qx/ycq/index.json";
        channel.setUrl(url);
        channel.setChannelType(10);
        channel.setIsFix(0);
        channel.setIsSubscrible(1);
        channel.setDefaultOpen(0);
        return channel;
    }

    /**
     * 根据返回的district获取频道district，默认雨城区
     */
    public District getValidDistrict(String distName) {
        // Wrapping the name in a District lets getDistrict turn a null distName into an empty
        // string before matching.
        District city = new District();
        city.setDistrict(distName);
        if (getDistrictChannels().getValue() == null) {
            return produceDistrict(DEFAULT_DISTRICT_NAME);
        } else {
            for (Channel channel : getDistrictChannels().getValue()) {
                //匹配到的区县，取频道标题
                if (District.isEqualDistrictTitle(channel.getTitle(), city.getDistrict())) {
                    // Returns the channel's own title rather than distName. For example, a name
                    // that differs only in its last character comes back with the channel's
                    // spelling.
                    return produceDistrict(channel.getTitle());
                }
            }
            return produceDistrict(DEFAULT_DISTRICT_NAME);
        }
    }

    /**
     * Only the district field is set; city and street stay empty and both coordinates stay 0.
     */
    public District produceDistrict(String title) {
        District district = new District();
        district.setDistrict(title);
        return district;
    }

    public void loadPointRules() {
        // Rule loading and disposal of its subscription are handled by PointManager, which is
        // given this model's composite.
        PointManager.getPointRules(mCompositeDisposable);
    }

    public void addLoginPoint(LCUser user) {
        PointManager.addPoint(user, PointEvent.LOGIN, new PointEventListener() {
            @Override
            public void onSuccess(PointEvent event) {
                // The toast text is the event name, a plus sign, the event's points, then the 分
                // suffix.
                ToastUtils.showLong(PointEvent.LOGIN.getName() + "+" + PointEvent.LOGIN.getPoint() + "分");
            }

            @Override
            public void onFail(RuntimeException e) {

            }
        }, mCompositeDisposable);
    }

    /**
     * Copies the five header fields into the shared skin view model in one pass. As in
     * loadDistrictChannels, the path is relative. A failed load leaves the current skin values in
     * place.
     */
    public void loadHeaderImg() {
        Disposable disposable = MainRepo.loadHeaderImg("/zsya/jt/andbbjt/config.json")
                                        .subscribeWith(new HttpDisposableObserver<HeaderImg>() {
                                            @Override
                                            public void onNext(HeaderImg headerImg) {
                                                SkinHelper.getSkinViewModel()
                                                          .setHeaderImg(headerImg.getNavBackgroundImageUrl());
                                                SkinHelper.getSkinViewModel().setNavLogoUrl(headerImg.getNavLogoUrl());
                                                SkinHelper.getSkinViewModel()
                                                          .setSearchBorderColor(headerImg.getNavSearchBorderColor());
                                                SkinHelper.getSkinViewModel()
                                                          .setSearchPlaceholderColor(headerImg.getNavSearchPlaceholderColor());
                                                SkinHelper.getSkinViewModel().setThemColor(headerImg.getNavThemColor());
                                            }

                                            @Override
                                            public void _onError(RuntimeException e) {

                                            }
                                        });
        mCompositeDisposable.add(disposable);
    }
}
