/*
 * Registration screen that checks three fields locally, then posts them to the register endpoint
 * and closes itself once the server reports success. A progress layout is shown from the request's
 * start until it succeeds or fails.
 */
package cn.com.talrelix.other;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;
import cn.com.talrelix.base.BaseActivity;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.view.TouchEdit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity {
	

	/**
	 * Name, email and password inputs, bound by initView.
	 */
	private TouchEdit mUserName, mMail, mPwd;
	private Button mSubmit;

	private LinearLayout mProcess;

	/**
	 * Only the submit button's id triggers submit; clicks from other views do nothing.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.FeedbackButton:
				submit();
				break;
			}
		}
	}; 

	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initView looks up views, and initView must run before the
		// listener is attached to mSubmit.
		setContentLayout(R.layout.regist1);
		initView();
		mSubmit.setOnClickListener(listener);
		setTitleText("注册");
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	
	private void submit() {
		String userNameStr = mUserName.getText().toString().trim();
		String mailStr = mMail.getText().toString().trim();
		String pwdStr = mPwd.getText().toString().trim();
		
		// Checks run in order and only the first failure is shown; the name must itself be an
		// email, e.g. "abc" fails with the format toast.
		if("".equals(userNameStr)) {
			util.showToastS("请填写昵称！");
		} else if(!isEmail(userNameStr)) {
			util.showToastS("昵称必须为邮箱格式！");
		} else if("".equals(mailStr) || !isEmail(mailStr)){
			util.showToastS("请填写邮箱或者邮箱格式不正确！");
		} else if("".equals(pwdStr)){
			util.showToastS("请填写您的密码！");
		} else {
			FinalHttp fh = new FinalHttp();
			AjaxParams params = new AjaxParams();
			params.put("action", "register");
			params.put("user_email", mailStr);
			params.put("user_login", userNameStr);
			params.put("user_pass", pwdStr);
			// The same name is sent both as the login and as the nickname.
			params.put("nickname", userNameStr);
			params.put("db", CommonApplication.CITY_NAME);
			fh.post(Constant.USER_REGISTER_URL, params, new AjaxCallBack<String>() {

            	@Override
            	public void onLoading(long count, long current) {
            		
            	}
            	
            	@Override
            	public void onSuccess(String result) {
            		mProcess.setVisibility(View.GONE);
            		if(result == null) {
            			util.showToastS("注册失败，请重试！");
            		} else {
            			try {
							JSONObject jo = new JSONObject(result);
							// optString yields "" for a missing key, so a reply without "error"
							// counts as a failure and its "data" text, possibly empty, is shown.
							if("0".equals(jo.optString("error"))) {
								util.showToastS("恭喜您，注册成功！");
								finish();
							} else {
								util.showToastS(jo.optString("data"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							util.showToastS("注册失败，请重试！");
						}
            		}
            	}
            	
            	@Override
            	public void onStart() {
            		// Shown here and hidden again in both onSuccess and onFailure.
            		mProcess.setVisibility(View.VISIBLE);
            	}
            	
            	@Override
            	public void onFailure(Throwable t, int errorNo, String strMsg) {
            		mProcess.setVisibility(View.GONE);
            		util.showToastS("注册失败，请重试！");
            	}
            });
		}
		
	}

	public boolean isEmail(String email) {
		// Requires word-character segments around "@" and at least one literal dot after it:
		// "a.b@c-d.com" matches, "a@b" does not. The pattern is recompiled on each call.
		Pattern p = Pattern
				.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
		Matcher m = p.matcher(email);
		return m.matches();
	}

	@Override
	protected void initView() {
		mUserName = (TouchEdit) findViewById(R.id.FeedbackUserNameEdit);
		mMail = (TouchEdit) findViewById(R.id.FeedbackMailEdit);
		mPwd = (TouchEdit) findViewById(R.id.FeedbackPwdEdit);
        mProcess = (LinearLayout) findViewById(R.id.ln_process);
		mSubmit = (Button) findViewById(R.id.FeedbackButton);  
	} 

	@Override
	protected void intiData() {

	}

}
