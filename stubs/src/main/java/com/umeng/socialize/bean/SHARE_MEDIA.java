// Stand-in for the old Umeng social SDK's SHARE_MEDIA platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    RENREN, DOUBAN, QZONE, SMS, EMAIL, WEIXIN, WEIXIN_CIRCLE, SINA, QQ, TENCENT
}
