/*
 * Abstract engine; subclasses load the image a TRSImg describes.
 */
package com.calbedor.library.imageloader.provider;

import android.content.Context;

import com.calbedor.library.imageloader.type.TRSImg;

/**
 * Image loading engine.
 */
public abstract class TRSBaseImageLoaderProvider {

    public abstract void loadImage(Context context, TRSImg trsImg);
}
