/*
 * Bottom bar for a news item that shows its comment count and favourite state and offers
 * commenting, favouriting and opening the comment list. It reads the News item from its arguments,
 * asks InteractBarViewModel to load the count and favourite state, and redraws from the view
 * model's LiveData. The click handlers are bound through the clicker variable, and the comment and
 * favourite actions require a logged-in user.
 */
package cn.com.talrelix.interact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.com.talrelix.R;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.databinding.InteractLayoutBarBinding;
import cn.com.talrelix.news.list.entity.News;
import cn.leancloud.LCObject;
import cn.leancloud.LCUser;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.calbedor.library.fragment.DataBindingFragment;
import com.calbedor.library.skin.SkinHelper;

public class InteractBarFragment extends DataBindingFragment<InteractBarViewModel, InteractLayoutBarBinding> {

    private News news;

    /**
     * The bundle should carry a serialized News under News' simple class name, which is the key
     * onViewCreated reads.
     */
    public static InteractBarFragment getInstance(Bundle bundle) {
        InteractBarFragment fragment = new InteractBarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interact_layout_bar;
    }

    @Override
    protected Class<InteractBarViewModel> getViewModelClass() {
        return InteractBarViewModel.class;
    }

    @Override
    protected void observeLiveData() {
        viewModel.getCommentCount().observe(this, integer -> {
            // A zero count leaves the label blank instead of showing 0.
            binding.tvCommentCount.setText(integer>0 ? String.valueOf(integer) : "");
        });
        viewModel.getCommentStatus().observe(this, new Observer<InteractBarViewModel.CommentStatus>() {
            @Override
            public void onChanged(InteractBarViewModel.CommentStatus status) {
                // Every status, whether start, success or failure, is shown as a long toast with
                // its message.
                if (status.status == InteractBarViewModel.CommentStatus.COMMENT_START) {
                    ToastUtils.showLong(status.msg);
                } else {
                    ToastUtils.showLong(status.msg);
                }
            }
        });
        viewModel.getCollectionStatus().observe(this, object -> {
            setCollectionStatus(object);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClicker(this);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());

        if (getArguments() != null) {
            // Without a News argument the bar loads nothing and keeps its layout defaults.
            news = (News) getArguments().getSerializable(News.class.getSimpleName());

            if (news != null) {
                viewModel.loadCommentCount(news);
                viewModel.loadCollectionStatus(news);

                // Policy "0" hides both comment views with INVISIBLE, so they keep their space in
                // the bar.
                if (news.getCommentPolicy().equals("0")) {
                    binding.tvComment.setVisibility(View.INVISIBLE);
                    binding.rlComment.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvComment.setVisibility(View.VISIBLE);
                    binding.rlComment.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void onComment(View view) {
        // A logged-out user gets a login prompt toast and no popup.
        if (LCUser.getCurrentUser() == null) {
            ToastUtils.showLong("请先登录");
            return;
        }
        // The popup opens with the keyboard up, and its committed text goes to commitComment
        // together with this fragment's news item.
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(new CommentInputPopup(getContext(), content -> viewModel.commitComment(news, content)))
                .show();
    }

    public void onCollect(View view) {
        if (LCUser.getCurrentUser() == null) {
            ToastUtils.showLong("请先登录");
            return;
        }
        // Toggles the favourite: the view model saves or deletes a record based on the state it
        // last loaded.
        viewModel.commitCollectionStatus(news);

    }

    public void onCommentList(View view) {
        Intent intent = new Intent(getContext(), WrapperActivity.class);
        // WrapperActivity receives the fragment class name and its argument bundle under these two
        // keys, and the list fragment gets the same News entry this bar uses.
        intent.putExtra("WrapFragment", InteractCommentListFragment.class.getCanonicalName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(News.class.getSimpleName(), news);
        intent.putExtra("BundleFragment", bundle);
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * A non-null record means the current user has favourited this item; null means they have not.
     */
    private void setCollectionStatus(LCObject object) {
        if (object != null) {
            binding.ivCollect.setImageResource(R.drawable.interact_ic_collected);
        } else {
            binding.ivCollect.setImageResource(R.drawable.interact_ic_collect_none);
        }
    }

}
