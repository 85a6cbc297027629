/*
 * A source-retained IntDef that limits annotated int values to the four channel type codes
 * declared below.
 */
package cn.com.talrelix.news.tab.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 频道类型
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        ChannelType.NEWS,ChannelType.SUBJECT,ChannelType.DISTRICT,ChannelType.POLITICS_WEIXIN
})
public @interface ChannelType {
    int NEWS = 1;
    int SUBJECT = 3;
    int POLITICS_WEIXIN = 4;
    int DISTRICT = 10;
}
