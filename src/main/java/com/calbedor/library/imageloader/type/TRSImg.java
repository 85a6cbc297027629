package com.calbedor.library.imageloader.type;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * One image to load. strategy 1: from the network only on Wi-Fi, otherwise from the cache.
 * A url "drawable://name" names a drawable resource.
 */
public class TRSImg {
    private final String url;
    private final ImageView imgView;
    private final int placeHolder;
    private final int strategy;

    public TRSImg(String url, ImageView imgView, @DrawableRes int placeHolder, int strategy) {
        this.url = url;
        this.imgView = imgView;
        this.placeHolder = placeHolder;
        this.strategy = strategy;
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImgView() {
        return imgView;
    }

    @DrawableRes
    public int getPlaceHolder() {
        return placeHolder;
    }

    public int getStrategy() {
        return strategy;
    }
}
