/*
 * Data-binding adapters called from layout XML attributes. A news Banner is styled and given a
 * click listener on first binding and only fed new data afterwards. Header and logo images load
 * through Glide with fallback drawables. Text color, image tint and a background stroke are set
 * from color strings in the form Color.parseColor accepts, such as #RRGGBB.
 */
package cn.com.talrelix.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.NewsBannerAdapter;
import cn.com.talrelix.news.list.NewsClicker;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.GlideApp;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * 通用DataBinding绑定扩展类
 */
public class AppBindingAdapter {

    @BindingAdapter(value = {"topic_view_list"}, requireAll = false)
    public static void setTopicViewList(Banner banner, List<News> list) {
        // The adapter's presence marks the first binding: only then is the banner styled and the
        // click listener attached; later bindings just replace the items.
        if(banner.getAdapter() == null){
            NewsBannerAdapter adapter = new NewsBannerAdapter(list);
            banner.setAdapter(adapter);
            banner.setIndicator(new RectangleIndicator(banner.getContext()));
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            // 1.8dp in pixels, truncated by the int cast, e.g. 5.4 becomes 5 at density 3.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.8f, banner.getContext().getResources().getDisplayMetrics());
            banner.setIndicatorHeight(height);
            banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, (int) banner.getContext().getResources().getDimension(R.dimen.px_24)));
            banner.setIndicatorSpace((int) banner.getContext().getResources().getDimension(R.dimen.px_17));
            banner.setIndicatorNormalColor(Color.parseColor("#949494"));
            banner.setIndicatorNormalWidth((int) banner.getContext().getResources().getDimension(R.dimen.px_42));
            banner.setIndicatorSelectedColor(Color.parseColor("#FFFFFF"));
            banner.setIndicatorSelectedWidth((int) banner.getContext().getResources().getDimension(R.dimen.px_42));
            // Each banner click goes to NewsClicker with the banner's own context.
            adapter.setListener(news -> {
                NewsClicker.onNewsClick(banner.getContext(),news);
            });
        }else {
            banner.setDatas(list);
        }

    }

    @BindingAdapter(value = {"header_img"}, requireAll = false)
    public static void setHeaderImg(ImageView imageView, String url) {
        // An empty url leaves whatever the ImageView already shows; a failed load shows bg_top_bar
        // instead.
        if(!TextUtils.isEmpty(url)) {
            GlideApp.with(imageView).load(url).dontAnimate().error(R.drawable.bg_top_bar).into(imageView);
        }

    }

    @BindingAdapter(value = {"logo_img"}, requireAll = false)
    public static void setLogoImg(ImageView imageView, String url) {
        if(!TextUtils.isEmpty(url)) {
            // Same as the header image, with main_ic_header_title as the fallback.
            GlideApp.with(imageView).load(url).dontAnimate().error(R.drawable.main_ic_header_title).into(imageView);
        }
    }

    @BindingAdapter(value = {"item_txt_select_color"}, requireAll = false)
    public static void setTextColor(TextView textView, String color) {
        if(!TextUtils.isEmpty(color)) {
            // An empty color leaves the current text color in place.
            textView.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Without requireAll set, both attributes must be present on the view for this adapter to run.
     */
    @BindingAdapter({"item_tint","default_tint"})
    public static void setTrstint(ImageView imageView, String tint, int resId){
        Drawable drawable= ContextCompat.getDrawable(imageView.getContext(), resId);
        if (drawable == null) {
            return;
        }
        // DrawableCompat.wrap lets setTint work on older API levels as well.
        Drawable wrap = DrawableCompat.wrap(drawable);
        if(TextUtils.isEmpty(tint)) {
            // An empty tint falls back to white.
            tint = "#ffffff";
        }
        try {
            DrawableCompat.setTint(wrap, Color.parseColor(tint));
        }catch (Exception e){
            // An unparsable tint returns before setImageDrawable, so the image keeps what it
            // showed before.
            return;
        }
        imageView.setImageDrawable(wrap);
    }


    @BindingAdapter({"item_select_color"})
    public static void setShapeStyl(View view, String textColor){
        // The background must be a GradientDrawable; mutate gives this view its own state, so the
        // stroke change doesn't reach other views that use the same drawable resource.
        GradientDrawable myGrad = (GradientDrawable)view.getBackground().mutate();
        if(!TextUtils.isEmpty(textColor)) {
            // Width 1 is in pixels, so the stroke stays one pixel wide at every density; an empty
            // color keeps the existing stroke.
            myGrad.setStroke(1, Color.parseColor(textColor));
        }
        view.setBackgroundDrawable(myGrad);
    }
}
