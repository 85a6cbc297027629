/*
 * Loads an image from a URL into an ImageView through the shared loader. The public methods differ
 * only in the placeholder drawable they set: avatar, square, general or subject. Every call reads
 * the wifi-only image setting again, so a change to that setting applies from the next load.
 */
package cn.com.talrelix.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.com.talrelix.R;

import com.calbedor.imageloader.TRSImageLoaderUtil;
import com.calbedor.imageloader.type.TRSImage;
import com.calbedor.utils.TRSSettingUtil;

public class ImageLoaderUtil {

    public static void loadHead(Context context, String url, ImageView imageView) {
        boolean isWifiLoad = TRSSettingUtil.getOnlyWifiLoadImg(context);
        TRSImage.Builder builder_r = new TRSImage.Builder();
        builder_r.placeHolder(R.mipmap.ic_default_avatar);
        // Strategy 1 is passed when the wifi-only setting is on and 0 otherwise; the loader
        // decides what each strategy allows.
        TRSImage img_r = builder_r.imgView(imageView).url(url).strategy(isWifiLoad ? 1 : 0).build();
        TRSImageLoaderUtil.getInstance().loadImage(context, img_r);
    }

    public static void loadSquareImage(Context context, String url, ImageView imageView) {
        boolean isWifiLoad = TRSSettingUtil.getOnlyWifiLoadImg(context);
        TRSImage.Builder builder_r = new TRSImage.Builder();
        builder_r.placeHolder(R.mipmap.ic_default_img_88);
        TRSImage img_r = builder_r.imgView(imageView).url(url).strategy(isWifiLoad ? 1 : 0).build();
        TRSImageLoaderUtil.getInstance().loadImage(context, img_r);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        boolean isWifiLoad = TRSSettingUtil.getOnlyWifiLoadImg(context);
        TRSImage.Builder builder_r = new TRSImage.Builder();
        builder_r.placeHolder(R.mipmap.ic_default_img);
        TRSImage img_r = builder_r.imgView(imageView).url(url).strategy(isWifiLoad ? 1 : 0).build();
        TRSImageLoaderUtil.getInstance().loadImage(context, img_r);
    }

    public static void loadSubjectImage(Context context, String url, ImageView imageView) {
        boolean isWifiLoad = TRSSettingUtil.getOnlyWifiLoadImg(context);
        TRSImage.Builder builder_r = new TRSImage.Builder();
        builder_r.placeHolder(R.mipmap.ic_default_suimg);
        TRSImage img_r = builder_r.imgView(imageView).url(url).strategy(isWifiLoad ? 1 : 0).build();
        TRSImageLoaderUtil.getInstance().loadImage(context, img_r);
    }
}
