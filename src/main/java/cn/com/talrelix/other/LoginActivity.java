/*
 * Checks the name and password, posts them with the city to the login endpoint, and on error code
 * "0" copies six profile fields from the reply into the user_info preferences before closing.
 * login runs from the button, and the reply's data text is shown for any other code. The register
 * link starts RegistActivity on top of this screen, so login is still there on return.
 */
package cn.com.talrelix.other;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;
import cn.com.talrelix.base.BaseActivity;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.view.TouchEdit;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

/**
 * Login by name and password at Constant.USER_LOGIN_URL. On success the user's profile goes into
 * the "user_info" preferences, which mark the user as logged in. A link opens the registration.
 */
public class LoginActivity extends BaseActivity {

	private TouchEdit mName, mPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.weipin_login);
		setTitleText("登录");
		initView();
	}

	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void initView() {
		mName = (TouchEdit) findViewById(R.id.login_name);
		mPwd = (TouchEdit) findViewById(R.id.login_pwd);
		findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		findViewById(R.id.login_regist).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this, RegistActivity.class));
			}
		});
	}

	private void login() {
		String name = mName.getText().toString().trim();
		String pwd = mPwd.getText().toString().trim();
		// Both fields are trimmed, so a password made only of spaces is rejected too.
		if ("".equals(name) || "".equals(pwd)) {
			util.showToastS("请填写用户名和密码！");
			return;
		}
		AjaxParams params = new AjaxParams();
		params.put("action", "login");
		params.put("user_login", name);
		params.put("user_pass", pwd);
		params.put("db", CommonApplication.CITY_NAME);
		// Sent as POST, unlike the feedback form's GET.
		new FinalHttp().post(Constant.USER_LOGIN_URL, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jo = new JSONObject(result);
					if (!"0".equals(jo.optString("error"))) {
						util.showToastS(jo.optString("data"));
						return;
					}
					// getJSONObject throws if data is not an object; that lands in the catch
					// before anything is committed, so nothing is stored.
					JSONObject user = jo.getJSONObject("data");
					SharedPreferences.Editor editor = getSharedPreferences("user_info", 0).edit();
					for (String key : new String[] { "user_id", "user_login", "display_name", "user_head",
							"user_email", "user_jf" }) {
						// optString stores an empty string for a missing field, so all six keys
						// exist after every successful login.
						editor.putString(key, user.optString(key));
					}
					// commit writes synchronously before finish, so a screen opened next, such as
					// the user center reading user_id, sees the new values.
					editor.commit();
					util.showToastS("登录成功！");
					finish();
				} catch (Exception e) {
					util.showToastS("登录失败，请重试！");
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				util.showToastS("登录失败，请重试！");
			}
		});
	}

	@Override
	protected void intiData() {
	}
}
