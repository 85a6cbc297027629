/*
 * Resets a password through phone verification. getCode checks the number, disables the code
 * button, starts a 60-second countdown on it and requests a login SMS code. doSignUp logs in with
 * the number and code, sets the new password on the returned user and saves it, then posts the
 * user's authData and the password to the portal's reset endpoint. The isFinish flag and timer are
 * shared by getCode, the countdown and onDestroy; isFinish stays false while a countdown runs,
 * which blocks a second code request.
 */
package cn.com.talrelix.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.utils.DialogUtil;
import cn.com.talrelix.utils.NumberUtil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.http.TRSHttpUtil;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.request.TRSHttpRequest;
import com.calbedor.utils.TRSToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetPswActivity extends BaseActivity {
    private TextView register_code_btn;
    private EditText register_name_edit, register_psw_edit, register_code_edit;
    private Button register_btn;
    private CountDownTimer timer;
    /**
     * True when no countdown is running; it starts true so that the first request is allowed.
     */
    private boolean isFinish = true;
    /**
     * One listener serves both buttons and dispatches by comparing the clicked view.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == register_code_btn) {
                getCode();
            } else if (v == register_btn) {
                doSignUp();
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpsw);

        register_code_btn = (TextView) getViewById(R.id.register_code_btn);
        register_btn = (Button) getViewById(R.id.register_btn);
        register_name_edit = (EditText) getViewById(R.id.register_name_edit);
        register_psw_edit = (EditText) getViewById(R.id.register_psw_edit);
        register_code_edit = (EditText) getViewById(R.id.register_code_edit);
        register_btn = (Button) getViewById(R.id.register_btn);
        register_btn.setOnClickListener(onClickListener);
        register_code_btn.setOnClickListener(onClickListener);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from updating the button after the screen is gone; timer is
        // still null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds a fresh 60-second timer that ticks every second and clears isFinish; getCode starts
     * it right after.
     */
    private void initTimer() {
        isFinish = false;
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59980 ms left shows 59.
                int s = (int) (millisUntilFinished / 1000);
                register_code_btn.setText(s + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                isFinish = true;
                // Makes the button clickable again after getCode disabled it.
                register_code_btn.setClickable(true);
                register_code_btn.setText("获取验证码");
            }
        };
    }

    private void getCode() {
        final String name = register_name_edit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            TRSToastUtil.getInstance().showToast("手机号码不能为空");
        } else if (!NumberUtil.isPhoneNumber(name)) {
            TRSToastUtil.getInstance().showToast("手机号码格式不正确");
        } else {
            register_code_btn.setClickable(false);
            // While a countdown is running nothing is sent, so the button cannot trigger a second
            // SMS request.
            if (isFinish) {
                initTimer();
                timer.start();
                AVUser.requestLoginSmsCodeInBackground(name, new RequestMobileCodeCallback() {
                    @Override
                    public void done(AVException e) {
                        if (e != null) {
                            try {
                                // On a failed request the countdown is cancelled and onFinish is
                                // called by hand, which re-enables the button and restores its
                                // label so the user can retry at once.
                                timer.cancel();
                                timer.onFinish();
                                TRSToastUtil.getInstance().showToast(e.getMessage() + "");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Validates the three fields in order and reports the first empty one; the password is not
     * checked for length or format.
     */
    private void doSignUp() {
        final String name = register_name_edit.getText().toString();
        final String code = register_code_edit.getText().toString();
        final String psw = register_psw_edit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            TRSToastUtil.getInstance().showToast("手机号码不能为空");
        } else if (TextUtils.isEmpty(code)) {
            TRSToastUtil.getInstance().showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(psw)) {
            TRSToastUtil.getInstance().showToast("密码不能为空");
        } else {
            DialogUtil.showProgress(this, "重置密码中");
            // The SMS code identifies and authenticates the user here; any failure ends with the
            // progress dialog closed and a failure toast.
            AVUser.signUpOrLoginByMobilePhoneInBackground(name, code, new LogInCallback<AVUser>() {
                @Override
                public void done(final AVUser avUser, AVException e) {
                    if (e != null) {
                        DialogUtil.dismissProgress();
                        TRSToastUtil.getInstance().showToast("重置密码失败");
                    } else {
                        // The new password is saved to the cloud user in the background without
                        // waiting for the result, and the portal request follows straight away.
                        avUser.setPassword(psw);
                        avUser.saveInBackground();
                        // The portal request carries the user's authData and the new password,
                        // packed as one JSON string in the "data" form field.
                        JSONObject object = avUser.getJSONObject("authData");
                        TRSHttpRequest.Builder builder = new TRSHttpRequest.Builder();
                        HashMap<String, String> params = new HashMap<>();
                        JSONObject data = new JSONObject();
                        try {
                            data.put("authData", object);
                            data.put("pass_new", psw);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        params.put("data", data.toString());
                        TRSHttpRequest request = builder.url(BaseRepository.getPortal() + "/ucenter/resetpass.do")
                                .params(params).method(1).build();
                        TRSHttpUtil.getInstance().loadString(request, new TRSStringHttpCallback() {
                            @Override
                            public void onResponse(String s) {
                                // Success is code 200 in the body, as for the user centre's login
                                // and register.
                                try {
                                    // A body without a numeric code reads as 0 and falls through
                                    // to the failure toast; a body that is not JSON throws and
                                    // ends the same way.
                                    if (new JSONObject(s).optInt("code", 0) == 200) {
                                        TRSToastUtil.getInstance().showToast("重置成功");
                                        finish();
                                        return;
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                                TRSToastUtil.getInstance().showToast("重置密码失败");
                            }

                            @Override
                            public void onError(String s) {
                                // Transport errors show the same message as a refused reset.
                                TRSToastUtil.getInstance().showToast("重置密码失败");
                            }
                        });
                        // Dismissed as soon as the request is issued, so the dialog does not wait
                        // for the portal's reply.
                        DialogUtil.dismissProgress();
                    }

                }
            });
        }

    }
}
