/*
 * Feeds News items to a banner carousel: onCreateHolder inflates a page layout, and onBindView
 * sets the title, loads the image and wires the image's click. Clicks go to one optional listener,
 * which can be set at any time because it is read only when a click happens.
 */
package cn.com.talrelix.news.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.GlideApp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewsBannerAdapter extends BannerAdapter<News, NewsBannerAdapter.BannerViewHolder> {

    /**
     * Null until setListener is called; while it is null, banner clicks do nothing.
     */
    private BannerItemClickListener mListener;

    public NewsBannerAdapter(List<News> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, News data, int position, int size) {
        holder.tvbanner.setText(data.getDocTitle());

        // The placeholder shows while loading, and dontAnimate drops Glide's transition so pages
        // that are reused during scrolling do not fade in.
        GlideApp.with(holder.itemView).load(data.getDocImage()).placeholder(R.drawable.ic_default_img).dontAnimate().into(holder.ivbanner);

        // A new click handler is set on every bind, so a reused holder always reports its current
        // item and not an earlier one.
        holder.ivbanner.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBannerItemClick(data);
            }
        });
    }

    public void setListener(BannerItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Looks up the image and title views once, when the holder is created, so binding does not
     * search the layout again.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivbanner;
        public TextView tvbanner;

        public BannerViewHolder(View view) {
            super(view);
            this.ivbanner = view.findViewById(R.id.iv_banner);
            this.tvbanner = view.findViewById(R.id.tv_banner);
        }
    }

    public interface BannerItemClickListener {

        void onBannerItemClick(News news);

    }

}
