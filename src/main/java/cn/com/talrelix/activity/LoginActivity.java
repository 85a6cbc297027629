/*
 * Runs the login screen, which signs in either with a username or phone number and password, or
 * through QQ, WeChat or Sina Weibo authorization via ShareSDK. Password login posts a JSON payload
 * to the portal's /ucenter/login2.do endpoint. On code 200, the returned authData becomes an
 * AVUser session token and the activity finishes. Third-party login goes through authorize, which
 * registers actionListener. Its onComplete then logs in with AVUser.loginWithAuthData as a MyUser,
 * fills in any missing profile fields, saves the user and finishes. The login button is disabled
 * while a password request is in flight and re-enabled when it ends in success, failure or error.
 */
package cn.com.talrelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.entity.MyUser;
import cn.com.talrelix.utils.DialogUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.http.TRSHttpUtil;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.request.TRSHttpRequest;
import com.calbedor.utils.TRSToastUtil;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Source;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆页
 * 
 */
public class LoginActivity extends BaseActivity {

	private LinearLayout login_weibo_btn;// 微博登录
	private LinearLayout login_wechat_btn;// 微信登录
	private LinearLayout login_qq_btn;// qq登录
	private TextView register_btn;// 注册按钮
	private TextView forget_psw_btn;// 忘记密码
	private Button login_btn;// 登陆按钮
	private EditText login_name_edit;// 登陆账户
	private EditText login_psw_edit;// 登陆密码

