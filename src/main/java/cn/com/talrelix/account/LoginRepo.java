/*
 * POSTs params to portal plus uri, delivering the response body as a String on the library's
 * default schedulers.
 */
package cn.com.talrelix.account;

import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 登录页Repo
 */
public class LoginRepo extends BaseRepository {

    /**
     * 登录
     */
    public static Observable<String> loadLogin(String uri, Map<String, String> params) {
        return HttpUtil.getInstance().postString(portal + uri, params).compose(RxTransformUtil.defaultSchedulers());
    }

}
