/*
 * Fetches the channel list from the server as an Observable and keeps a JSON copy of a channel
 * list in the app-package SharedPreferences, so the view model can compare fresh server data with
 * the channels saved earlier.
 */
package cn.com.talrelix.news.tab;

import android.text.TextUtils;

import cn.com.talrelix.news.tab.entity.Channel;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.rx2.RxTransformUtil;
import com.calbedor.library.rx2.http.HttpResult;
import com.calbedor.library.rx2.http.HttpResultFunc;
import com.calbedor.library.rx2.http.HttpUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class NewsTabRepo extends BaseRepository {

    public static final String SP_CHANNEL_ITEMS = "SpChannelItems";

    /**
     * Builds the address as portal plus link and parses the body as an HttpResult wrapping a
     * channel list. It applies the default schedulers, then flatMaps through HttpResultFunc so
     * only the list itself is emitted.
     */
    public static Observable<List<Channel>> loadChannel(String link) {
        Type itemType = new TypeToken<HttpResult<List<Channel>>>() {
        }.getType();
        return HttpUtil.getInstance()
                .getData(portal+link, itemType)
                .compose(RxTransformUtil.defaultSchedulers())
                .flatMap(new HttpResultFunc<List<Channel>>());
    }

    /**
     * 从本地获取频道数据
     * @return 频道列表
     */
    public static List<Channel> loadChannelFromLocal() {
        SPUtils spUtils = SPUtils.getInstance(AppUtils.getAppPackageName());
        String str = spUtils.getString(SP_CHANNEL_ITEMS);
        // A missing or empty saved string yields null rather than an empty list, so callers must
        // check for null.
        if(TextUtils.isEmpty(str)) {
            return null;
        }
        Gson gson = new Gson();
        Type itemType = new TypeToken<List<Channel>>() {
        }.getType();
        return gson.fromJson(str, itemType);
    }

    /**
     * 将频道列表存储到本地
     * @param channels 频道列表
     */
    public static void storeChannelToLocal(List<Channel> channels) {
        Gson gson = new Gson();
        SPUtils spUtils = SPUtils.getInstance(AppUtils.getAppPackageName());
        // Overwrites the whole saved list under SP_CHANNEL_ITEMS; loadChannelFromLocal reads the
        // same key back with the same list type.
        spUtils.put(SP_CHANNEL_ITEMS, gson.toJson(channels));
    }

}
