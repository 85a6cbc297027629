/*
 * Collects feedback text and a contact, then sends both with the current city as a GET request and
 * closes the screen when the reply's error code is "0". submit runs from the button click and
 * refuses empty content. On any failure the screen stays open so the user can try again.
 */
package cn.com.talrelix.other;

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
 * Sends the user's feedback and contact to Constant.FEEDBACK_URL.
 */
public class FeedbackActivity extends BaseActivity {

	/**
	 * Bound in initView, which onCreate calls before any click can reach submit.
	 */
	private TouchEdit mContent, mContact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.weipin_feedback);
		setTitleText("意见反馈");
		initView();
	}

	@Override
	protected void initIntentParams() {
	}

	@Override
	protected void initView() {
		mContent = (TouchEdit) findViewById(R.id.fb_content);
		mContact = (TouchEdit) findViewById(R.id.fb_contact);
		findViewById(R.id.fb_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	private void submit() {
		String content = mContent.getText().toString().trim();
		// The content is trimmed first, so whitespace-only input counts as empty; the contact is
		// not checked.
		if ("".equals(content)) {
			util.showToastS("请填写您的意见！");
			return;
		}
		AjaxParams params = new AjaxParams();
		params.put("action", "add");
		params.put("content", content);
		params.put("contact", mContact.getText().toString().trim());
		// db carries CommonApplication.CITY_NAME as it stands when submit runs.
		params.put("db", CommonApplication.CITY_NAME);
		new FinalHttp().get(Constant.FEEDBACK_URL, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jo = new JSONObject(result);
					if ("0".equals(jo.optString("error"))) {
						util.showToastS("感谢您的反馈！");
						finish();
					} else {
						// A nonzero error shows the server's data field as the message.
						util.showToastS(jo.optString("data"));
					}
				} catch (Exception e) {
					// Reached when the reply cannot be parsed as JSON.
					util.showToastS("提交失败，请重试！");
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				util.showToastS("提交失败，请重试！");
			}
		});
	}

	@Override
	protected void intiData() {
	}
}
