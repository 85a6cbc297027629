/*
 * Connects InteractViewModel's LiveData to the views. Comment batches are appended to a
 * CommentAdapter, a header is added once, and a divider follows whether any comments exist. The
 * hasMore flag gates further loads, and the count, post status and favourite state update the
 * interact bar. onViewCreated first builds the adapter, then starts the comment, count and
 * favourite loads. The paging offset is always the adapter's current item count.
 */
package cn.com.talrelix.interact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.FragmentInteractBinding;
import cn.com.talrelix.news.list.entity.News;
import cn.leancloud.LCObject;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.calbedor.library.fragment.DataBindingFragment;

/**
 * Inline section under a news item: the first comments, the comment count, a comment entry and a
 * favourite toggle. setNews must be called before the view is created, because onViewCreated reads
 * news directly. Without an interact bar or a refresh layout only the comments show.
 */
public class InteractFragment extends DataBindingFragment<InteractViewModel, FragmentInteractBinding> {
    private News news;
    private RefreshLayout refreshLayout;
    private CommentAdapter mCommentAdapter;
    /**
     * Starts true so the first loadComments call always queries. It becomes false only when the
     * view model reports a short page.
     */
    private boolean hasMore = true;
    private View interactBar;


    /**
     * Goes through the manager's FragmentFactory, so a custom factory can supply the instance.
     * setNews still has to be called on the result.
     */
    public static InteractFragment getInstance(FragmentManager fragmentManager) {
        return (InteractFragment) fragmentManager.getFragmentFactory()
                .instantiate(InteractFragment.class.getClassLoader(), InteractFragment.class.getCanonicalName());
    }

    //=====抽象方法实现==========//

    @Override
    protected Class<InteractViewModel> getViewModelClass() {
        return InteractViewModel.class;
    }

    @Override
    protected void observeLiveData() {
        viewModel.getComments().observe(this, comments -> {
            // A non-empty batch is appended when items already exist, and otherwise replaces the
            // list. This keeps repeated load-more calls cumulative.
            if (comments != null && comments.size() != 0) {
                if (mCommentAdapter.getData() != null && mCommentAdapter.getData().size() > 0) {
                    mCommentAdapter.addData(comments);
                } else {
                    mCommentAdapter.setList(comments);
                }
                // The header is added on the first non-empty batch only, so a news item with no
                // comments shows no header.
                if (!mCommentAdapter.hasHeaderLayout()) mCommentAdapter.addHeaderView(getCommentHeader());
                if (refreshLayout != null) refreshLayout.finishLoadMore();
            } else if (refreshLayout != null) {
                // If an empty batch arrives while the list is still empty, load-more is switched
                // off entirely. If it arrives after earlier pages, the list is marked as having no
                // more data.
                if (mCommentAdapter.getData() != null && mCommentAdapter.getData().size() == 0)
                    refreshLayout.setEnableLoadMore(false);
                else refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (mCommentAdapter.getData() != null && mCommentAdapter.getData().size() > 0) {
                binding.vDivider.setVisibility(View.VISIBLE);
            } else {
                binding.vDivider.setVisibility(View.GONE);
            }
        });
        viewModel.getHasMore().observe(this, val -> hasMore = val);
        viewModel.getCommentCount().observe(this, commentCount -> {
            if (interactBar == null) return;
            TextView collect = interactBar.findViewById(R.id.tv_comment_count);
            // A count of zero shows blank text rather than "0".
            collect.setText(commentCount > 0 ? String.valueOf(commentCount) : "");
        });
        viewModel.getCommentStatus().observe(this, val -> {
            // The start status shows a centred loading view with the message. Success and failure
            // both dismiss it and show the message as a toast.
            if (val.status == InteractViewModel.CommentStatus.COMMENT_START) {
                showLoadingCenter(val.msg);
            } else {
                dismissLoadingCenter();
                ToastUtils.showLong(val.msg);
            }
        });
        viewModel.getCollectionStatus().observe(this, this::setCollectionStatus);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter has to exist before loadComments, because that method reads its data size
        // for the offset.
        binding.rvComment.setAdapter(mCommentAdapter = new CommentAdapter());
        loadComments();
        viewModel.loadCommentCount(news);
        viewModel.loadCollectionStatus(news);
        if (interactBar == null) return;
        interactBar.findViewById(R.id.tv_comment).setOnClickListener(v -> {
            // Logged-out users get no feedback here, unlike the favourite button below, which
            // shows a toast.
            if (LCUser.getCurrentUser() == null) {
                return;
            }
            new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(
                    new CommentInputPopup(getContext(), s -> viewModel.commitComment(this.news, s))).show();
        });
        // Policy "0" hides the comment entry. This matches commitComment in the view model, which
        // refuses to save under that policy.
        if (news.getCommentPolicy().equals("0")) {
            interactBar.findViewById(R.id.tv_comment).setVisibility(View.INVISIBLE);
            interactBar.findViewById(R.id.rl_comment).setVisibility(View.INVISIBLE);
        } else {
            interactBar.findViewById(R.id.tv_comment).setVisibility(View.VISIBLE);
            interactBar.findViewById(R.id.rl_comment).setVisibility(View.VISIBLE);
        }
        interactBar.findViewById(R.id.iv_collect).setOnClickListener(v -> {
            if (LCUser.getCurrentUser() == null) {
                ToastUtils.showLong("请先登录");
                return;
            }
            // The view model decides between adding and removing from the favourite record it
            // currently holds.
            viewModel.commitCollectionStatus(this.news);
        });
    }

    //==========public====================

    public void loadComments() {
        if (hasMore) {
            // With the view model's page size of 5, after 10 loaded comments the next query skips
            // 10.
            viewModel.loadComments(this.news, mCommentAdapter.getData().size());
        }
    }

    public void setNews(News news) {
        this.news = news;
    }

    //===============private==============//

    private View getCommentHeader() {
        return LayoutInflater.from(getContext()).inflate(R.layout.interact_layout_comment_header, null);
    }

    private void setCollectionStatus(LCObject o) {
        if (interactBar != null) {
            ImageView collect = interactBar.findViewById(R.id.iv_collect);
            // A non-null object means a Favour record exists for this user and document.
            if (o != null) {
                collect.setImageResource(R.drawable.interact_ic_collected);
            } else {
                collect.setImageResource(R.drawable.interact_ic_collect_none);
            }
        }
    }

    //=============其他====

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact;
    }
}
