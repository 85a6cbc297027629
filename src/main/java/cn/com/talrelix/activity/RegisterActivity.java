/*
 * Registration screen that checks the phone, SMS code, password, user name, email and agreement
 * checkbox, then registers with the portal's user center over HTTP. The SMS code button requests a
 * code and starts a 60-second countdown that blocks further requests until it ends or the request
 * fails. A portal reply with code 200 leads to a login by phone and password. A successful login
 * sets a default gender, returns result 100 and closes the screen. loginUmeng builds a
 * community-SDK user from an AVUser's nickname, id and avatar.
 */
package cn.com.talrelix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.utils.DialogUtil;
import cn.com.talrelix.utils.NumberUtil;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.http.TRSHttpUtil;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.request.TRSHttpRequest;
import com.calbedor.utils.TRSToastUtil;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.AbsLoginImpl;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */

public class RegisterActivity extends BaseActivity {

    private EditText register_name_edit;
    private EditText register_phone_edit;
    private EditText register_email_edit;
    private EditText register_psw_edit;
    private EditText register_code_edit;
    private TextView register_code_btn;
    private TextView txt_protocol;
    private Button register_btn;
    private CheckBox checkBox;
    /**
     * One countdown per code request. It is created fresh in initTimer and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * False while a countdown runs. onFinish sets it back to true, and getCode sends a request
     * only while it is true.
     */
    private boolean isFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    private void initView() {
        checkBox = getViewById(R.id.checkBox);
        register_code_btn = getViewById(R.id.register_code_btn);
        register_btn = getViewById(R.id.register_btn);
        register_name_edit = getViewById(R.id.register_name_edit);
        register_psw_edit = getViewById(R.id.register_psw_edit);
        register_code_edit = getViewById(R.id.register_code_edit);
        register_phone_edit = getViewById(R.id.register_phone_edit);
        register_email_edit = getViewById(R.id.register_email_edit);
        register_btn = getViewById(R.id.register_btn);

        txt_protocol = getViewById(R.id.txt_protocol);
        txt_protocol.setOnClickListener(onClickListener);
        register_btn.setOnClickListener(onClickListener);
        register_code_btn.setOnClickListener(onClickListener);

    }

