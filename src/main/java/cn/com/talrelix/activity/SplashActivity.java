/*
 * Full-screen launch screen that stays up for two seconds while it fetches optional ad data.
 * loadAdData and initTimer start together in onCreate. When the timer ends, it opens the ad screen
 * if the fetch succeeded in time with a non-empty media URL, and the main screen otherwise, then
 * finishes. Back presses are ignored, and onDestroy cancels the timer.
 */
package cn.com.talrelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import cn.com.talrelix.R;

import com.calbedor.http.TRSHttpUtil;
import com.calbedor.http.callback.TRSStringHttpCallback;
import com.calbedor.http.request.TRSHttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

	private CountDownTimer timer;
	/**
	 * Written by the HTTP callback and read in onFinish; only a response that arrives and parses
	 * within the two seconds counts.
	 */
	private boolean isAdLoad = false;
	private String adUrl = "";
	private String docUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//requestWindowFeature不能与setContentView方法调换
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		loadAdData();
		initTimer();
	}

	private void initTimer() {
		// 2000 ms in total with a 500 ms tick interval; onTick does nothing.
		timer = new CountDownTimer(2000,500) {
			@Override
			public void onTick(long millisUntilFinished) {}
			@Override
			public void onFinish() {
				if (isAdLoad && !TextUtils.isEmpty(adUrl)) {
					Intent intent = new Intent(SplashActivity.this, AdActivity.class);
					intent.putExtra("adUrl", adUrl);
					intent.putExtra("docUrl", docUrl);
					startActivity(intent);
					overridePendingTransition(0, R.anim.activity_in_anim);
				} else {
					startActivity(MainActivity.class);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
				finish();
			}
		};
		timer.start();
	}


	private void loadAdData() {
		TRSHttpRequest request = new TRSHttpRequest.Builder().url("http://wap.portal.example/zsya/jt/qdym/index.json").build();
		TRSHttpUtil.getInstance().loadString(request,new TRSStringHttpCallback(){
			@Override
			public void onResponse(String response) {
				try {
					org.json.JSONObject o = new JSONObject(response).getJSONObject("response");
					adUrl = o.optString("media");
					docUrl = o.optString("url");
					// Set only after both fields are read, so a response that fails to parse
					// leaves it false.
					isAdLoad = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String error) {
				isAdLoad = false;
			}
		});
	}

	//让启动页在指定时间内开启
	@Override
	public void onBackPressed() {}

	@Override
	protected void onDestroy() {
		// Cancelling stops onFinish from launching the next screen after this one is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
