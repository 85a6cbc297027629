/*
 * Loads the stored user's profile and fills three text views with the name, e-mail and points.
 * intiData reads user_id from the user_info preferences that login writes, appends it to the info
 * URL and sends a GET. A code other than "0", a parse failure and a request failure all show the
 * same error message.
 */
package cn.com.talrelix.other;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.base.BaseActivity;

import com.dralevia.constant.Constant;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONObject;

/**
 * The logged-in user's profile from Constant.USER_INFO_URL: name, e-mail and points.
 */
public class UserCenterActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.weipin_user_center);
		setTitleText("个人中心");
		intiData();
	}

	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void intiData() {
		// With no stored login the id is empty, so the request goes to the bare info URL.
		String userId = getSharedPreferences("user_info", 0).getString("user_id", "");
		new FinalHttp().get(Constant.USER_INFO_URL + userId, null, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jo = new JSONObject(result);
					if (!"0".equals(jo.optString("error"))) {
						util.showToastS("获取用户信息失败！");
						return;
					}
					// Missing fields show as empty text, since optString returns an empty string
					// for them.
					JSONObject user = jo.getJSONObject("data");
					((TextView) findViewById(R.id.uc_name)).setText(user.optString("display_name"));
					((TextView) findViewById(R.id.uc_email)).setText(user.optString("user_email"));
					((TextView) findViewById(R.id.uc_score)).setText("积分: " + user.optString("user_jf"));
				} catch (Exception e) {
					util.showToastS("获取用户信息失败！");
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				util.showToastS("获取用户信息失败！");
			}
		});
	}
}
