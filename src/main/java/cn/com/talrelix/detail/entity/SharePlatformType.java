/*
 * Groups share platform name strings as constants inside an annotation type whose SOURCE retention
 * keeps the annotation out of compiled classes.
 */
package cn.com.talrelix.detail.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SharePlatformType {
    String DINGTALK = "DingTalk";
    String QQ = "QQFriend";
    String WECHAT = "WechatSession";
    String WECHATTIMELINE = "WechatTimeline";
    String WEIBO = "SinaWeibo";
}
