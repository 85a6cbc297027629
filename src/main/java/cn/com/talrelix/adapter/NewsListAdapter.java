/*
 * Binds a list of news items to one of six row layouts, chosen per item by its document type. The
 * no-argument-list constructor pairs each type constant with a layout id and a holder class, and
 * passes both maps to the base adapter under the same keys. For each row, updateView runs
 * getViewType again and casts the inherited holder to that type's holder class, so the two maps
 * and the switch must stay in step. Shared helpers turn date strings into relative times and build
 * a rounded tag background from a colour string.
 */
package cn.com.talrelix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.entity.NewsItem;
import cn.com.talrelix.utils.ImageLoaderUtil;

import com.bumptech.glide.Glide;
import com.calbedor.adapter.TRSAbsMultiListAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新闻列表Adapter
 */
public class NewsListAdapter extends TRSAbsMultiListAdapter<NewsItem> {

    private static final int TYPE_NO_PIC = 1;

    private static final int TYPE_ONE_PIC = 2;

    private static final int TYPE_MULT_PIC = 3;

    private static final int TYPE_ALBUM = 4;

    private static final int TYPE_SUBJECT = 5;

    private static final int TYPE_SUBSCRIBE = 6;

    /**
     * Screen width in pixels, used only to size subject images; it is set only by the
     * single-context constructor, so an adapter built through the five-argument constructor leaves
     * it at 0 and gives subject images a height of 0.
     */
    private int width;

    public NewsListAdapter(Context ctx, List<NewsItem> newsItems, SparseIntArray layouts, SparseArray<Class<?>> holders, Class<?> idClass) {
        super(ctx, newsItems, layouts, holders, idClass);
    }

    public NewsListAdapter(Context ctx) {
        // Starts with an empty mutable list, so items are added later through addItems. Width is
        // read after this call because a field cannot be assigned before the delegated constructor
        // runs.
        this(ctx, new ArrayList<NewsItem>(), getLayouts(), getHolder(), R.id.class);
        width = getWidth(ctx);
    }

    /**
     * Maps each view type to its holder class; the keys must match those in getLayouts so a type's
     * holder fits the views in its layout.
     */
    private static SparseArray getHolder() {
        SparseArray holder = new SparseArray();
        holder.append(TYPE_ONE_PIC, ViewHolderOnePic.class);
        holder.append(TYPE_ALBUM, ViewHolderAlbumPic.class);
        holder.append(TYPE_MULT_PIC, ViewHolderMultPic.class);
        holder.append(TYPE_NO_PIC, ViewHolderNoPic.class);
        holder.append(TYPE_SUBJECT, ViewHolderSubjectPic.class);
        holder.append(TYPE_SUBSCRIBE, ViewHolderSubscribePic.class);
        return holder;
    }

    /**
     * Maps each view type to its row layout resource, keyed the same way as getHolder.
     */
    private static SparseIntArray getLayouts() {
        SparseIntArray layouts = new SparseIntArray();
        layouts.append(TYPE_ONE_PIC, R.layout.list_item_news_one_pic);
        layouts.append(TYPE_ALBUM, R.layout.list_item_news_album_pic);
        layouts.append(TYPE_MULT_PIC, R.layout.list_item_news_mult_pic);
        layouts.append(TYPE_NO_PIC, R.layout.list_item_news_no_pic);
        layouts.append(TYPE_SUBJECT, R.layout.list_item_news_subject_pic);
        layouts.append(TYPE_SUBSCRIBE, R.layout.list_item_news_subscribe_pic);
        return layouts;
    }

    @Override
    public void addItems(List<NewsItem> items) {
        super.addItems(items);
    }

    /**
     * Holder for the single-image layout; updateView fills its title, time, source and optional
     * tag along with the image.
     */
    public static class ViewHolderOnePic {

        public TextView list_item_news_one_pic_title;

        public ImageView list_item_news_one_pic_image;

        public TextView list_item_news_one_pic_tag;

        public TextView list_item_news_one_pic_time;

        public TextView list_item_news_one_pic_from;

    }

