/*
 * Source-retained int constants 0 to 2; News.praiseType defaults to the value of NEWS.
 */
package cn.com.talrelix.news.list.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NewsPraiseType {
    int NEWS = 0;
    int SUBJECT = 1;
    int LIVE = 2;
}
