/*
 * Abstract contract for an image loading engine: subclasses load the given TRSImage using the
 * supplied context.
 */
package com.calbedor.imageloader.provider;

import android.content.Context;

import com.calbedor.imageloader.type.TRSImage;

/**
 * 描述: Image 加载引擎基类
 */
public abstract class TRSBaseImageLoaderProvider {

    public abstract void loadImage(Context context, TRSImage TRSImage);

}
