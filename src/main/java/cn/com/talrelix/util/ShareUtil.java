/*
 * Builds and shows a OnekeyShare dialog for one article: title, link, a text summary cut to 40
 * characters and an image are set, and toasts report success, failure or cancel. Title falls back
 * to the app name and a missing or GIF image falls back to a bundled logo file written by
 * getImgpath. For SinaWeibo the text is swapped for title plus link just before sharing. A
 * completed share with a docId also awards share points through PointManager.
 */
package cn.com.talrelix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import cn.com.talrelix.R;
import cn.com.talrelix.point.PointEventListener;
import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.PointEvent;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ShareUtil {
    /**
     * A non-empty platform goes to setPlatform to target that one platform; an empty docId skips
     * the points award.
     */
    public static void showShare(final Context context, final String docId, String title, String desc, final String image, final String url, String platform) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(TextUtils.isEmpty(title) ? context.getResources().getString(R.string.app_name) : title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url + "");
        // text是分享文本，所有平台都需要这个字段
        Spanned desc_spann = null;
        if (desc != null) {
            // FROM_HTML_MODE_COMPACT exists from API 24 (N), so older devices use the one-argument
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                desc_spann = Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT);
            } else {
                desc_spann = Html.fromHtml(desc);
            }
        }
        String desc_final = null;
        // A null or empty desc, or HTML that renders to nothing, is sent as a single space.
        if (TextUtils.isEmpty(desc_spann)) {
            desc_final = " ";
        } else {
            desc_final = desc_spann.toString().replace("<br/>", "\n");
        }
        // Example: a 55-character summary is sent as its first 40 characters plus "...", 43 in
        // all; 40 or fewer go unchanged.
        if (!TextUtils.isEmpty(desc_final) && desc_final.length() > 40) {
            oks.setText(desc_final.substring(0, 40) + "...");
        } else {
            oks.setText(desc_final);
        }
        //分享网络图片，新浪微博不支持，QQ和QQ空间可以正常分享
        if (TextUtils.isEmpty(image) || image.endsWith(".gif") || image.endsWith(".GIF")) {
            // A missing image, or one ending in .gif or .GIF, is replaced by the local logo path.
            oks.setImagePath(getImgpath(context));
        } else {
            oks.setImageUrl(image);
        }

        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);

        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(context.getString(R.string.app_name));

        //新浪微博的坑
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // The name is compared ignoring case; for that platform only, the text becomes the
                // title argument, a space and the link, and the separate url is cleared.
                if (platform.getName().equalsIgnoreCase(SinaWeibo.NAME)) {
                    paramsToShare.setText(title + " " + url);
                    paramsToShare.setUrl(null);
                }
            }
        });

        if (!TextUtils.isEmpty(platform)) {
            oks.setPlatform(platform);
        }
        // 分享结果回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The Handler binds to the calling thread's Looper and delays the success toast by
                // 1 second.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    ToastUtils.showLong("分享成功");
                }, 1000);
                if(!TextUtils.isEmpty(docId)) {
                    // The point key is "docid_" plus the id, e.g. "docid_123"; success shows the
                    // event name and its point value in a toast, and failure is only logged.
                    PointManager.addPoint(PointEvent.SHARE, "docid_"+docId, new PointEventListener() {
                        @Override
                        public void onSuccess(PointEvent pointEvent) {
                            ToastUtils.showLong(PointEvent.SHARE.getName() + "+" + PointEvent.SHARE.getPoint() + "分");
                        }

                        @Override
                        public void onFail(RuntimeException throwable) {
                            throwable.printStackTrace();
                        }
                    }, null);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // An error with no message shows no toast.
                if(throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                    ToastUtils.showLong("分享失败: " + throwable.getMessage());
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showLong("分享取消");
            }
        });

        // 启动分享
        oks.show(context);
    }

    /**
     * Copies the bundled ic_share_logo into the app's external cache as logo.png and returns its
     * path for setImagePath, or null when the output file can't be opened.
     */
    private static String getImgpath(Context context) {
        File target = new File(PathUtils.getExternalAppCachePath() + "/logo.png");
        try {
            // A failure here is only logged; the FileOutputStream below creates or truncates the
            // file anyway, and its failure is what returns null.
            target.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_logo);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // Encodes at quality 100; failures of flush and close below are only logged, and the path
        // is still returned.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return target.getPath();
    }
}
