/*
 * Renders a mixed news feed in which each entry is either a single News or a List of News shown as
 * a banner. The delegate picks a view type for each entry, and each view type maps to one layout.
 * Each holder gets a data binding when it is created. convert then fills that binding by view
 * type, setting the news, the skin view model, the typeface and the context, and runs the pending
 * bindings. Types 100 and 101 keep their child items in extrasNews and pass them to nested
 * banners, whose clicks go to NewsClicker.
 */
package cn.com.talrelix.news.list;

import androidx.databinding.DataBindingUtil;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.NewsItemBannerBinding;
import cn.com.talrelix.databinding.NewsItemHotBinding;
import cn.com.talrelix.databinding.NewsItemImgSingleBinding;
import cn.com.talrelix.databinding.NewsItemImgTripleBinding;
import cn.com.talrelix.databinding.NewsItemSubjectBinding;
import cn.com.talrelix.databinding.NewsItemTxtBinding;
import cn.com.talrelix.databinding.NewsItemTxtImgBinding;
import cn.com.talrelix.databinding.NewsItemVideoBinding;
import cn.com.talrelix.databinding.NewsItemWechatBinding;
import cn.com.talrelix.databinding.NewsItemZhuantiBinding;
import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.news.list.entity.NewsType;
import cn.com.talrelix.util.TitleUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

import java.util.Date;
import java.util.List;

