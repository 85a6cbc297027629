/*
 * Supplies image loading for a picture-selector library by sending each request through Glide,
 * with each method choosing its own decode mode, size and target. The two long-image overloads
 * decode to a Bitmap and pass its width and height to MediaUtils.isLongImg. That result decides
 * which of the plain ImageView and the SubsamplingScaleImageView is shown and which is hidden. The
 * overload with a callback also reports loading start, failure and completion to
 * OnImageCompleteCallback. One lazily created instance is handed out by createGlideEngine, and the
 * private constructor leaves that as the only way to get one.
 */
package cn.com.talrelix.mine.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.com.talrelix.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector Glide加载引擎
 *
 */
public class GlideEngine implements ImageEngine {

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片展示控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide takes the decode size from the ImageView's own layout, so no override is given
        // here.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片，长图用长图控件展示
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片展示控件
     * @param longImageView 长图展示控件
     * @param callback  图片加载完成的回调
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap makes setResource receive a Bitmap, whose pixel dimensions are needed to choose
        // between the two views.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // The super call lets Glide show its placeholder in the ImageView before
                        // the loading indicator is reported.
                        super.onLoadStarted(placeholder);
                        // The callback is optional; when it is null, loading events are simply not
                        // reported.
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Without onHideLoading here, a failed load would leave the loading
                        // indicator showing, because setResource is never reached.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        // Loading is hidden before the null check, so the indicator goes away even
                        // when the resource is null.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // Both visibilities are set from this one flag, so exactly one of the
                            // two views is visible after a successful load.
                            boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                // Quick-scale and zoom gestures are enabled only on the long-image
                                // view; ordinary images go to the plain ImageView unchanged.
                                longImageView.setZoomEnabled(true);
                                // A double tap zooms with an animation of 100 ms.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // The image is handed over as an already decoded bitmap, together
                                // with an explicit starting state of scale 0, centre (0, 0) and no
                                // rotation.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 加载普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * Does the same long-image check as the callback overload, but reports no loading events; on
     * failure only Glide's default target handling runs.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // A null bitmap leaves both views' visibility unchanged.
                        if (resource != null) {
                            boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 加载普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载相册目录
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片展示控件
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are requested at 180x180 and centre-cropped; sizeMultiplier 0.5 then
        // halves that, so 180 * 0.5 gives a 90x90 decode. The placeholder shows until the load
        // finishes.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the plain bitmap assignment with a
                        // drawable whose corners are rounded by a radius of 8 pixels.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载指定gif图
     *
     * @param context   上下文
     * @param url       gif资源路径
     * @param imageView 图片展示控件
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif asks Glide to decode the source as an animated GIF, not as a still image.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 展示指定大小图片
     *
     * @param context   上下文
     * @param url       资源路径
     * @param imageView 图片展示控件
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are decoded at 200x200 and centre-cropped, with no size multiplier, and
        // show the same placeholder as folder covers.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    /**
     * Private, so createGlideEngine is the only source of instances.
     */
    private GlideEngine() {
    }

    /**
     * Stays null until the first call to createGlideEngine; after that the same object is returned
     * every time.
     */
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

}