    /**
     * 获取验证码
     */
    private void getCode() {

        String userName = register_name_edit.getText().toString();
        String phoneNumber = register_phone_edit.getText().toString();
        String email = register_email_edit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            TRSToastUtil.getInstance().showToast("手机号码不能为空");
            return;
        }
        if (!NumberUtil.isPhoneNumber(phoneNumber)) {
            TRSToastUtil.getInstance().showToast("手机号码格式不正确");
            return;
        }
        // Disabled before the isFinish check, so the button stays unclickable during a running
        // countdown until onFinish re-enables it.
        register_code_btn.setClickable(false);
        if (isFinish) {
            initTimer();
            timer.start();
            AVOSCloud.requestSMSCodeInBackground(phoneNumber, new RequestMobileCodeCallback() {
                @Override
                public void done(AVException e) {
                    if (e != null) {//返回异常
                        try {
                            // On a failed SMS request, the countdown is stopped and onFinish is
                            // called by hand, which restores isFinish, clickability and the label
                            // at once.
                            timer.cancel();
                            timer.onFinish();
                            TRSToastUtil.getInstance().showToast("" + e.getMessage());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep calling onTick after the screen is closed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initTimer() {
        isFinish = false;
        // 60 s in total with a tick each second.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down. For example, 58,400 ms left shows 58.
                int s = (int) (millisUntilFinished / 1000);

                register_code_btn.setText(s + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                isFinish = true;
                register_code_btn.setClickable(true);
                register_code_btn.setText("获取验证码");
            }
        };
    }


    /**
     * 登陆友盟
     */
    private void loginUmeng(final AVUser avUser) {
        //账号登陆,授权
        LoginSDKManager.getInstance().addAndUse(new AbsLoginImpl() {
            @Override
            protected void onLogin(Context context, LoginListener listener) {
                CommUser user = new CommUser();
                String userName = avUser.getString("nickname");
                // The name is fitted to 2–20 characters. A one-letter name gets "XX" appended. A
                // name over 20 characters keeps only its first 19.
                if (userName.length() < 2) {
                    user.name = userName + "XX";
                } else if (userName.length() > 20) {
                    user.name = userName.substring(0, 19);
                } else {
                    user.name = userName;
                }
                user.id = avUser.getObjectId();
                user.iconUrl = avUser.getString("avatar");
                // Reports success straight away with code 200 and the user built from the AVUser
                // fields.
                listener.onComplete(200, user);
            }
        });
    }

    /**
     * 注册
     */
    private void doSignUp() {
        String userName = register_name_edit.getText().toString();
        String phoneNumber = register_phone_edit.getText().toString();
        String email = register_email_edit.getText().toString();
        String code = register_code_edit.getText().toString();
        String paw = register_psw_edit.getText().toString();
        // Checks run in this order and stop at the first failure, each with its own toast: phone,
        // code, password, then user name, email and agreement.
        if (TextUtils.isEmpty(phoneNumber)) {
            TRSToastUtil.getInstance().showToast("手机号码不能为空");
            return;
        }
        if (!NumberUtil.isPhoneNumber(phoneNumber)) {
            TRSToastUtil.getInstance().showToast("手机号码格式不正确");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            TRSToastUtil.getInstance().showToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(paw)) {
            TRSToastUtil.getInstance().showToast("密码不能为空");
            return;
        }
        int pawLength = paw.length();
        // The password must be 6 to 16 characters, both ends included. A 5-character password is
        // refused, and a 6-character one passes.
        if (pawLength < 6 || pawLength > 16) {
            TRSToastUtil.getInstance().showToast("密码长度不正确");
            return;
        }
        // In this else-if chain, only the final branch sends the request, so an empty name or an
        // unchecked agreement stops after its toast.
        if (TextUtils.isEmpty(userName)) {

            TRSToastUtil.getInstance().showToast("用户名不能为空");
        } else if (TextUtils.isEmpty(email)) {
            TRSToastUtil.getInstance().showToast("邮箱不能为空");
            return;
        } else if (!NumberUtil.checkEmail(email)) {
            TRSToastUtil.getInstance().showToast("邮箱格式不正确");
            return;
        } else if (!checkBox.isChecked()) {

            TRSToastUtil.getInstance().showToast("请阅读注册协议");

        } else {
            // The progress dialog is dismissed in both onResponse and onError.
            DialogUtil.showProgress(this, "正在注册");
            TRSHttpRequest request;
            TRSHttpRequest.Builder builder = new TRSHttpRequest.Builder();
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("username", userName);
                parameters.put("password", paw);
                // The security question id and answer are always sent as 0 and an empty string.
                parameters.put("questionid", 0);
                parameters.put("answer", "");
                parameters.put("phone", phoneNumber);
                parameters.put("smsCode", code);
                parameters.put("email", email);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The portal gets the whole form as one JSON string in a single "data" parameter.
            paramsMap.put("data", parameters.toString());
            request = builder.url(BaseRepository.getPortal() + "/ucenter/register.do").params(paramsMap).method(1).build();
            TRSHttpUtil.getInstance().loadString(request, new TRSStringHttpCallback() {
                @Override
                public void onResponse(String response) {
                    DialogUtil.dismissProgress();
                    try {
                        JSONObject o = new JSONObject(response);
                        // A missing code reads as 0, so it counts as failure and shows the
                        // server's "message" field.
                        if (o.optInt("code", 0) == 200) {
                            // After the portal registration, the app logs in with the same phone
                            // and password. Failure of this login shows the error message.
                            AVUser.loginByMobilePhoneNumberInBackground(phoneNumber, paw, new LogInCallback<AVUser>() {
                                @Override
                                public void done(final AVUser avUser, AVException e) {
                                    if (e == null) {


                                        // Sets a default gender on the new account and saves it in
                                        // the background without waiting for the result. Result
                                        // code 100 then tells the caller that registration and
                                        // login succeeded.
                                        avUser.put("gender", "男");
                                        avUser.saveInBackground();
                                        setResult(100);
                                        finish();
                                    } else {
                                        TRSToastUtil.getInstance().showToast("" + e.getMessage());
                                    }
                                }
                            });
                        } else {
                            TRSToastUtil.getInstance().showToast("" + o.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String error) {
                    DialogUtil.dismissProgress();
                    TRSToastUtil.getInstance().showToast("注册失败");
                }
            });

        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves the three clickable views, matched by identity.
            if (v == register_code_btn) {
                getCode();
            } else if (v == register_btn) {
                doSignUp();
            } else if (v == txt_protocol) {
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                // Opens the registration agreement page from the portal in the in-app web view.
                intent.putExtra(WebViewActivity.WEB_VIEW_URL, BaseRepository.getPortal() + "/zsya/jt/Licence/index.html");
                startActivity(intent);
            }
        }
    };
}
