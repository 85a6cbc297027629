/*
 * Feeds News items to a hot-topics banner through data binding. Each page receives the item, the
 * current skin view model and the current typeface, all read again on every bind, so a page that
 * is bound again picks up the latest skin and font.
 */
package cn.com.talrelix.news.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.talrelix.databinding.NewsItemHotSubBinding;
import cn.com.talrelix.news.list.entity.News;

import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewsHotBannerAdapter extends BannerAdapter<News, NewsHotBannerAdapter.HotHolder> {

    public NewsHotBannerAdapter(List<News> datas) {
        super(datas);
    }

    @Override
    public HotHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HotHolder(NewsItemHotSubBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(HotHolder holder, News data, int position, int size) {
        holder.getBinding().setNews(data);
        holder.getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());
        holder.getBinding().setFont(FontHelper.getCurrentTypeface());
        // executePendingBindings applies the new variables right away instead of on the next
        // frame, so a reused page does not briefly show the previous item.
        holder.mBinding.executePendingBindings();
    }

    /**
     * Keeps the generated binding so onBindView can set variables without looking up views.
     */
    static class HotHolder extends RecyclerView.ViewHolder {

        private NewsItemHotSubBinding mBinding;

        public HotHolder(NewsItemHotSubBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public NewsItemHotSubBinding getBinding() {
            return mBinding;
        }
    }
}
