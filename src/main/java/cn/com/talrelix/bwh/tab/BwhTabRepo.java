/*
 * Fetches the channel root document over HTTP through HttpUtil and unwraps the response into a
 * BwhRootBean Observable.
 */
package cn.com.talrelix.bwh.tab;

import cn.com.talrelix.bwh.tab.entity.BwhRootBean;

import com.google.gson.reflect.TypeToken;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpResult;
import com.calbedor.library.rx2.http.HttpResultFunc;
import com.calbedor.library.rx2.http.HttpUtil;

import io.reactivex.Observable;

public class BwhTabRepo extends BaseRepository{

    public static Observable<BwhRootBean> loadBwhRootBean(String uriPath) {
        // The request URL is the inherited portal base plus the given path. The anonymous
        // TypeToken subclass keeps the full generic type HttpResult<BwhRootBean> for parsing.
        // HttpResultFunc then maps each HttpResult to an Observable of its BwhRootBean.
        return HttpUtil.getInstance().<BwhRootBean>getData(portal + uriPath, new TypeToken<HttpResult<BwhRootBean>>() {
        }.getType())
                .compose(RxTransformUtil.defaultSchedulers())
                .flatMap(new HttpResultFunc<BwhRootBean>());
    }
}
