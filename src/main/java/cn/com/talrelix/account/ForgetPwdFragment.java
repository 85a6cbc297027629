/*
 * Drives the "forgot password" screen through two actions that the layout calls through the
 * binding's clicker variable. onVerificationCode checks the phone number, requests a login SMS
 * code, and starts a 60-second countdown that locks the code button. onComplete checks the phone,
 * code and password, then chains sign-in by phone and code with saving the new password on the
 * returned user. On success it finishes the activity; on failure it shows a message for two
 * seconds. The countdown timer is created with each view and cancelled when the view is destroyed.
 */
package cn.com.talrelix.account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.databinding.FragmentForgetPwdBinding;
import cn.leancloud.LCObject;
import cn.leancloud.LCUser;
import cn.leancloud.types.LCNull;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 忘记密码: a login SMS code is sent to the phone; the phone and code sign the user in, then the new
 * password is saved on that user.
 */
public class ForgetPwdFragment extends BaseImmersionFragment<BaseViewModel, FragmentForgetPwdBinding> {

    /**
     * Cooldown between code requests: 60000 ms, the 60 seconds in the wait toast.
     */
    private static final long MILLS_IN_FUTURE = 60000L;
    /**
     * One tick per second of the countdown.
     */
    private static final long COUNT_DOWN_INTERVAL = 1000L;

    /**
     * Shared by the click handlers; its isOn flag is the cooldown lock, read in onVerificationCode
     * and set in onWaitVerificationCode.
     */
    private VerificationTimer timer;

    @Override
    public void initImmersionBar() {
        // Pads the status bar through binding.topHolder and colours it with the primary colour.
        ImmersionBar.with(this).statusBarView(binding.topHolder).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    protected void observeLiveData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());
        binding.setClicker(this);

        // Rebuilt for each new view, because it holds that view's code button.
        timer = new VerificationTimer(MILLS_IN_FUTURE, COUNT_DOWN_INTERVAL, binding.btnVerificationCode);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so it no longer updates the button of a view that is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * 返回
     */
    public void onBack(View view) {
        // Closes the whole host activity, not just this fragment.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private boolean checkPhone() {
        // Empty input is checked before the format, so each case gets its own toast.
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtils.showLong("手机号码不能为空");
            return false;
        }
        if (!RegexUtils.isMobileExact(binding.etPhone.getText())) {
            ToastUtils.showLong("手机号码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 验证码
     */
    public void onVerificationCode(View view) {
        if (!checkPhone()) return;
        // A second tap during the cooldown only shows a toast and sends no request.
        if (timer.isOn) {
            ToastUtils.showLong("验证码60秒请求一次，请稍等");
            return;
        }
        // The countdown starts on subscription, before the server answers, so repeated taps are
        // blocked immediately.
        LCUser.requestLoginSmsCodeInBackground(binding.etPhone.getText().toString())
                .doOnSubscribe(disposable -> onWaitVerificationCode())
                .subscribe(new Observer<LCNull>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LCNull lcNull) {
                        ToastUtils.showLong("验证码已发送");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("TAG", "Result: Failed to send reset code. Reason: " + throwable.getMessage());
                        // On failure the timer's finish handler runs at once, instead of after the
                        // full 60 seconds.
                        timer.onFinish();
                        ToastUtils.showLong("验证码发送失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 重置密码
     */
    public void onComplete(View view) {
        if (!checkPhone()) return;
        String code = binding.etVerificationCode.getText().toString();
        String pwd = binding.etPwd.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("密码不能为空");
            return;
        }
        // The bounds are inclusive: a 5-character password is rejected, and 6 or 16 characters
        // pass.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showLong("密码长度不正确");
            return;
        }
        showLoadingCenter("重置密码中");
        // Sign-in comes first, and the password is set on the user it returns; a failure in either
        // step reaches onError, and onNext fires only after the save.
        LCUser.signUpOrLoginByMobilePhoneInBackground(binding.etPhone.getText().toString(), code).flatMap(user -> {
            user.setPassword(pwd);
            return user.saveInBackground();
        }).subscribe(new Observer<LCObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LCObject user) {
                // The loading dialog is closed before the activity finishes.
                dismissLoadingCenter();
                ToastUtils.showLong("重置成功");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("TAG", "Result: Failed to reset password. Reason: " + throwable.getMessage());
                // The failure text reuses the loading dialog, which a Handler on the current
                // thread closes after 2000 ms.
                showLoadingCenter("重置密码失败");
                new Handler().postDelayed(() -> ForgetPwdFragment.this.dismissLoadingCenter(), 2000L);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void onWaitVerificationCode() {
        // The check stops a second subscription from restarting a countdown that is already
        // running.
        if (!timer.isOn) {
            timer.isOn = true;
            binding.btnVerificationCode.setEnabled(false);
            timer.start();
        }
    }
}
