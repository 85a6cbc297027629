/*
 * Two static loaders fetch a news page as a string, one from the network and one from HttpUtil's
 * cache. Both parse the string with FormatPageList, apply the default schedulers and unwrap the
 * result with HttpResultFunc. The repository holds no state.
 */
package cn.com.talrelix.news.list;

import cn.com.talrelix.base.entity.Page;
import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.util.FormatPageList;

import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpResultFunc;
import com.calbedor.library.rx2.http.HttpUtil;

import io.reactivex.Observable;

public class NewsListRepo extends BaseRepository {
    /**
     * 加载新闻列表
     */
    public static Observable<Page<News>> loadNews(String url){
        return HttpUtil.getInstance()
                .getString(url)
                .flatMap(new FormatPageList())
                .compose(RxTransformUtil.defaultSchedulers())
                .flatMap(new HttpResultFunc<>());
    }
    /**
     * Same chain as loadNews; only the source differs, using getCacheString.
     */
    public static Observable<Page<News>> loadNewsCache(String url){
        return HttpUtil.getInstance()
                .getCacheString(url)
                .flatMap(new FormatPageList())
                .compose(RxTransformUtil.defaultSchedulers())
                .flatMap(new HttpResultFunc<>());
    }
}
