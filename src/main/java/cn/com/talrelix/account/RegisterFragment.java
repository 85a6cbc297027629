/*
 * Runs the registration screen. It checks the typed fields, asks for an SMS code, verifies that
 * code, and only then calls RegisterViewModel.doRegister. The view model's status LiveData drives
 * what the screen shows: a loading overlay, a toast, or closing the host activity. A
 * VerificationTimer is created in onViewCreated and shared with onVerificationCode through its
 * isOn flag, which enforces a 60-second cooldown on code requests. So the view must be created
 * before any click handler runs, and the timer is cancelled in onDestroyView.
 */
package cn.com.talrelix.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.databinding.FragmentRegisterBinding;
import cn.com.talrelix.detail.WebViewActivity;
import cn.leancloud.sms.LCSMS;
import cn.leancloud.sms.LCSMSOption;
import cn.leancloud.types.LCNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends BaseImmersionFragment<RegisterViewModel, FragmentRegisterBinding> {

    /**
     * Cooldown after a code request: 60 seconds in total, with the button label refreshed once per
     * second.
     */
    private static final long MILLS_IN_FUTURE = 60000L;
    private static final long COUNT_DOWN_INTERVAL = 1000L;

    /**
     * Created in onViewCreated, so it is null until the view exists. onVerificationCode and
     * onWaitVerificationCode use its isOn flag to decide whether a new code may be requested.
     */
    private VerificationTimer timer;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(binding.topHolder).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected Class<RegisterViewModel> getViewModelClass() {
        return RegisterViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void observeLiveData() {
        // Maps each RegisterStatus code to screen feedback. Status values not listed here are
        // ignored.
        viewModel.getRegisterStatus().observe(this, registerStatus -> {
            switch (registerStatus.status) {
                case RegisterViewModel.RegisterStatus.REGISTER_START:
                    showLoadingCenter(registerStatus.msg);
                    break;
                // On success the message is shown as a toast and the host activity is closed.
                // getActivity() returns null once the fragment is detached, so finish is then
                // skipped.
                case RegisterViewModel.RegisterStatus.REGISTER_SUCCESS:
                    ToastUtils.showLong(registerStatus.msg);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    break;
                case RegisterViewModel.RegisterStatus.REGISTER_FAILED:
                    // A failure reuses the loading overlay to show the error text, then hides it
                    // after 2 seconds.
                    showLoadingCenter(registerStatus.msg);
                    new Handler().postDelayed(() -> RegisterFragment.this.dismissLoadingCenter(), 2000L);
                    break;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        binding.setFont(FontHelper.getCurrentTypeface());
        binding.setClicker(this);

        // Bound to the verification button so that the countdown can rewrite its label and
        // re-enable it when time runs out.
        timer = new VerificationTimer(MILLS_IN_FUTURE, COUNT_DOWN_INTERVAL, binding.btnVerificationCode);
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks so the timer no longer updates a button whose view has been
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * 返回
     */
    public void onBack(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 注册
     */
    public void onRegister(View view) {
        // Checks run in a fixed order: password, phone, code, then agreement checkbox. The first
        // failing check shows a toast and stops. The password length must be 6 to 16 inclusive, so
        // 5 characters is rejected and 16 is accepted.
        if (TextUtils.isEmpty(binding.etPwd.getText().toString())) {
            ToastUtils.showLong("密码不能为空");
            return;
        }
        int pwdLength = binding.etPwd.getText().toString().length();
        if (pwdLength < 6 || pwdLength > 16) {
            ToastUtils.showLong("密码长度不正确");
            return;
        }
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtils.showLong("手机号码不能为空");
            return;
        }
        if (!RegexUtils.isMobileExact(binding.etPhone.getText())) {
            ToastUtils.showLong("手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(binding.etVerificationCode.getText().toString())) {
            ToastUtils.showLong("验证码不能为空");
            return;
        }
        if (!binding.cb.isChecked()) {
            ToastUtils.showLong("请阅读注册协议");
            return;
        }
        // The overlay stays up until the view model reports a status, or until the verification
        // error path hides it.
        showLoadingCenter("验证短信码...");
        // Takes the code first and the phone number second. Registration only starts when
        // verification emits a result.
        LCSMS.verifySMSCodeInBackground(binding.etVerificationCode.getText().toString(), binding.etPhone.getText().toString()).subscribe(new Observer<LCNull>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LCNull lcNull) {
                Log.d("TAG", "Result: Successfully verified the number.");
                // The phone number is passed as the user name and userId is null. Fields are read
                // again here, so edits made during verification are what get submitted.
                viewModel.doRegister(null, binding.etPhone.getText().toString(), binding.etPwd.getText().toString());
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d("TAG", "Result: Failed to verify the number. Reason: " + throwable.getMessage());
                // A rejected code is shown in the overlay for 2 seconds, and no registration is
                // attempted.
                showLoadingCenter("短信验证码验证失败");
                new Handler().postDelayed(() -> RegisterFragment.this.dismissLoadingCenter(), 2000L);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取注册的json
     */
    private String getRegisterJson() {
        // Collects the form fields into a JSON string. Any JSONException makes it return an empty
        // string instead of partial JSON.
        JSONObject object = new JSONObject();

        try {
            object.put("username", binding.etName.getText().toString());
            object.put("password", binding.etPwd.getText().toString());
            // Sends a fixed question id of 0 and an empty answer.
            object.put("questionid", 0);
            object.put("answer", "");
            object.put("phone", binding.etPhone.getText().toString());
            object.put("smsCode", binding.etVerificationCode.getText().toString());
            object.put("email", binding.etEmail.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

        return object.toString();
    }

    /**
     * 注册协议
     */
    public void onProtocol(View view) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The agreement page address is the repository portal plus a fixed path.
        intent.putExtra("FragmentUrl", BaseRepository.getPortal() + "/zsya/jt/Licence/index.html");
        // The activity is started only while the fragment is attached to a context.
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * 验证码
     */
    public void onVerificationCode(View view) {
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtils.showLong("手机号码不能为空");
            return;
        }
        if (!RegexUtils.isMobileExact(binding.etPhone.getText())) {
            ToastUtils.showLong("手机号码格式不正确");
            return;
        }
        // isOn is set by onWaitVerificationCode and cleared by VerificationTimer.onFinish, so a
        // second request within 60 seconds is refused here.
        if (timer.isOn) {
            ToastUtils.showLong("验证码60秒请求一次，请稍等");
            return;
        }
        LCSMSOption option = new LCSMSOption();
        option.setTtl(10);
        option.setApplicationName(AppUtils.getAppName());
        option.setOperation("注册");
        // doOnSubscribe starts the countdown as soon as the request is subscribed, before its
        // result arrives. A request that fails still locks the button for the full minute.
        LCSMS.requestSMSCodeInBackground(binding.etPhone.getText().toString(), option).doOnSubscribe(disposable -> RegisterFragment.this.onWaitVerificationCode())
                .subscribe(new Observer<LCNull>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LCNull lcNull) {
                        Log.d("TAG", "Result: Successfully sent verification code.");
                        ToastUtils.showLong("验证码已发送");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("TAG",
                                "Result: Failed to send verification code. Reason: "
                                        + throwable.getMessage());
                        ToastUtils.showLong("验证码发送失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onWaitVerificationCode() {
        // The guard keeps a running countdown from being restarted.
        if (!timer.isOn) {
            timer.isOn = true;
            // The button stays disabled until VerificationTimer.onFinish enables it again.
            binding.btnVerificationCode.setEnabled(false);
            timer.start();
        }
    }
}
