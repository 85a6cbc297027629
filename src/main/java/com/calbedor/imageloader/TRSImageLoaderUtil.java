/*
 * Loads a TRSImage into its ImageView through Glide, using one shared instance that forwards each
 * call to a fixed provider. The provider applies the image's placeholder and turns off animation.
 * For strategy 1, when the network type is not Wi-Fi, it also limits Glide to its cache so no
 * download is attempted.
 */
package com.calbedor.imageloader;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbedor.imageloader.provider.TRSBaseImageLoaderProvider;
import com.calbedor.imageloader.type.TRSImage;

/**
 * Loads TRSImages through a Glide engine.
 */
public class TRSImageLoaderUtil {
    private static final TRSImageLoaderUtil INSTANCE = new TRSImageLoaderUtil();

    private final TRSBaseImageLoaderProvider mProvider = new TRSBaseImageLoaderProvider() {
        @Override
        public void loadImage(Context context, TRSImage image) {
            // Example: strategy 1 on mobile data gives cacheOnly true, so a cache miss fails the
            // load. Strategy 0, or strategy 1 on Wi-Fi, gives false and lets Glide fetch from the
            // network.
            boolean cacheOnly = image.getStrategy() == 1
                    && NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_WIFI;
            Glide.with(context).load(image.getUrl())
                    .apply(new RequestOptions().placeholder(image.getPlaceHolder()).dontAnimate()
                            .onlyRetrieveFromCache(cacheOnly))
                    .into(image.getImgView());
        }
    };

    public static TRSImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, TRSImage image) {
        mProvider.loadImage(context, image);
    }
}
