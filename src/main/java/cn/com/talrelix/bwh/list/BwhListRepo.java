/*
 * Builds the stream for one recommendation page. The url is fetched as text, and FormatPageList
 * turns it into a Page of News. The library's default schedulers are applied, and HttpResultFunc
 * is the last step before subscribers see the page.
 */
package cn.com.talrelix.bwh.list;

import cn.com.talrelix.base.entity.Page;
import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.util.FormatPageList;

import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpResultFunc;
import com.calbedor.library.rx2.http.HttpUtil;

import io.reactivex.Observable;

public class BwhListRepo extends BaseRepository {

    public static Observable<Page<News>> loadRecommend(String url) {
        return HttpUtil.getInstance()
                .getString(url)
                .flatMap(new FormatPageList())
                .compose(RxTransformUtil.defaultSchedulers())
                .flatMap(new HttpResultFunc<>());
    }
}