	/**
	 * Created with the constructing thread's looper. actionListener posts its dialog and toast
	 * work through it, so that work runs on this thread rather than on the thread the platform
	 * callback arrives on.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView();
	}

	private void initView() {
		login_weibo_btn = (LinearLayout) getViewById(R.id.login_weibo_btn);
		login_wechat_btn = (LinearLayout) getViewById(R.id.login_wechat_btn);
		login_qq_btn = (LinearLayout) getViewById(R.id.login_qq_btn);
		register_btn = (TextView) getViewById(R.id.register_btn);
		forget_psw_btn = (TextView) getViewById(R.id.forget_psw_btn);
		login_btn = (Button) getViewById(R.id.login_btn);
		login_name_edit = (EditText) getViewById(R.id.login_name_edit);
		login_psw_edit = (EditText) getViewById(R.id.login_psw_edit);
		login_wechat_btn.setOnClickListener(onClickListener);
		login_weibo_btn.setOnClickListener(onClickListener);
		login_qq_btn.setOnClickListener(onClickListener);
		login_btn.setOnClickListener(onClickListener);
		register_btn.setOnClickListener(onClickListener);
		forget_psw_btn.setOnClickListener(onClickListener);
		// The span covers only the last four characters. "立即注册" starts at index 5, after the five
		// characters "没有账号?", so start is 5, end is 9, and only that range is drawn in blue.
		String text = "没有账号?立即注册";
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		int start = text.indexOf("立即注册");
		int end = start + "立即注册".length();
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), start, end,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		register_btn.setText(style);

	}

	/** 点击事件 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// All six views share this listener, which dispatches by comparing view identity.
			if (v == login_qq_btn) {// qq登录
				Platform plat = ShareSDK.getPlatform(QQ.NAME);
				authorize(plat);
			} else if (v == login_wechat_btn) {// 微信登录
				Platform plat = ShareSDK.getPlatform(Wechat.NAME);
				authorize(plat);
			} else if (v == login_weibo_btn) {// 微博登录
				Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
				authorize(plat);
			} else if (v == login_btn) {// 登录
				login();
			} else if (v == register_btn) {// 注册
				// Request code 10000 is checked in onActivityResult, where a result code of 100
				// closes this screen as well.
				startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 10000);
			} else if (v == forget_psw_btn) {// 忘记密码
				startActivity(ForgetPswActivity.class);
			}
		}
	};

	/** 登录接口 */
	private void login() {
		// Disabling the button blocks duplicate submissions. The empty-field returns below must
		// re-enable it, or the button would stay dead.
		login_btn.setClickable(false);
		final String name = login_name_edit.getText().toString();
		String paw = login_psw_edit.getText().toString();
		// 非空判断
		if (TextUtils.isEmpty(name)) {
			TRSToastUtil.getInstance().showToast("手机号码或者用户名不能为空");
			login_btn.setClickable(true);
			return;
		} else if (TextUtils.isEmpty(paw)) {
			TRSToastUtil.getInstance().showToast("密码不能为空");
			login_btn.setClickable(true);
			return;
		}
		// 显示加载等待框
		DialogUtil.showProgress(LoginActivity.this, "正在登陆");
		// 接口请求
		TRSHttpRequest.Builder builder = new TRSHttpRequest.Builder();
		HashMap<String, String> map = new HashMap<String, String>();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("username", name);// 用户名
			jsonObject.put("password", paw);// 密码
			// Only username, password and phone carry user input, and the same typed value is sent
			// as both username and phone. The other keys get fixed defaults.
			jsonObject.put("questionid", 0);// 默认
			jsonObject.put("answer", "");// 默认
			jsonObject.put("phone", name);// 电话号码
			jsonObject.put("smsCode", "");// 默认
			jsonObject.put("email", "");// 默认
		} catch (JSONException e) {
			e.printStackTrace();
		}
		map.put("data", jsonObject.toString());
		TRSHttpRequest request = builder.url(BaseRepository.getPortal() + "/ucenter/login2.do").params(map)
				.method(1).build();
		TRSHttpUtil.getInstance().loadString(request, new TRSStringHttpCallback() {

			@Override
			public void onResponse(String s) {
				// 移除加载等待框
				DialogUtil.dismissProgress();
				try {
					JSONObject job = new JSONObject(s);
					// The code is compared as a string. A missing code becomes 0, so "0" falls to
					// the else branch and shows the server's message.
					String code = job.optInt("code", 0) + "";
					if (code.equals("200")) {
						String sessionToken = job.optString("authData");
						// The returned authData is used as the session token. The user switch
						// happens in the background, and done reports the outcome later.
						AVUser.becomeWithSessionTokenInBackground(sessionToken,
								new LogInCallback<AVUser>() {
									@Override
									public void done(AVUser pAvUser, AVException pE) {
										// Re-enabled on both outcomes of the session switch. On
										// success the screen closes first, and the user object is
										// then saved in the background.
										login_btn.setClickable(true);
										if (pE == null) {
											finish();
											pAvUser.saveInBackground();
										} else {
											DialogUtil.dismissProgress();
											try {
												TRSToastUtil.getInstance().showToast(
														"" + pE.getMessage());
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}
								});
					} else {
						login_btn.setClickable(true);
						DialogUtil.dismissProgress();
						TRSToastUtil.getInstance().showToast(job.optString("message") + "");
					}
				} catch (JSONException e) {
					login_btn.setClickable(true);
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String e) {
				// 移除加载等待框
				DialogUtil.dismissProgress();
				login_btn.setClickable(true);
				TRSToastUtil.getInstance().showToast("登陆失败");
			}
		});
	}

	/**
	 * Builds a CommUser from the signed-in user. Nicknames shorter than 2 characters get "XX"
	 * appended, so "A" becomes "AXX". Nicknames longer than 20 are cut to their first 19
	 * characters. Type 1, 2 and 3 map to SINA, WEIXIN and QQ, and any other type leaves source
	 * unset.
	 */
	private void loginUmeng(AVUser pAvUser, int type) {
		CommUser commUser = new CommUser();

		String nick = pAvUser.getString("nickname");
		if (nick.length() < 2) {
			commUser.name = nick + "XX";
		} else if (nick.length() > 20) {
			commUser.name = nick.substring(0, 19);
		} else {
			commUser.name = nick;
		}
		commUser.id = pAvUser.getObjectId();
		commUser.iconUrl = pAvUser.getString("avatar");
		switch (type) {
			case 1:// 微博
				commUser.source = Source.SINA;
				break;
			case 2:// 微信
				commUser.source = Source.WEIXIN;
				break;
			case 3:// QQ
				commUser.source = Source.QQ;
				break;
		}
	}

	private PlatformActionListener actionListener = new PlatformActionListener() {

		@Override
		public void onComplete(final Platform plat, int action, HashMap<String, Object> res) {
			// Posted through the handler so the progress dialog is shown on the handler's thread.
			handler.post(new Runnable() {

				@Override
				public void run() {
					DialogUtil.showProgress(LoginActivity.this, "正在登陆");
				}
			});
			String type = null;
			final String avatar;
			// Any platform not named QQ or SinaWeibo is treated as "weixin". QQ reads its avatar
			// from the "figureurl_qq_2" entry of the result map, while the others read it from the
			// platform's stored user icon.
			if (plat.getName().equalsIgnoreCase("QQ")) {
				type = "qq";
				avatar = res.get("figureurl_qq_2").toString();
			} else if (plat.getName().equalsIgnoreCase("SinaWeibo")) {
				type = "weibo";
				avatar = plat.getDb().getUserIcon();
			} else {
				type = "weixin";
				avatar = plat.getDb().getUserIcon();
			}
			// Fills only the fields that are still empty: nickname from the platform's user name,
			// avatar from the value chosen above, and gender defaulting to "男". It saves in the
			// background, then closes the screen. On failure it dismisses the dialog and toasts
			// the error message.
			LogInCallback<MyUser> logInCallback = new LogInCallback<MyUser>() {
				@Override
				public void done(MyUser pAvUser, AVException pE) {
					if (pE == null) {
						if (TextUtils.isEmpty(pAvUser.getNickName())) {
							pAvUser.setNickName(plat.getDb().getUserName());
						}
						if (TextUtils.isEmpty(pAvUser.getUserAvatar())) {
							pAvUser.setUserAvatar(avatar);
						}
						if (TextUtils.isEmpty(pAvUser.getUserGender())) {
							pAvUser.setUserGender("男");
						}
						pAvUser.saveInBackground();
						DialogUtil.dismissProgress();
						finish();
					} else {
						try {
							DialogUtil.dismissProgress();
							String error = pE.getMessage();
							TRSToastUtil.getInstance().showToast("" + error);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			};
			// The auth data passes the platform token, its expiry time as a string, the type
			// string chosen above, and the platform user id.
			AVUser.loginWithAuthData(MyUser.class, new AVUser.AVThirdPartyUserAuth(plat.getDb()
					.getToken(), String.valueOf(plat.getDb().getExpiresTime()), type, plat.getDb()
					.getUserId()), logInCallback);

		}

		@Override
		public void onError(Platform platform, int i, final Throwable throwable) {
			Log.d("", "onError " + platform.getName() + " " + i + " " + throwable.toString());
			handler.post(new Runnable() {
				@Override
				public void run() {
					// A missing WeChat client gets a specific install prompt. Other errors show
					// the throwable's message.
					if (throwable instanceof WechatClientNotExistException) {
						TRSToastUtil.getInstance().showToast("请安装微信客户端");
					} else {
						TRSToastUtil.getInstance().showToast("" + throwable.getMessage());
					}
					DialogUtil.dismissProgress();
				}
			});

		}

		@Override
		public void onCancel(Platform platform, final int i) {
			Log.d("", "onCancel " + platform.getName() + " " + i);
			handler.post(new Runnable() {

				@Override
				public void run() {
					DialogUtil.dismissProgress();
				}
			});
		}
	};

	/**
	 * A null platform is ignored. When isClientValid is true, the stored account is removed before
	 * authorizing again. The result of showUser arrives in actionListener.
	 */
	private void authorize(Platform plat) {
		if (plat == null) {
			return;
		}
		if (plat.isClientValid()) {
			plat.removeAccount(true);
		}
		plat.setPlatformActionListener(actionListener);
		// true不使用SSO授权，false使用SSO授权
		plat.SSOSetting(false);
		// 获取用户资料
		plat.showUser(null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Closes login when registration returns result code 100 for request 10000.
		if (requestCode == 10000 && resultCode == 100) {
			finish();
		}
	}
}