public class NewsListAdapter extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {
    public NewsListAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Object>() {
            @Override
            public int getItemType(List<?> data, int position) {
                // A List entry is always a banner of type 0. This check comes before the cast
                // below, so only non-list entries are cast to News; any other object type would
                // fail that cast.
                if (data.get(position) instanceof List) {
                    //非单个新闻，banner
                    return 0;
                } else {
                    News news = (News) data.get(position);
                    // A docType found in NewsType.newsSet is used as the view type as is; any
                    // other docType falls back to 1, the plain-text layout. For example, a docType
                    // of 4 maps to news_item_img_single only if newsSet holds 4.
                    return NewsType.newsSet.contains(news.getDocType()) ? news.getDocType() : 1;
                }
            }
        });
        // Guards the registration below, which is skipped when no delegate is set.
        if (getMultiTypeDelegate() != null) {
            // Types 100 and 101 match the docTypes that NewsListViewModel.packData gives to the
            // hot and zhuanti wrapper items it builds.
            getMultiTypeDelegate().addItemType(0, R.layout.news_item_banner)
                    .addItemType(1, R.layout.news_item_txt)
                    .addItemType(2, R.layout.news_item_txt_img)
                    .addItemType(3, R.layout.news_item_img_triple)
                    .addItemType(4, R.layout.news_item_img_single)
                    .addItemType(5, R.layout.news_item_subject)
                    .addItemType(6, R.layout.news_item_wechat)
                    .addItemType(100, R.layout.news_item_hot)
                    .addItemType(7, R.layout.news_item_video)
                    .addItemType(101, R.layout.news_item_zhuanti);

        }
    }
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Creates the data binding for the holder's root view once per holder. convert later
        // fetches it through holder.getBinding(), and every branch there does nothing when that
        // returns null.
        DataBindingUtil.bind(viewHolder.itemView);
    }
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        decorateItemByType(holder, item);
    }

    /**
     * 根据条目类型设置不同样式
     *
     * @param holder holder
     * @param item   item
     */
    private void decorateItemByType(BaseViewHolder holder, Object item) {
        if (item instanceof List) {
            NewsItemBannerBinding binding = holder.getBinding();
            if (binding != null) {
                // The unchecked cast holds because getItemType sends only List entries here, and
                // packData only inserts topic_datas lists.
                List<News> list = (List<News>) item;
                // A rebind with the same list leaves the banner running; a new list replaces it.
                if (binding.getList() != list) {
                    binding.setList(list);
                }
                // Evaluates the binding now instead of on the next frame, before the font pass
                // walks the TextViews under the root.
                binding.executePendingBindings();
                FontHelper.traverseForTextView(binding.getRoot(), FontHelper.getSpFont());
            }
            return;
        }
        News news = (News) item;
        // Switches on the holder's view type, not on news.getDocType(), so a docType that fell
        // back to 1 reaches the default branch.
        switch (holder.getItemViewType()) {
            case 2:
                NewsItemTxtImgBinding txtImgBinding = holder.getBinding();
                if (txtImgBinding != null) {
                    txtImgBinding.setNews(news);
                    txtImgBinding.setSkinViewModel(SkinHelper.getSkinViewModel());
                    txtImgBinding.setFont(FontHelper.getCurrentTypeface());
                    txtImgBinding.setCtx(txtImgBinding.getRoot().getContext());
                    txtImgBinding.executePendingBindings();
                }
                break;
            // The hot wrapper News carries no content of its own, so setNews is not called; only
            // its extrasNews are shown, in the banner below.
            case 100:
                NewsItemHotBinding hotBinding = holder.getBinding();
                if (hotBinding != null) {
                    hotBinding.setSkinViewModel(SkinHelper.getSkinViewModel());
                    hotBinding.setFont(FontHelper.getCurrentTypeface());
                    hotBinding.setCtx(hotBinding.getRoot().getContext());
                    // The date shown is the device's current date, formatted as year, month and
                    // day and wrapped in brackets, not a date taken from the news item.
                    hotBinding.executePendingBindings();
                    //设置日期
                    hotBinding.tvTime.setText("【" + TimeUtils.date2String(new Date(), "yyyy年MM月dd日") + "】");
                    //设置banner，纵向滚动
                    hotBinding.banner
                            .setAdapter(new NewsHotBannerAdapter(news.getExtrasNews()))
                            .setOrientation(1)
                            .setOnBannerListener((data, position) -> {
                                // Banner items come from extrasNews, so the data cast to News
                                // holds; the adapter's context is used to open the item.
                                NewsClicker.onNewsClick(getContext(), (News) data);
                            });
                }
                break;
            case 6:
                NewsItemWechatBinding weChatBinding = holder.getBinding();
                if (weChatBinding != null) {
                    weChatBinding.setNews(news);
                    weChatBinding.setSkinViewModel(SkinHelper.getSkinViewModel());
                    weChatBinding.setFont(FontHelper.getCurrentTypeface());
                    weChatBinding.setCtx(weChatBinding.getRoot().getContext());
                    weChatBinding.executePendingBindings();
                }
                break;
            // Unlike the other branches, this one sets neither the news nor the context; only the
            // skin, the font and the banner are bound.
            case 101:
                NewsItemZhuantiBinding zhuantiBinding = holder.getBinding();
                if (zhuantiBinding != null) {
                    zhuantiBinding.setSkinViewModel(SkinHelper.getSkinViewModel());
                    zhuantiBinding.setFont(FontHelper.getCurrentTypeface());
                    zhuantiBinding.executePendingBindings();
                    //设置banner
                    zhuantiBinding.banner
                            .setAdapter(new NewsZhuantiBannerAdapter(news.getExtrasNews()))
                            .setBannerGalleryEffect(18, 10)
                            .setOnBannerListener((data, position) -> {
                                // Uses the same click path as the hot banner.
                                NewsClicker.onNewsClick(getContext(), (News) data);
                            });
                }
                break;
            case 5:
                NewsItemSubjectBinding subjectBinding = holder.getBinding();
                if (subjectBinding != null) {
                    subjectBinding.setNews(news);
                    subjectBinding.setSkinViewModel(SkinHelper.getSkinViewModel());
                    subjectBinding.setFont(FontHelper.getCurrentTypeface());
                    subjectBinding.setCtx(subjectBinding.getRoot().getContext());
                    subjectBinding.executePendingBindings();
                }
                break;
            // The title height limit is twice the px_41 dimension, truncated to int before
            // doubling. For example, 41.5 px becomes 41, giving 82.
            case 4:
                NewsItemImgSingleBinding imgSingleBinding = holder.getBinding();
                if (imgSingleBinding != null) {
                    imgSingleBinding.setNews(news);
                    imgSingleBinding.setSkinViewModel(SkinHelper.getSkinViewModel());
                    imgSingleBinding.setFont(FontHelper.getCurrentTypeface());
                    imgSingleBinding.setCtx(imgSingleBinding.getRoot().getContext());
                    imgSingleBinding.executePendingBindings();
                    //设置标题行数
                    TitleUtil.decorateListTitleLines(
                            imgSingleBinding.tvNewsTitle,
                            news.getDocTitle(),
                            2 * (int) Utils.getApp().getResources().getDimension(R.dimen.px_41));
                }
                break;
            case 7:
                NewsItemVideoBinding videoBinding = holder.getBinding();
                if (videoBinding != null) {
                    videoBinding.setNews(news);
                    videoBinding.setSkinViewModel(SkinHelper.getSkinViewModel());
                    videoBinding.setFont(FontHelper.getCurrentTypeface());
                    videoBinding.setCtx(videoBinding.getRoot().getContext());
                    videoBinding.executePendingBindings();
                    //设置标题行数
                    TitleUtil.decorateListTitleLines(
                            videoBinding.tvNewsTitle,
                            news.getDocTitle(),
                            2 * (int) Utils.getApp().getResources().getDimension(R.dimen.px_41));
                }
                break;
            case 3:
                NewsItemImgTripleBinding imgTripleBinding = holder.getBinding();
                if (imgTripleBinding != null) {
                    imgTripleBinding.setNews(news);
                    imgTripleBinding.setSkinViewModel(SkinHelper.getSkinViewModel());
                    imgTripleBinding.setFont(FontHelper.getCurrentTypeface());
                    imgTripleBinding.setCtx(imgTripleBinding.getRoot().getContext());
                    imgTripleBinding.executePendingBindings();
                    //设置标题行数
                    TitleUtil.decorateListTitleLines(
                            imgTripleBinding.tvNewsTitle,
                            news.getDocTitle(),
                            2 * (int) Utils.getApp().getResources().getDimension(R.dimen.px_41));
                }
                break;
            // Handles type 1 and any view type without a case of its own; type 0 never gets here
            // because banners return earlier.
            default:
                NewsItemTxtBinding txtBinding = holder.getBinding();
                if (txtBinding != null) {
                    txtBinding.setNews(news);
                    txtBinding.setSkinViewModel(SkinHelper.getSkinViewModel());
                    txtBinding.setFont(FontHelper.getCurrentTypeface());
                    txtBinding.setCtx(txtBinding.getRoot().getContext());
                    txtBinding.executePendingBindings();
                    //设置标题行数
                    TitleUtil.decorateListTitleLines(
                            txtBinding.tvNewsTitle,
                            news.getDocTitle(),
                            2 * (int) Utils.getApp().getResources().getDimension(R.dimen.px_41));
                }
                break;
        }
    }
}
