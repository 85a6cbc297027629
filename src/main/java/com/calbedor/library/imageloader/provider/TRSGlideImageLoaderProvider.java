/*
 * Loads a TRSImg into its ImageView with Glide and applies the wifi-only image setting. When that
 * setting is off, or the image's strategy is not 1, it always does a normal load. With the setting
 * on and strategy 1, it loads from the network only on Wi-Fi and otherwise reads only from Glide's
 * cache.
 */
package com.calbedor.library.imageloader.provider;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbedor.library.imageloader.type.TRSImg;
import com.calbedor.library.util.SettingUtil;

public class TRSGlideImageLoaderProvider extends TRSBaseImageLoaderProvider {

    @Override
    public void loadImage(Context context, TRSImg trsImg) {
        if (!SettingUtil.getOnlyWifiLoadImg()) {
            loadNormal(context, trsImg);
        } else {
            // 策略1：仅在WiFi下从网络加载，否则只读缓存
            if (trsImg.getStrategy() == 1) {
                if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    loadNormal(context, trsImg);
                } else {
                    loadCache(context, trsImg);
                }
            } else {
                loadNormal(context, trsImg);
            }
        }
    }

    private void loadNormal(Context context, TRSImg trsImg) {
        String url = trsImg.getUrl();

        if (url.startsWith("drawable://")) {
            String drawableName = url.substring(url.lastIndexOf("/") + 1);
            int drawableId = ResourceUtils.getDrawableIdByName(drawableName);

            // dontAnimate skips Glide's fade, and the placeholder is shown until the image is
            // ready.
            Glide.with(context)
                    .load(drawableId)
                    .apply(new RequestOptions().placeholder(trsImg.getPlaceHolder()).dontAnimate())
                    .into(trsImg.getImgView());
        } else {
            Glide.with(context)
                    .load(trsImg.getUrl())
                    .apply(new RequestOptions().placeholder(trsImg.getPlaceHolder()).dontAnimate())
                    .into(trsImg.getImgView());
        }
    }

    private void loadCache(Context context, TRSImg trsImg) {
        // onlyRetrieveFromCache stops Glide from fetching, so an image that is not cached is not
        // downloaded off Wi-Fi.
        Glide.with(context)
                .load(trsImg.getUrl())
                .apply(new RequestOptions().placeholder(trsImg.getPlaceHolder()).dontAnimate().onlyRetrieveFromCache(true))
                .into(trsImg.getImgView());
    }
}
