/*
 * Holds the inputs for one image load: url, target ImageView, placeholder resource and a strategy
 * code, all fixed at construction from a Builder. TRSImageLoaderUtil reads them through the
 * getters. There, strategy 1 means cache-only loading when the device is not on Wi-Fi, and any
 * other value loads normally.
 */
package com.calbedor.imageloader.type;

import android.widget.ImageView;

/**
 * One image to load. strategy 1: from the network only on Wi-Fi, otherwise from the cache.
 */
public class TRSImage {
    private final String url;
    private final ImageView imgView;
    private final int placeHolder;
    private final int strategy;

    private TRSImage(Builder builder) {
        url = builder.url;
        imgView = builder.imgView;
        placeHolder = builder.placeHolder;
        strategy = builder.strategy;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImgView() {
        return imgView;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public int getStrategy() {
        return strategy;
    }

    /**
     * Fields that are never set keep Java defaults: url and imgView are null, and placeHolder and
     * strategy are 0. So an image built without a strategy call is loaded without the cache-only
     * rule.
     */
    public static class Builder {
        private String url;
        private ImageView imgView;
        private int placeHolder;
        private int strategy;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imgView(ImageView imgView) {
            this.imgView = imgView;
            return this;
        }

        public Builder placeHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public Builder strategy(int strategy) {
            this.strategy = strategy;
            return this;
        }

        public TRSImage build() {
            return new TRSImage(this);
        }
    }
}
