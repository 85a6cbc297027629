/*
 * Sends one page of a news search to the server and returns the parsed SearchResult on the Rx
 * schedulers set by RxTransformUtil.defaultSchedulers. The query, page size, page number and scope
 * come from the caller, while the channel id and the "-crtime" ordering key are fixed for every
 * request.
 */
package cn.com.talrelix.search;

import cn.com.talrelix.search.entity.SearchResult;

import com.blankj.utilcode.util.MetaDataUtils;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SearchListRepo extends BaseRepository {

    public static Observable<SearchResult> loadSearchData(String searchWord, int size, int pageIndex, String searchScope) {
        Map<String, String> params = new HashMap<>();
        params.put("channelid", "249458");
        params.put("searchword", searchWord);
        params.put("orderby", "-crtime");
        params.put("perpage", String.valueOf(size));
        params.put("page", String.valueOf(pageIndex));
        params.put("searchscope", searchScope);
        // The host comes from the SEARCH_HOST meta-data entry in the app manifest, and the search
        // path is appended to it.
        return HttpUtil.getInstance().postData(MetaDataUtils.getMetaDataInApp("SEARCH_HOST") + "/was/web/search", params, SearchResult.class)
                .compose(RxTransformUtil.defaultSchedulers());
    }
}
