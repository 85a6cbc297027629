// Stand-in for afinal's FinalBitmap (afinal is not served by Maven Central): shows images from URLs
// through Glide, which keeps its own memory and disk caches and thread pool.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class FinalBitmap {
    private final Context context;
    private int loadingImageRes;
    private Bitmap loadingBitmap;

    private FinalBitmap(Context context) {
        this.context = context;
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public FinalBitmap configLoadingImage(int resId) {
        loadingImageRes = resId;
        loadingBitmap = null;
        return this;
    }

    public FinalBitmap configLoadingImage(Bitmap bitmap) {
        loadingBitmap = bitmap;
        loadingImageRes = 0;
        return this;
    }

    /** Glide sizes its own pool; kept for the callers. */
    public FinalBitmap configBitmapLoadThreadSize(int size) {
        return this;
    }

    /** Glide keeps its own disk cache; kept for the callers. */
    public FinalBitmap configDiskCachePath(String path) {
        return this;
    }

    /** Glide keeps its own disk cache; kept for the callers. */
    public FinalBitmap configDiskCacheSize(int size) {
        return this;
    }

    public void display(ImageView imageView, String uri) {
        RequestBuilder<Drawable> request = Glide.with(context).load(uri);
        if (loadingImageRes != 0) request = request.placeholder(loadingImageRes);
        else if (loadingBitmap != null) request = request.placeholder(new BitmapDrawable(context.getResources(), loadingBitmap));
        request.into(imageView);
    }

    public void clearCache() {
        Glide.get(context).clearMemory();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> Glide.get(context).clearDiskCache());
    }
}
