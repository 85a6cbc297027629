/*
 * Binding-adapter helper that loads an image URL into an ImageView with Glide, without animation,
 * and skips null or empty URLs.
 */
package com.calbedor.library.databinding;

import android.text.TextUtils;
import android.widget.ImageView;

import com.calbedor.library.GlideApp;

public class LibBindingAdapter {

    public static void setImageViewUrl(ImageView view, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideApp.with(view).load(imageUrl).dontAnimate().into(view);
        }
    }
}
