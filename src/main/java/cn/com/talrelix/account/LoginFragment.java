/*
 * Login screen with two ways in: phone number and password, or a QQ, Weibo or WeChat account via
 * ShareSDK. Password login is handed to LoginViewModel, and the fragment reacts to the LoginStatus
 * values it posts through LiveData. Social login is handled here: authorize starts ShareSDK, and
 * actionListener turns the platform token into an LCUser, fills in missing profile fields, saves
 * the user and adds login points. Either path shows the loading view first and relies on its
 * callbacks to dismiss it. A successful login finishes the hosting activity, which startLogin
 * opens as WrapperActivity.
 */
package cn.com.talrelix.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.com.talrelix.R;
import cn.com.talrelix.account.LoginViewModel.LoginStatus;
import cn.com.talrelix.base.BaseImmersionFragment;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.databinding.FragmentLoginBinding;
import cn.com.talrelix.point.PointEventListener;
import cn.com.talrelix.point.PointManager;
import cn.com.talrelix.point.entity.PointEvent;
import cn.leancloud.LCObject;
import cn.leancloud.LCUser;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.skin.SkinHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginFragment extends BaseImmersionFragment<LoginViewModel, FragmentLoginBinding> {

    /**
     * Receives the result of plat.showUser from authorize. Every outcome ends by dismissing the
     * loading view that authorize showed. onError and onCancel post their UI work to the view, so
     * the dialog and toast run on the main thread; if the view is gone, nothing runs.
     */
    private PlatformActionListener actionListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // Maps the ShareSDK platform to the provider key passed to loginWithAuthData: "QQ"
            // gives "qq", "SinaWeibo" gives "weibo", and any other name, such as Wechat, gives
            // "weixin". QQ's avatar comes from the raw user map, while the others read it from the
            // platform's stored account.
            String avatar = "";
            String provider = "";
            if (platform.getName().equalsIgnoreCase("QQ")) {
                provider = "qq";
                avatar = hashMap.get("figureurl_qq_2").toString();
            } else if (platform.getName().equalsIgnoreCase("SinaWeibo")) {
                provider = "weibo";
                avatar = platform.getDb().getUserIcon();
            } else {
                provider = "weixin";
                avatar = platform.getDb().getUserIcon();
            }
            // Builds the token map for the provider. Weibo identifies the user under "uid" and the
            // other two under "openid", and the expiry time is stored as a string.
            Map<String, Object> authData = new HashMap<>();
            authData.put("expires_in", String.valueOf(platform.getDb().getExpiresTime()));
            if (provider.equals("weibo")) {
                authData.put("uid", platform.getDb().getUserId());
            } else {
                authData.put("openid", platform.getDb().getUserId());
            }
            authData.put("access_token", platform.getDb().getToken());

            // avatar is reassigned above, so the anonymous Observer needs this effectively final
            // copy.
            String finalAvatar = avatar;
            LCUser.loginWithAuthData(authData, provider).subscribe(new Observer<LCUser>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                // Fills in the profile from the platform after sign-in. The username is replaced
                // whenever the platform supplies a non-empty name. Avatar and gender are set only
                // when empty, with gender defaulting to "男", so values already on the account are
                // kept.
                @Override
                public void onNext(LCUser avUser) {
                    //保存用户名
                    if (!TextUtils.isEmpty(platform.getDb().getUserName())) {
                        avUser.setUsername(platform.getDb().getUserName());
                    }
                    //保存头像
                    if (TextUtils.isEmpty(LCUserHelper.getAvatar(avUser))) {
                        LCUserHelper.putAvatar(avUser, finalAvatar);
                    }
                    //保存性别
                    if (TextUtils.isEmpty(avUser.getString("gender"))) {
                        LCUserHelper.putGender(avUser, "男");
                    }
                    // The profile changes are saved before the page closes. A successful save
                    // finishes the activity and then adds points without waiting for them, and a
                    // point failure is ignored.
                    avUser.saveInBackground().subscribe(new Observer<LCObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(LCObject avObject) {
                            dismissLoadingCenter();
                            if (getActivity() != null)
                                getActivity().finish();

                            PointManager.addPoint(avUser, PointEvent.LOGIN, new PointEventListener() {
                                @Override
                                public void onSuccess(PointEvent event) {
                                    ToastUtils.showLong(PointEvent.LOGIN.getName() + "+" + PointEvent.LOGIN.getPoint() + "分");
                                }

                                @Override
                                public void onFail(RuntimeException e) {

                                }
                            }, null);
                        }

                        // A failed save hides the loading view, shows the error and closes the
                        // page, since the login itself has already succeeded.
                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingCenter();
                            ToastUtils.showLong(e.getMessage());
                            if (getActivity() != null)
                                getActivity().finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

                // A failed sign-in shows the error text in the loading view for 2000 ms, then
                // hides it. If the view is already gone, nothing is scheduled and the loading view
                // stays.
                @Override
                public void onError(Throwable e) {
                    showLoadingCenter(e.getMessage());
                    if (getView() != null) getView().postDelayed(() -> {
                        dismissLoadingCenter();
                    }, 2000);
                }

                @Override
                public void onComplete() {

                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (getView() != null)
                getView().post(() -> {
                    dismissLoadingCenter();
                    if (throwable instanceof WechatClientNotExistException) {
                        ToastUtils.showLong("请安装微信客户端");
                    } else {
                        ToastUtils.showLong(throwable.getMessage());
                    }
                });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (getView() != null)
                getView().post(() -> {
                    dismissLoadingCenter();
                });
        }
    };

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(getBinding().topHolder)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    /**
     * Translates each LoginStatus into UI. START shows the loading view with its message. SUCCESS
     * toasts and closes the activity. FAILED shows the error in the loading view and hides it
     * after 2000 ms, using a Handler bound to the thread the observer runs on.
     */
    @Override
    protected void observeLiveData() {
        viewModel.getLoginStatus().observe(this, loginStatus -> {
            switch (loginStatus.status) {
                case LoginStatus.LOGIN_START:
                    showLoadingCenter(loginStatus.msg);
                    break;
                case LoginStatus.LOGIN_SUCCESS:
                    ToastUtils.showLong(loginStatus.msg);
                    if (!(getActivity() == null)) {
                        getActivity().finish();
                    }
                    break;
                case LoginStatus.LOGIN_FAILED:
                    showLoadingCenter(loginStatus.msg);
                    new Handler().postDelayed(() -> {
                        dismissLoadingCenter();
                    }, 2000);

                    break;
            }
        });
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        getBinding().setSkinViewModel(SkinHelper.getSkinViewModel());
        getBinding().setFont(FontHelper.getCurrentTypeface());
        getBinding().setClicker(this);

        // Colours only the register link: in "没有账号?立即注册" the characters at indexes 5 to 8 are
        // "立即注册", so the span runs from 5 to the exclusive end 9.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("没有账号?立即注册");
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 5, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.btnRegister.setText(stringBuilder);
    }

    public void onBack(View view) {
        if (!(getActivity() == null)) {
            getActivity().finish();
        }
    }

    /**
     * Rejects an empty name or password with a toast before any request. The loading view is shown
     * here because doLogin(name, pwd) posts only success or failure, never LOGIN_START.
     */
    public void onLogin(View view) {
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            ToastUtils.showLong("手机号/用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(binding.etPwd.getText().toString())) {
            ToastUtils.showLong("密码不能为空");
            return;
        }
        showLoadingCenter("登录中...");
        viewModel.doLogin(binding.etName.getText().toString(), binding.etPwd.getText().toString());

    }

    /**
     * Builds a JSON body from the input fields, sending the entered name as both username and
     * phone, with the other fields fixed to 0 or empty. Returns "" if building fails.
     */
    private String getLoginJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", binding.etName.getText().toString());
            jsonObject.put("password", binding.etPwd.getText().toString());
            jsonObject.put("questionid", 0);
            jsonObject.put("answer", "");
            jsonObject.put("phone", binding.etName.getText().toString());
            jsonObject.put("smsCode", "");
            jsonObject.put("email", "");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * Opens WrapperActivity with RegisterFragment's canonical name under "WrapFragment", the same
     * pattern startLogin uses.
     */
    public void onRegister(View view) {
        Intent intent = new Intent(getContext(), WrapperActivity.class);
        intent.putExtra("WrapFragment", RegisterFragment.class.getCanonicalName());
        if (getContext() != null)
            getContext().startActivity(intent);
    }

    public void onReset(View view) {
        Intent intent = new Intent(getContext(), WrapperActivity.class);
        intent.putExtra("WrapFragment", ForgetPwdFragment.class.getCanonicalName());
        if (getContext() != null)
            getContext().startActivity(intent);
    }

    /**
     * The three social buttons differ only in the ShareSDK platform name passed to authorize.
     */
    public void onWeibo(View view) {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        authorize(platform);
    }

    public void onWeixin(View view) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        authorize(platform);
    }

    public void onQQ(View view) {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        authorize(platform);
    }

    /**
     * A null platform returns before the loading view is shown, so no dismiss is needed.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }

        showLoadingCenter("第三方登录中...");

        if (plat.isAuthValid()) {
            // 删除授权信息，避免未重新获得用户信息。
            plat.removeAccount(true);
        }

        //设置授权事件回调
        plat.setPlatformActionListener(actionListener);

        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        // Requests authorization and user info. The result arrives in actionListener, which was
        // attached just above and so must be set before this call.
        plat.showUser(null);
    }

    /**
     * Takes any Context, because it calls startActivity on it directly.
     */
    public static void startLogin(Context context) {
        Intent intent = new Intent(context, WrapperActivity.class);
        intent.putExtra("WrapFragment", LoginFragment.class.getCanonicalName());
        context.startActivity(intent);
    }
}
