/*
 * Binds a list of news rows, each a HashMap read by string keys, into list item views, and also
 * holds helpers for a swiping focus-image pager, a flipping advert image and album thumbnails.
 * getView stores the row's map in hashMapNews before initNewsContent reads it, so hashMapNews must
 * be set before any init method runs. The pager path builds titles, image views and dots from
 * list_hd, and the page listener, ScrollTask and the tap handler all share currentItem. The advert
 * path uses a Timer whose MyTask posts message 100 to myHandler, which calls rotateAnim on the
 * handler's thread to load two adverts from list_ad and animate them with applyRotation.
 */
package com.org.opensky.weipin.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;
import cn.com.talrelix.other.NewsDetailActivity;

import com.org.opensky.weipin.android.bean.NewsBean;
import com.org.opensky.weipin.android.view.ChildViewPager;
import com.org.opensky.weipin.android.view.Rotate3dAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

import net.tsz.afinal.FinalBitmap;

/**
 * @Description: 新闻适配器
 */
public class LifeCommonNewsAdapterNew extends BaseAdapter {

    private LayoutInflater layoutinflater;
    private ArrayList<HashMap<String, Object>> news_list;
    private View rowView;
    private String inflater = Context.LAYOUT_INFLATER_SERVICE;
    /**
     * Static, so every instance of this adapter shares it; it counts how many timed advert
     * rotations myHandler has run.
     */
    private static int i = 0;
    private String TAG = "Zhang";
    private TextView tv_title;
    private ImageView image, image2;
    private ChildViewPager viewPager;// 焦点图
    private String titles[];// 图片标题
    private List<NewsBean> list_hd;
    private List<NewsBean> list_ad;// 牌匾广告
    private FinalBitmap finalBitmap;// 处理图片
    private List<ImageView> imageViews;// 滚动的图片视图
    private List<View> dots;// 图片标题正文的那些点
    /**
     * Row data for the position being bound; getView sets it, and initNewsContent, initNewsPic and
     * initPhoto read it. They call toString on its values, so a missing key throws.
     */
    private HashMap<String, Object> hashMapNews;// 保存新闻
    /**
     * Index of the visible focus page; ScrollTask and onPageSelected write it, and the pager tap
     * reads it to choose which list_hd entry to open.
     */
    private int currentItem = 0;// 当前页面
    private ScheduledExecutorService scheduledExecutorService;
    private Context context;
    /**
     * Running advert counter, always taken modulo list_ad.size() when an advert is picked, so the
     * index stays in range while the counter keeps growing.
     */
    private int currentID = 0;
    private FrameLayout fl_main;
    private String tuji;
    /**
     * Per-position map that getView checks before it inflates a row.
     */
    private Map<Integer, View> viewMap = new HashMap<Integer, View>();
    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that created
     * the adapter; it moves the page change that ScrollTask asks for onto that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            viewPager.setCurrentItem(currentItem);// 更新界面
        }
    };

    // 广告定时器
    private Handler myHandler = new Handler() {

        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            // Only message 100, the code MyTask posts, is handled; any other what value is
            // ignored.
            switch (msg.what) {
                case 100:
                    rotateAnim();
                    i++;
                    break;
            }

        }
    };

    /**
     * Moves the focus pager on by one page and wraps around: with 4 images and currentItem 3 the
     * next item is (3 + 1) % 4 = 0. It needs viewPager to be set, because it locks on it, and
     * imageViews to be non-empty, because it divides by the list size.
     */
    private class ScrollTask implements Runnable {// 滚动图片的切换

        public void run() {
            // android的多线程处理
            synchronized (viewPager) {
                currentItem = (currentItem + 1) % imageViews.size();
                // The page change itself is posted to handler rather than done here, because this
                // task may run off the UI thread.
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * Runs on the Timer's background thread and only posts message 100, so the view work in
     * rotateAnim is left to myHandler.
     */
    private class MyTask extends TimerTask {
        @Override
        public void run() {
            myHandler.obtainMessage(100).sendToTarget();
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * 记录上一次点位置
         */
        private int oldPosition = 0;

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Keeps the title and indicator dots in step with the page: the previous dot goes back to
         * dot_normal and the new one gets dot_focused. dots holds at most four views, so position
         * must be below dots.size().
         */
        public void onPageSelected(int position) {
            currentItem = position;
            tv_title.setText(titles[position]);
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
        }
    }

    /**
     * 滚动图片的适配器
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per list_hd entry, matching the imageViews built in initFocusPhoto.
            return list_hd.size();
        }

        /**
         * No page is created here; the prebuilt ImageView for the position is attached to the
         * pager and returned as the page key.
         */
        @Override
        public Object instantiateItem(View arg0, int position) {
            ((ViewPager) arg0).addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView((View) arg2);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page key is the view itself, so comparing identity is enough.
            return arg0 == arg1;
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No page state is saved, so restoreState has nothing to read.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    // 构造函数
    public LifeCommonNewsAdapterNew(Context context,
                                    ArrayList<HashMap<String, Object>> news_list) {
        this.context = context;
        this.news_list = news_list;
        this.layoutinflater = (LayoutInflater) context
                .getSystemService(inflater);
    }

    /**
     * Binds the row at arg0, setting hashMapNews first because initNewsContent reads it. When
     * viewMap has no entry for the position, news_list_item is inflated into convertView and
     * filled. If binding throws, the trace is printed and whatever view convertView holds at that
     * point is still returned.
     */
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        hashMapNews = news_list.get(arg0);
        rowView = viewMap.get(arg0);
        if (rowView == null) {
            try {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.news_list_item, null);
                this.initNewsContent(convertView);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Records, under this position, the rowView value that was looked up above.
        viewMap.put(arg0, rowView);
        return convertView;
    }

    public int getCount() {
        return news_list.size();
    }

    public Object getItem(int arg0) {
        // Returns the position itself rather than the row's map; callers that need the data must
        // read news_list.
        return arg0;
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * 初始化图片加载的相关设置
     */
    public void initFinalPic() {
        // 图片处理
        finalBitmap = FinalBitmap.create(context.getApplicationContext());
        finalBitmap.configBitmapLoadThreadSize(3);// 配置同时加载的线程数量
        finalBitmap.configDiskCachePath(context.getApplicationContext()
                .getFilesDir().toString());// (使用自定义的路径)
        // 1024 * 1024 * 10 = 10,485,760 bytes.
        finalBitmap.configDiskCacheSize(1024 * 1024 * 10);// 配置硬盘缓存内容大小
        finalBitmap.configLoadingImage(R.drawable.waiting);
    }

    /**
     * 加载图片的轮转效果
     */
    private void initFocusPhoto(View rowView2) {

        // 对listItem里面的图片进行处理 到这里的项目是焦点图
        Log.i(TAG, "list_focus.size():" + list_hd.size());
        // list_hd must be non-empty, since the first title is shown right after these arrays are
        // built.
        titles = new String[list_hd.size()];

        for (int i = 0; i < titles.length; i++) {
            titles[i] = list_hd.get(i).getTitle();
        }

        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < list_hd.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The loader is configured again before each image, so display below always has a
            // configured finalBitmap. When CommonApplication.isHidenImage is set, the ImageView is
            // still added but left blank, which keeps the page count equal to list_hd.size().
            this.initFinalPic();
            if (!CommonApplication.isHidenImage) {
                finalBitmap.display(imageView, list_hd.get(i).getImage());
            }
            imageViews.add(imageView);
        }

        dots = new ArrayList<View>();
        // The layout has four indicator dots. For 1 to 4 items, that many dots are collected and
        // shown and the rest are hidden. For 5 or more, all four are used, so dots then holds
        // fewer entries than there are pages.
        if (list_hd.size() == 1) {
            dots.add(rowView2.findViewById(R.id.v_dot0));
            rowView2.findViewById(R.id.v_dot1).setVisibility(View.GONE);
            rowView2.findViewById(R.id.v_dot2).setVisibility(View.GONE);
            rowView2.findViewById(R.id.v_dot3).setVisibility(View.GONE);
            rowView2.findViewById(R.id.v_dot0).setVisibility(View.VISIBLE);
        } else if (list_hd.size() == 2) {
            dots.add(rowView2.findViewById(R.id.v_dot0));
            dots.add(rowView2.findViewById(R.id.v_dot1));
            rowView2.findViewById(R.id.v_dot2).setVisibility(View.GONE);
            rowView2.findViewById(R.id.v_dot3).setVisibility(View.GONE);
            rowView2.findViewById(R.id.v_dot0).setVisibility(View.VISIBLE);
            rowView2.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
        } else if (list_hd.size() == 3) {
            dots.add(rowView2.findViewById(R.id.v_dot0));
            dots.add(rowView2.findViewById(R.id.v_dot1));
            dots.add(rowView2.findViewById(R.id.v_dot2));
            rowView2.findViewById(R.id.v_dot3).setVisibility(View.GONE);
            rowView2.findViewById(R.id.v_dot0).setVisibility(View.VISIBLE);
            rowView2.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
            rowView2.findViewById(R.id.v_dot2).setVisibility(View.VISIBLE);
        } else if (list_hd.size() == 4) {
            dots.add(rowView2.findViewById(R.id.v_dot0));
            dots.add(rowView2.findViewById(R.id.v_dot1));
            dots.add(rowView2.findViewById(R.id.v_dot2));
            dots.add(rowView2.findViewById(R.id.v_dot3));
            rowView2.findViewById(R.id.v_dot0).setVisibility(View.VISIBLE);
            rowView2.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
            rowView2.findViewById(R.id.v_dot2).setVisibility(View.VISIBLE);
            rowView2.findViewById(R.id.v_dot3).setVisibility(View.VISIBLE);

        } else {
            dots.add(rowView2.findViewById(R.id.v_dot0));
            dots.add(rowView2.findViewById(R.id.v_dot1));
            dots.add(rowView2.findViewById(R.id.v_dot2));
            dots.add(rowView2.findViewById(R.id.v_dot3));
            rowView2.findViewById(R.id.v_dot0).setVisibility(View.VISIBLE);
            rowView2.findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
            rowView2.findViewById(R.id.v_dot2).setVisibility(View.VISIBLE);
            rowView2.findViewById(R.id.v_dot3).setVisibility(View.VISIBLE);
        }

        tv_title = ((TextView) rowView2.findViewById(R.id.tv_title));
        tv_title.setText(titles[0]);// 设置第一张图片的标题

        // The adapter is set only after imageViews is filled, since instantiateItem reads from it.
        viewPager = (ChildViewPager) rowView2.findViewById(R.id.vp);
        viewPager.setAdapter(new MyAdapter());// 设置填充ViewPager页面的适配器

        viewPager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {

            @Override
            public void onSingleTouch() {
                // Opens the detail screen for the entry at currentItem, passing its url, image,
                // title and sub-title under the keys news_url, news_pic_url, news_title and
                // news_sub_title.
                Intent intent = new Intent().setClass(context,
                        NewsDetailActivity.class);
                intent.putExtra("news_url", list_hd.get(currentItem)
                        .getNewsPathUrl());
                intent.putExtra("news_pic_url", list_hd.get(currentItem)
                        .getImage());
                intent.putExtra("news_title", list_hd.get(currentItem)
                        .getTitle());
                intent.putExtra("news_sub_title", list_hd.get(currentItem)
                        .getDescTitle());
                context.startActivity(intent);
            }
        });
        // 设置一个页面改变的监听器
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    // 初始化广告图片
    private void initAdPic() {
        // The first advert pair is shown at once instead of waiting for the first timer tick.
        this.rotateAnim();
        Timer timer = new Timer();

        //让一开始就调用后隔6秒调用后，再每间隔6秒调用
        timer.scheduleAtFixedRate(new MyTask(), 6000, 6000);

        image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent().setClass(context,
                        NewsDetailActivity.class);
                // rotateAnim has already incremented currentID, so this index names the advert now
                // in image2. With 3 adverts and currentID 4 before a rotation, image2 shows (4 +
                // 1) % 3 = 2, and a tap after it opens 5 % 3 = 2.
                intent.putExtra("news_url", list_ad.get(currentID % list_ad.size())
                        .getNewsPathUrl());
                intent.putExtra("news_pic_url", list_ad.get(currentID % list_ad.size())
                        .getImage());
                intent.putExtra("news_title", list_ad.get(currentID % list_ad.size())
                        .getTitle());
                intent.putExtra("news_sub_title", list_ad.get(currentID % list_ad.size())
                        .getDescTitle());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Loads the advert at currentID into image and the next one into image2, then turns image out
     * from 0 to 90 degrees while image2 turns in from -90 to 0. list_ad must be non-empty or the
     * modulo divides by zero, and image, image2 and fl_main must be set.
     */
    public void rotateAnim() {
        // 图片处理
        finalBitmap = FinalBitmap.create(context.getApplicationContext());
        finalBitmap.configBitmapLoadThreadSize(3);// 配置同时加载的线程数量
        finalBitmap.configDiskCachePath(context.getApplicationContext()
                .getFilesDir().toString());// (使用自定义的路径)
        finalBitmap.configDiskCacheSize(1024 * 1024 * 10);// 配置硬盘缓存内容大小
        // ad_waiting is the placeholder here, where the other loaders use waiting.
        finalBitmap.configLoadingImage(R.drawable.ad_waiting);
        finalBitmap.display(image,
                list_ad.get(currentID % list_ad.size()).getImage());
        finalBitmap.display(image2,
                list_ad.get((currentID + 1) % list_ad.size()).getImage());
        // Advanced only after both loads, so the next call shows the pair shifted by one advert.
        currentID++;
        applyRotation(image, 0, 90);
        applyRotation(image2, -90, 0);

    }

    private void applyRotation(ImageView iv, float start, float end) {
        // 计算中心点
        final float centerX = fl_main.getWidth() / 2.0f;
        final float centerY = fl_main.getHeight() / 2.0f;
        // 根据上面的数值构造一个3D动画
        Rotate3dAnimation rotation = new Rotate3dAnimation(start, end,
                centerX, centerY);
        // 500 ms, well under the 6000 ms timer period, so one flip ends before the next one
        // starts.
        rotation.setDuration(500);
        // 动画的执行结束后是否保持动画结束的样子
        rotation.setFillAfter(true);
        // 开始这个动画
        iv.startAnimation(rotation);
    }

    /**
     * 初始化新闻图集，显示到的是相应的新闻图集显示的适配器上
     */
    private void initNewsPic(View v) {
        ImageView tuji_image = (ImageView) v
                .findViewById(R.id.main_imageview_tuji1);
        ImageView tuji_image2 = (ImageView) v
                .findViewById(R.id.main_imageview_tuji2);
        ImageView tuji_image3 = (ImageView) v
                .findViewById(R.id.main_imageview_tuji3);
        TextView tv_album_title = (TextView) v
                .findViewById(R.id.tv_album_title);
        this.initFinalPic();
        if (!CommonApplication.isHidenImage) {
            Log.i(TAG, "*******tuji_url*******:"
                    + hashMapNews.get("alumb_pic").toString());
            // split takes a regular expression, so the bar is escaped to split on a literal '|'.
            // For a|b|c|d, a goes to the first view, b to the second, and c and d are both sent to
            // the third.
            String[] url_photo = hashMapNews.get("alumb_pic").toString()
                    .split("\\|");
            // The album title is set only when images are shown.
            tv_album_title.setText(hashMapNews.get("news_title").toString());
            for (int i = 0; i < url_photo.length; i++) {
                Log.i(TAG, "*******photo_url*******:" + url_photo[i]);

                if (i == 0) {
                    finalBitmap.display(tuji_image, url_photo[i]);
                } else if (i == 1) {
                    finalBitmap.display(tuji_image2, url_photo[i]);
                } else {
                    finalBitmap.display(tuji_image3, url_photo[i]);
                }
            }
        }
    }

    /**
     * 加载一张图集的相关信息
     */
    private void initPhoto(View v) {
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        ImageView iv_photo = (ImageView) v
                .findViewById(R.id.main_imageview_tuji);
        this.initFinalPic();

        // Unlike the album helper, this sets the title even when images are hidden.
        tv_title.setText(hashMapNews.get("news_title").toString());
        if (!CommonApplication.isHidenImage) {
            finalBitmap.display(iv_photo, hashMapNews.get("news_image")
                    .toString());
        }
    }

    /**
     * 初始化主要的新闻内容
     */
    @SuppressWarnings("deprecation")
    private void initNewsContent(View v) {
        // Reads the title, address and picurl keys of hashMapNews; for every row this method
        // binds, the advert image and type label are hidden.
        TextView tv_title = (TextView) v.findViewById(R.id.title);
        TextView tv_desc_title = (TextView) v.findViewById(R.id.desc_title);
        TextView tv_news_type = (TextView) v.findViewById(R.id.news_type);
        ImageView iv_news_img = (ImageView) v.findViewById(R.id.img);
        ImageView iv_ad = (ImageView) v.findViewById(R.id.iv_ad);
        this.initFinalPic();

        tv_title.setVisibility(View.VISIBLE);
        tv_desc_title.setVisibility(View.VISIBLE);
        iv_news_img.setVisibility(View.VISIBLE);
        iv_ad.setVisibility(View.GONE);
        tv_news_type.setVisibility(View.GONE);

        tv_title.setText(hashMapNews.get("title").toString());
        tv_desc_title.setText(hashMapNews.get("address").toString());
        // The image view's visibility follows CommonApplication.isHidenImage, and the view is
        // collapsed when pictures are turned off.
        if (!CommonApplication.isHidenImage) {
            finalBitmap.display(iv_news_img, hashMapNews.get("picurl")
                    .toString());
            iv_news_img.setVisibility(View.VISIBLE);
        } else {
            iv_news_img.setVisibility(View.GONE);
        }
    }

    static class ViewHolder {
        TextView textview1; // 标题
        TextView textview2; // 简介
        TextView textview3;
        ImageView mImageView;
    }

}
