/*
 * Lets the user type feedback and saves it as a LeanCloud Feedback object whose type is "Android",
 * showing a centred loading state while it saves. The layout calls onSubmit and onBack through the
 * clicker bound to this fragment. A successful save closes the host activity, while a failure
 * keeps the screen open and shows the error message in a toast.
 */
package cn.com.talrelix.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.databinding.MineFragmentFeedbackBinding;
import cn.leancloud.LCObject;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineFeedbackFragment extends BaseImmersionFragment<MineViewModel, MineFragmentFeedbackBinding> {

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(getBinding().topHolder)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected Class<MineViewModel> getViewModelClass() {
        return MineViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());
        binding.setClicker(this);
    }

    /**
     * There is nothing to observe, because the save result is handled directly in the subscriber
     * below.
     */
    @Override
    protected void observeLiveData() {

    }

    public void onSubmit(View view) {
        // Only zero-length text is rejected. Text made only of spaces is submitted.
        if (TextUtils.isEmpty(getBinding().etFeedback.getText().toString())) {
            ToastUtils.showLong("请输入内容");
        } else {
            showLoadingCenter("正在提交...");
            LCObject newFeedback = new LCObject("Feedback");
            // The text is read again at save time, so it is what the field holds when the button
            // is pressed.
            newFeedback.put("content", getBinding().etFeedback.getText().toString());
            newFeedback.put("type", "Android");
            newFeedback.saveInBackground().subscribe(new Observer<LCObject>() {
                @Override
                public void onNext(LCObject lcObject) {
                    // Each outcome dismisses the loading state before showing its toast.
                    dismissLoadingCenter();
                    ToastUtils.showLong("提交成功");
                    // getActivity() is null once the fragment is detached, and then the finish is
                    // skipped.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoadingCenter();
                    ToastUtils.showLong("提交失败: " + e.getMessage());
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(Disposable d) {
                }
            });
        }
    }

    public void onBack(View view) {
        // Closes the host activity only while the fragment is attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_feedback;
    }
}
