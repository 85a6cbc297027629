/*
 * Shows the user's points and the points rules. After the status bar and bindings are set up, it
 * asks MinePointViewModel to fetch both, and the view model is bound to the layout.
 */
package cn.com.talrelix.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.databinding.MineFragmentPointBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

public class MinePointFragment extends BaseImmersionFragment<MinePointViewModel, MineFragmentPointBinding> {
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(getBinding().topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected Class<MinePointViewModel> getViewModelClass() {
        return MinePointViewModel.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a navigation bar present, the scroll view's bottom margin grows by the bar's height
        // so its end is not covered. The cast requires sv's parent to be a LinearLayout.
        if (ImmersionBar.hasNavigationBar(this)){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.sv.getLayoutParams();
            layoutParams.bottomMargin = ImmersionBar.getNavigationBarHeight(this);
            binding.sv.setLayoutParams(layoutParams);
        }
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());
        binding.setViewModel(viewModel);

        // Both requests start each time the view is created, so a recreated view fetches again.
        viewModel.loadPointRules();
        viewModel.loadMyPoints();
    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_point;
    }
}
