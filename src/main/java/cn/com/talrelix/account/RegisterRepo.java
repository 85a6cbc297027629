/*
 * Registration request helper. It posts the parameter map to the portal address plus the given
 * path and returns the response as a string, using the default schedulers.
 */
package cn.com.talrelix.account;

import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 注册相关请求
 */
public class RegisterRepo extends BaseRepository {

    /**
     * 注册
     */
    public static Observable<String> loadRegister(String addition, Map<String, String> params) {
        return HttpUtil.getInstance()
                .postString(portal + addition, params)
                .compose(RxTransformUtil.defaultSchedulers());
    }
}
