/*
 * An RxJava function, meant for flatMap, that parses a raw JSON page response with GsonUtils into
 * OriginalPageList and rebuilds it as HttpResult<Page<News>>. code and message go onto the
 * HttpResult wrapper, while the page info, topic, hot, special-topic and main news lists go into
 * the Page placed in response. Each input string yields one Observable emitting one result.
 * OriginalPageList takes its field names to match the JSON keys.
 */
package cn.com.talrelix.util;

import cn.com.talrelix.base.entity.Page;
import cn.com.talrelix.base.entity.PageInfo;
import cn.com.talrelix.base.entity.ZhuanTiDatas;
import cn.com.talrelix.news.list.entity.News;

import com.blankj.utilcode.util.GsonUtils;
import com.calbedor.library.rx2.http.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FormatPageList implements Function<String, ObservableSource<HttpResult<Page<News>>>> {

    @Override
    public ObservableSource<HttpResult<Page<News>>> apply(String s) throws Exception {
        // A parse failure throws out of apply, and the stream then ends with that error.
        OriginalPageList page = GsonUtils.fromJson(s, OriginalPageList.class);
        HttpResult<Page<News>> result = new HttpResult<>();
        result.code = page.code;
        result.message = page.message;
        Page<News> response = new Page<>();
        response.page_info = page.page_info;
        response.topic_datas = page.topic_datas;
        // Fields are read directly, not through the null-safe getters, so a missing hot_datas or
        // zhuanti_datas reaches the Page as null.
        response.hot_datas = page.hot_datas;
        response.zhuanti_datas = page.zhuanti_datas;
        response.datas = page.datas;
        result.response = response;
        // Emits the single rebuilt result, the form a flatMap function must return.
        return Observable.just(result);
    }

    /**
     * Underscored names follow the JSON keys, since Gson maps keys to fields by name by default.
     */
    public static class OriginalPageList {

        private int code;
        private String message;
        private PageInfo page_info;
        private List<News> topic_datas;
        private List<News> hot_datas;
        private List<News> datas;
        public ZhuanTiDatas<News> zhuanti_datas;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public List<News> getTopic_datas() {
            return topic_datas;
        }

        public void setTopic_datas(List<News> topic_datas) {
            this.topic_datas = topic_datas;
        }

        public List<News> getHot_datas() {
            // A null list gives a new empty list on each call, not stored back into the field.
            return hot_datas == null ? new ArrayList<>() : hot_datas;
        }

        public void setHot_datas(List<News> hot_datas) {
            this.hot_datas = hot_datas == null ? new ArrayList<>() : hot_datas;
        }

        public List<News> getDatas() {
            return datas;
        }

        public void setDatas(List<News> datas) {
            this.datas = datas;
        }

        public ZhuanTiDatas<News> getZhuanti_datas() {
            // Same null handling as hot_datas, with a fresh empty ZhuanTiDatas.
            return zhuanti_datas == null ? new ZhuanTiDatas<>() : zhuanti_datas;
        }

        public void setZhuanti_datas(ZhuanTiDatas<News> zhuanti_datas) {
            this.zhuanti_datas = zhuanti_datas == null ? new ZhuanTiDatas<>() : zhuanti_datas;
        }
    }
}