    /**
     * Holder for the multi-picture layout, with three image slots; updateView decides which slots
     * are filled from the count of related pictures.
     */
    public static class ViewHolderMultPic {

        public TextView list_item_news_mult_pic_title;

        public ImageView list_item_news_mult_pic_image1;

        public ImageView list_item_news_mult_pic_image2;

        public ImageView list_item_news_mult_pic_image3;

        public TextView list_item_news_mult_pic_tag;

        public TextView list_item_news_mult_pic_time;

        public TextView list_item_news_mult_pic_form;
    }

    public static class ViewHolderAlbumPic {

        public TextView list_item_news_album_pic_title;

        public ImageView list_item_news_album_pic_image;

        public TextView list_item_news_album_pic_tag;

        public TextView list_item_news_album_pic_time;

        public TextView list_item_news_album_pic_form;

    }

    public static class ViewHolderNoPic {

        public TextView list_item_news_no_pic_title;

        public TextView list_item_news_no_pic_tag;

        public TextView list_item_news_no_pic_time;

        public TextView list_item_news_no_pic_from;

    }

    /**
     * Holder for subscription rows, which show a round head image, a title and the item's content
     * text and have no tag or date.
     */
    public static class ViewHolderSubscribePic {

        public CircleImageView list_item_news_subscribe_pic_image;

        public TextView list_item_news_subscribe_pic_title;

        public TextView list_item_news_subscribe_pic_txt;
    }

    public static class ViewHolderSubjectPic {

        public ImageView list_item_news_subject_pic_image;

        public TextView list_item_news_subject_pic_txt;
    }

