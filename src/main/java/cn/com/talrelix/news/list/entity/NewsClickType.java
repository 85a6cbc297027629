/*
 * Source-retained int constants 0, 1, 2 and 7. The gap after 2 means they cannot serve as array
 * indexes.
 */
package cn.com.talrelix.news.list.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NewsClickType {
    /**
     * 新闻详情
     */
    int NEWS_DETAIL = 0;

    /**
     * 专题
     */
    int SUBJECT = 1;

    /**
     * 图片
     */
    int GALLERY = 2;

    /**
     * 外链
     */
    int LINK = 7;
}
