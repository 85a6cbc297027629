/*
 * Fetches the advertisement JSON at the inherited portal prefix plus the given path, parsed as
 * HttpResult<AdData>, applies the library's default schedulers and flatMaps through HttpResultFunc
 * to emit the AdData itself.
 */
package cn.com.talrelix.splash;

import cn.com.talrelix.splash.entity.AdData;

import com.google.gson.reflect.TypeToken;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpResult;
import com.calbedor.library.rx2.http.HttpResultFunc;
import com.calbedor.library.rx2.http.HttpUtil;

import io.reactivex.Observable;

public class SplashRepo extends BaseRepository {

    public static Observable<AdData> loadAdvertisement(String params) {
        // The anonymous TypeToken subclass keeps the full generic type HttpResult<AdData> for
        // parsing.
        return HttpUtil.getInstance().<AdData>getData(portal + params, new TypeToken<HttpResult<AdData>>() {
        }.getType())
                .compose(RxTransformUtil.defaultSchedulers())
                .flatMap(new HttpResultFunc());
    }
}