    /**
     * Any document type outside 1 to 6 falls back to the single-picture layout, so a docType of 7
     * gets type 2.
     */
    @Override
    protected int getViewType(int position) {
        NewsItem news = getItem(position);
        int type = TYPE_ONE_PIC;
        switch (news.getDocType()) {
            case TYPE_NO_PIC:
                type = TYPE_NO_PIC;
                break;
            case TYPE_ONE_PIC:
                type = TYPE_ONE_PIC;
                break;
            case TYPE_MULT_PIC:
                type = TYPE_MULT_PIC;
                break;
            case TYPE_ALBUM:
                type = TYPE_ALBUM;
                break;
            case TYPE_SUBJECT:
                type = TYPE_SUBJECT;
                break;
            case TYPE_SUBSCRIBE:
                type = TYPE_SUBSCRIBE;
                break;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 10;
    }

    @Override
    @SuppressLint("NewApi")
    protected void updateView(View convertView, final NewsItem item, int position) {
        // Recomputed here rather than passed in, so it always agrees with the layout chosen for
        // this position.
        int itemViewType = getViewType(position);
        switch (itemViewType) {
            case TYPE_ONE_PIC:
                ViewHolderOnePic holderOnePic = (ViewHolderOnePic) holder;
                ImageLoaderUtil.loadImage(mContext, item.getDocImage(), holderOnePic.list_item_news_one_pic_image);
                holderOnePic.list_item_news_one_pic_title.setText("" + item.getDocTitle());
                holderOnePic.list_item_news_one_pic_time.setText("" + timeFormat(item.getDocDate()));
                holderOnePic.list_item_news_one_pic_from.setText("" + item.getDocSource());
                // The tag is shown only when the label is non-empty and is not the literal "无";
                // otherwise it is hidden so that a recycled row does not keep an earlier item's
                // tag.
                if (!TextUtils.isEmpty(item.getDocLabel()) && !TextUtils.equals(item.getDocLabel(), "无")) {
                    holderOnePic.list_item_news_one_pic_tag.setVisibility(View.VISIBLE);
                    holderOnePic.list_item_news_one_pic_tag.setText(item.getDocLabel());
                    holderOnePic.list_item_news_one_pic_tag.setBackground(getTagBg(item.getTagColor()));
                } else {
                    holderOnePic.list_item_news_one_pic_tag.setVisibility(View.GONE);
                }
                break;
            case TYPE_MULT_PIC:
                ViewHolderMultPic holderMultPic = (ViewHolderMultPic) holder;
                // The first two slots are cleared before loading because a recycled row may still
                // hold another item's pictures, and when only one picture exists neither slot is
                // reloaded.
                Glide.with(mContext).clear(holderMultPic.list_item_news_mult_pic_image1);
                Glide.with(mContext).clear(holderMultPic.list_item_news_mult_pic_image2);
                if (item.getRelPics() != null) {
                    int size = item.getRelPics().size();
                    // With exactly one picture it goes into the third slot, which is then made
                    // visible. With two pictures, slots one and two are filled and the third is
                    // hidden. With three or more pictures, only the first three are shown.
                    if (size == 1) {
                        holderMultPic.list_item_news_mult_pic_image3.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.loadImage(mContext, item.getRelPics().get(0).getPicImage(), holderMultPic.list_item_news_mult_pic_image3);
                    } else if (size == 2) {
                        ImageLoaderUtil.loadImage(mContext, item.getRelPics().get(1).getPicImage(), holderMultPic.list_item_news_mult_pic_image2);
                        ImageLoaderUtil.loadImage(mContext, item.getRelPics().get(0).getPicImage(), holderMultPic.list_item_news_mult_pic_image1);
                        holderMultPic.list_item_news_mult_pic_image3.setVisibility(View.GONE);
                    } else if (size >= 3) {
                        holderMultPic.list_item_news_mult_pic_image3.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.loadImage(mContext, item.getRelPics().get(0).getPicImage(), holderMultPic.list_item_news_mult_pic_image1);
                        ImageLoaderUtil.loadImage(mContext, item.getRelPics().get(1).getPicImage(), holderMultPic.list_item_news_mult_pic_image2);
                        ImageLoaderUtil.loadImage(mContext, item.getRelPics().get(2).getPicImage(), holderMultPic.list_item_news_mult_pic_image3);
                    }
                }
                holderMultPic.list_item_news_mult_pic_title.setText("" + item.getDocTitle());
                holderMultPic.list_item_news_mult_pic_time.setText("" + timeFormat(item.getDocDate()));
                holderMultPic.list_item_news_mult_pic_form.setText("" + item.getDocSource());
                if (!TextUtils.isEmpty(item.getDocLabel()) && !TextUtils.equals(item.getDocLabel(), "无")) {
                    holderMultPic.list_item_news_mult_pic_tag.setVisibility(View.VISIBLE);
                    holderMultPic.list_item_news_mult_pic_tag.setText(item.getDocLabel());
                    holderMultPic.list_item_news_mult_pic_tag.setBackground(getTagBg(item.getTagColor()));
                } else {
                    holderMultPic.list_item_news_mult_pic_tag.setVisibility(View.GONE);
                }

                break;
            case TYPE_ALBUM:
                ViewHolderAlbumPic holderAlbumPic = (ViewHolderAlbumPic) holder;
                ImageLoaderUtil.loadImage(mContext, item.getDocImage(), holderAlbumPic.list_item_news_album_pic_image);
                holderAlbumPic.list_item_news_album_pic_title.setText("" + item.getDocTitle());
                holderAlbumPic.list_item_news_album_pic_time.setText("" + timeFormat(item.getDocDate()));
                holderAlbumPic.list_item_news_album_pic_form.setText("" + item.getDocSource());
                if (!TextUtils.isEmpty(item.getDocLabel()) && !TextUtils.equals(item.getDocLabel(), "无")) {
                    holderAlbumPic.list_item_news_album_pic_tag.setVisibility(View.VISIBLE);
                    holderAlbumPic.list_item_news_album_pic_tag.setText(item.getDocLabel());
                    holderAlbumPic.list_item_news_album_pic_tag.setBackground(getTagBg(item.getTagColor()));
                } else {
                    holderAlbumPic.list_item_news_album_pic_tag.setVisibility(View.GONE);
                }
                break;
            case TYPE_NO_PIC:
                ViewHolderNoPic holderNoPic = (ViewHolderNoPic) holder;
                holderNoPic.list_item_news_no_pic_title.setText("" + item.getDocTitle());
                holderNoPic.list_item_news_no_pic_time.setText("" + timeFormat(item.getDocDate()));
                holderNoPic.list_item_news_no_pic_from.setText("" + item.getDocSource());
                if (!TextUtils.isEmpty(item.getDocLabel()) && !TextUtils.equals(item.getDocLabel(), "无")) {
                    holderNoPic.list_item_news_no_pic_tag.setVisibility(View.VISIBLE);
                    holderNoPic.list_item_news_no_pic_tag.setText(item.getDocLabel());
                    holderNoPic.list_item_news_no_pic_tag.setBackground(getTagBg(item.getTagColor()));
                } else {
                    holderNoPic.list_item_news_no_pic_tag.setVisibility(View.GONE);
                }
                break;
            case TYPE_SUBJECT:
                ViewHolderSubjectPic holderSubjectPic = (ViewHolderSubjectPic) holder;
                holderSubjectPic.list_item_news_subject_pic_txt.setText(""+item.getDocTitle());
                // Keeps a 64:25 width-to-height ratio with integer division; a 1080-pixel-wide
                // screen gives 1080 * 25 / 64 = 421 pixels.
                int height = width * 25 / 64;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                holderSubjectPic.list_item_news_subject_pic_image.setLayoutParams(layoutParams);
                // Set before loading so that the loader sees the final size of the view.
                ImageLoaderUtil.loadSubjectImage(mContext, item.getDocImage(), holderSubjectPic.list_item_news_subject_pic_image);
                break;
            case TYPE_SUBSCRIBE:
                ViewHolderSubscribePic holderSubscribePic = (ViewHolderSubscribePic) holder;
                ImageLoaderUtil.loadHead(mContext, item.getDocImage(), holderSubscribePic.list_item_news_subscribe_pic_image);
                holderSubscribePic.list_item_news_subscribe_pic_title.setText(""+item.getDocTitle());
                holderSubscribePic.list_item_news_subscribe_pic_txt.setText(""+item.getDocContent());
                break;

        }
    }

    /**
     * Full display width in pixels from the context's resources, not the width of the list itself.
     */
    public static int getWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Returns an empty string for null input, unparsable input or a date in a later year than now;
     * every other parsed date gets a relative or calendar form.
     */
    private String timeFormat(String docDate) {
        if (docDate == null) {
            return "";
        }
        // The input must match this pattern exactly and is read in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(docDate);
            long now = System.currentTimeMillis();
            long delta = now - date.getTime();
            // Anything under a minute, including a date slightly in the future that gives a
            // negative difference, shows as "just now".
            if (delta < 60 * 1000) {
                return "刚刚";
            }
            // Minutes are truncated; a difference of 150000 ms gives 150000 / 1000 / 60 = 2
            // minutes.
            if (delta < 60 * 60 * 1000) {
                return (delta / 1000 / 60) + "分钟前";
            }
            Date nowDate = new Date(now);
            // Both deprecated getYear values are offset from 1900 in the same way, so comparing
            // them compares the calendar years; a date in this year that is more than an hour old
            // shows only month and day.
            if (date.getYear() == nowDate.getYear()) {
                SimpleDateFormat sameYearsDateForm = new SimpleDateFormat("MM-dd");
                return sameYearsDateForm.format(date);
            }
            // Dates from earlier years also include the year.
            if (date.getYear() < nowDate.getYear()) {
                SimpleDateFormat lessDateForm = new SimpleDateFormat("yyyy-MM-dd");
                return lessDateForm.format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a fresh rounded background for each call, so no drawable is shared between tag views.
     */
    private GradientDrawable getTagBg(String color) {

        // A missing colour falls back to red.
        if (TextUtils.isEmpty(color))
            color = "#FF0000";
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The radius is in pixels, not density-independent units.
        gradientDrawable.setCornerRadius(5);
        try {
            // Color.parseColor throws on a string it cannot read; the exception is caught, so the
            // drawable is returned without a fill colour instead of failing the row.
            gradientDrawable.setColor(Color.parseColor(color));
        } catch (Exception e){
            e.printStackTrace();
        }
        return gradientDrawable;
    }


}
