/*
 * Shows a list of NewsBean items, inflating my_collect_item when no recycled row is given and
 * binding the item at the requested position. The constructor's typeString sets the row style for
 * the whole adapter: two type names show only the large advert image, and every other name shows
 * title, description and an optional thumbnail. Images are loaded through FinalBitmap unless
 * CommonApplication.isHidenImage is set.
 */
package com.org.opensky.weipin.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;

import com.org.opensky.weipin.android.bean.NewsBean;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * @Description: 数据展示的适配器
 */
public class LifeShowtAdapter extends ArrayAdapter<NewsBean> {

    private Context mContext;// 上下文
    /**
     * These row views are held in fields only while one row is bound; each getView call overwrites
     * them.
     */
    private TextView tv_title;// 标题
    private TextView tite_desc;// 描述标题
    private ImageView comments_img;// 图片
    private ImageView iv_ad;
    private FinalBitmap finalBitmap;
    private int flag;
    private String typName;

    public LifeShowtAdapter(Context context, List<NewsBean> collectList,
                            int item_width, String typeString) {
        // Resource id 0 is passed because getView inflates its own layout and never uses the
        // ArrayAdapter default view.
        super(context, 0, collectList);
        mContext = context;
        flag = item_width;
        typName = typeString;
    }

    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        // Rows are recycled through convertView and bound to the current item on each call.
        View rowView = convertView;
        if (rowView == null) {
            // getContext() must be an Activity, since the cast is needed to reach its layout
            // inflater.
            rowView = ((Activity) getContext()).getLayoutInflater().inflate(
                    R.layout.my_collect_item, null);
        }
            final NewsBean newsBean = getItem(position);

            tv_title = (TextView) rowView.findViewById(R.id.comments_title);
            tite_desc = (TextView) rowView
                    .findViewById(R.id.comments_desc_title);
            comments_img = (ImageView) rowView.findViewById(R.id.comments_img);
            iv_ad = (ImageView) rowView.findViewById(R.id.iv_ad);

            tv_title.setText(newsBean.getTitle());
            tite_desc.setText(newsBean.getDescTitle());

            // Both type names give the same layout, with text and thumbnail hidden and only iv_ad
            // shown. typName must be non-null, as equals is called on it.
            if (typName.equals("行业")) {
                tv_title.setVisibility(View.GONE);
                comments_img.setVisibility(View.GONE);
                tite_desc.setVisibility(View.GONE);
                iv_ad.setVisibility(View.VISIBLE);
            } else if (typName.equals("专题")) {
                tv_title.setVisibility(View.GONE);
                comments_img.setVisibility(View.GONE);
                tite_desc.setVisibility(View.GONE);
                iv_ad.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                comments_img.setVisibility(View.VISIBLE);
                tite_desc.setVisibility(View.VISIBLE);
                iv_ad.setVisibility(View.GONE);
                // An empty image string hides the thumbnail; getImage must not return null here,
                // since toString is called on it.
                if (newsBean.getImage().toString().equals("")) {
                    comments_img.setVisibility(View.GONE);
                } else {
                    comments_img.setVisibility(View.VISIBLE);
                }
            }
            // 图片处理
            finalBitmap = FinalBitmap.create(mContext.getApplicationContext());
            finalBitmap.configBitmapLoadThreadSize(3);// 配置同时加载的线程数量
            finalBitmap.configDiskCachePath(mContext.getApplicationContext()
                    .getFilesDir().toString());// (使用自定义的路径)
            finalBitmap.configDiskCacheSize(1024 * 1024 * 10);// 配置硬盘缓存内容大小
            finalBitmap.configLoadingImage(R.drawable.waiting);// 初始化加载图片的显示效果
            if (!CommonApplication.isHidenImage) {
                // The same image URL is sent to both views whichever one is visible, so the hidden
                // view still gets a load.
                finalBitmap.display(comments_img, newsBean.getImage());
                finalBitmap.display(iv_ad, newsBean.getImage());
            }
        return rowView;
    }

}
