/*
 * Requests the convenience section list from a JSON path appended to the repository's portal base.
 * The response is parsed as an HttpResult wrapping the list, given the library's default
 * schedulers, and unwrapped by HttpResultFunc into the list itself.
 */
package cn.com.talrelix.convenience;

import cn.com.talrelix.convenience.entity.ConvenienceSectionItem;

import com.google.gson.reflect.TypeToken;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpResult;
import com.calbedor.library.rx2.http.HttpResultFunc;
import com.calbedor.library.rx2.http.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class ConvenienceRepo extends BaseRepository {

    public static Observable<List<ConvenienceSectionItem>> loadConvenience(String apiPath) {
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose, so the parser can build ConvenienceSectionItem elements.
        Type type = new TypeToken<HttpResult<List<ConvenienceSectionItem>>>() {}.getType();
        return HttpUtil.getInstance().<HttpResult<List<ConvenienceSectionItem>>>getData(portal + apiPath, type)
                .compose(RxTransformUtil.defaultSchedulers())
                .flatMap(new HttpResultFunc<>());
    }

}
