/*
 * Banner adapter that shows each News as a full-size, center-cropped image loaded with Glide, with
 * a placeholder shown until the image loads. updateData replaces the held list and redraws every
 * page.
 */
package cn.com.talrelix.news.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.GlideApp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewsZhuantiBannerAdapter extends BannerAdapter<News, NewsZhuantiBannerAdapter.ImageHolder> {

    public NewsZhuantiBannerAdapter(List<News> mDatas) {
        super(mDatas);
    }

    /**
     * If newsList is the very list this adapter holds, clear empties it first and nothing is added
     * back.
     */
    public void updateData(List<News> newsList) {
        //替换全部数据后整体刷新
        mDatas.clear();
        mDatas.addAll(newsList);
        this.notifyDataSetChanged();
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    /**
     * dontAnimate drops Glide's transition, so a reused page shows the new image without a fade.
     */
    @Override
    public void onBindView(ImageHolder holder, News data, int position, int size) {
        //使用Glide加载图片
        GlideApp.with(holder.imageView)
                .load(data.getDocImage())
                .placeholder(R.drawable.ic_default_img)
                .dontAnimate()
                .into(holder.imageView);
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder always passes an ImageView.
            this.imageView = (ImageView) view;
        }
    }
}
