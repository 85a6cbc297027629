/*
 * Builds the main screen's data streams: the menu comes from a bundled raw JSON resource, while
 * district channels and the header image come from the portal URL plus a path. Each one parses
 * into an HttpResult wrapper, switches to the default schedulers, and then unwraps through
 * HttpResultFunc so subscribers get only the payload.
 */
package cn.com.talrelix.main;

import cn.com.talrelix.R;
import cn.com.talrelix.main.entity.HeaderImg;
import cn.com.talrelix.main.entity.Menu;
import cn.com.talrelix.news.tab.entity.Channel;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpResult;
import com.calbedor.library.rx2.http.HttpResultFunc;
import com.calbedor.library.rx2.http.HttpUtil;

import io.reactivex.Observable;

import java.util.List;

public class MainRepo extends BaseRepository {

    public static Observable<List<Menu>> loadMenu() {
        // The raw resource is read as soon as loadMenu is called, since Observable.just takes an
        // already computed string; only the Gson parsing is deferred into flatMap.
        return Observable.just(ResourceUtils.readRaw2String(R.raw.menu))
                .flatMap(menus -> Observable.just((HttpResult<List<Menu>>) new Gson().fromJson(menus, new TypeToken<HttpResult<List<Menu>>>() {
                }.getType())))
                .compose(RxTransformUtil.defaultSchedulers())
                .flatMap(new HttpResultFunc<>());
    }

    public static Observable<List<Channel>> loadDistrict(String path) {
        // portal is inherited from BaseRepository, and path is appended to it with no separator
        // added.
        return HttpUtil.getInstance().getData(portal + path, new TypeToken<HttpResult<List<Channel>>>() {
        }.getType())
                .compose(RxTransformUtil.defaultSchedulers())
                .flatMap(new HttpResultFunc<>());
    }


    public static Observable<HeaderImg> loadHeaderImg(String path) {
        return HttpUtil.getInstance().getData(portal + path, new TypeToken<HttpResult<HeaderImg>>() {
        }.getType())
                .compose(RxTransformUtil.defaultSchedulers())
                .flatMap(new HttpResultFunc<>());
    }

}
