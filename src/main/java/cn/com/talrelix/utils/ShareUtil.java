/*
 * Opens the ShareSDK one-key share panel, using url as both the title link and the shared link,
 * with SSO disabled during authorisation.
 */
package cn.com.talrelix.utils;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareUtil {

    /** Opens the share panel for a document. */
    public static void showShare(Context context, String title, String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.show(context);
    }
}
