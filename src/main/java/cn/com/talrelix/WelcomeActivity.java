/*
 * Shows a splash screen with a tiled background and a server-supplied ad image, refreshes the
 * cached profile of a logged-in user, then routes to HomeActivity. onCreate starts two AsyncTasks
 * (ad and profile) and an AsyncDataLoader whose finish callback calls init three seconds later.
 * init reads the isFirstIn flag in first_pref: on later launches it calls goHome, and on the first
 * it calls goGuide, which clears the flag, and then createDeskShortCut. The background tasks pass
 * their results through fields written in doInBackground and read in onPostExecute. mHandler
 * offers the same routing through GO_HOME and GO_GUIDE messages.
 */
package cn.com.talrelix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import cn.com.talrelix.base.HomeActivity;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.MyInterface.OnAsyncLoadListener;
import com.org.opensky.weipin.android.common.CommonUtils;
import com.org.opensky.weipin.android.task.AsyncDataLoader;
import com.org.opensky.weipin.android.util.HttpUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalBitmap;

import org.json.JSONObject;

public class WelcomeActivity extends FinalActivity {

	/**
	 * Assigned only by reg(), so it stays null until reg() is called.
	 */
	private IWXAPI api;
	private boolean isFirstIn;
	private static final int GO_HOME = 1000;
	private static final int GO_GUIDE = 1001;
	private static final String SHAREDPREFERENCES_NAME = "first_pref";
	private ImageView mImageView;
	private ImageView mAdImageView;
	private FinalBitmap fb;
	private String error_tip;
	private String info;
	private String json_str;
	private String ad_photo;

	private static String TAG = "Zhang";
	/**
	 * Starts at 0 by Java default, and getUserData returns it unchanged when the profile is
	 * stored, so 0 means success and 1 means a server error or an exception.
	 */
	private int if_send_success;
	private String userLoginUrl;

	private HashMap<String, String> news_info;
	/**
	 * Handler:跳转到不同界面
	 */
	private Handler mHandler = new Handler() {
 
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// commit() writes synchronously, so life_name is already "news" when goHome starts the
			// next screen.
			case GO_HOME:
				//将底部标志修改为news
				SharedPreferences.Editor sharedata = getSharedPreferences(
						"life", 0).edit();
				  sharedata.putString("life_name", "news");
				  sharedata.commit();
				goHome();
				break;
			// Does the same as the first-run branch of init.
			case GO_GUIDE:
				goGuide();
				createDeskShortCut();
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		mImageView = (ImageView) findViewById(R.id.welcome_img);
		mAdImageView = (ImageView) findViewById(R.id.adImg);
		MobclickAgent.updateOnlineConfig(this);
		// 配置缓存
		fb = FinalBitmap.create(this);
		// A null loading image means nothing is shown in mAdImageView until the download
		// completes.
		fb.configLoadingImage(null);

		//达到全屏的fillParent
		mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		
		// Runs asynchronously; the image is applied later in onPostExecute on the main thread, so
		// this does not delay the background setup below.
		getAdInfo();

		// 平铺背景图
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),  
	            R.drawable.guide_page_bg);  
	    BitmapDrawable drawable = new BitmapDrawable(bitmap);  
	    drawable.setTileModeXY(Shader.TileMode.REPEAT , Shader.TileMode.REPEAT);   
	    drawable.setDither(true);  
	    mImageView.setBackgroundDrawable(drawable);

		//获取设备识别码
		getDeviceInfo(this);
		if (CommonUtils.ifLogin(this)) {
			// An empty default would append nothing to USER_INFO_URL in getUserInfo.
			String userid = getSharedPreferences("user_info", 0).getString(
					"user_id", "");
			getUserInfo(userid);
			Log.i(TAG, "判断用户登录:USERID:-->123" + userid);
		}

		// onStartListener returns null, so the loader carries no data; its finish callback only
		// posts init with a 3000 ms delay, which keeps the splash visible at least that long.
		AsyncDataLoader asyncDataLoader = new AsyncDataLoader( new OnAsyncLoadListener(){
			
			public void onFinishListener(Object object) {
				 new Handler().postDelayed(new Runnable(){
					
					@Override
					public void run() {
						init();
					}
		
				}, 3000);
			}

			public void onPrepareListener() {
			}
			public Object onStartListener() {
				return null;
			}
			public void onCancelled() {
			}
		});
		asyncDataLoader.execute();
		
	}

	/**
	 * 微信注册
	 */
	public void reg() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");
	}

	
	
	/**
	* 
	* @param userid
	* 获取用户信息
	*/
	private void getUserInfo( final String userid) {
		// json_str and if_send_success are fields written on the background thread and read in
		// onPostExecute. If the request throws, if_send_success is set to 1.
		new AsyncTask<Void, Void, Void>() {
			// The request and the parse both run on the worker thread; any exception leaves
			// if_send_success at 1.
			protected Void doInBackground(Void... params) {
				try {
					json_str = HttpUtils.getJsonData(Constant.USER_INFO_URL
							+ userid);

					if_send_success = getUserData(json_str);
				} catch (Exception e) {
					Log.i(TAG, "异常信息：" + e);
					if_send_success = 1;
				}
				return null;
			}

			protected void onPostExecute(Void result) {
				// Only a 0 result logs success, but the raw JSON is logged in every case,
				// including null after a failed request.
				if (if_send_success == 0) {
					Log.i(TAG, "存入用资料成功。。");
				}
					Log.i(TAG, "json:" + json_str);
			}
		}.execute();
	}

	/**
	 * 获取闪屏广告
	 */
	private void getAdInfo() {
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {
				// A failed request is only logged, so ad_photo keeps its previous value (null at
				// first) and that value is passed to display below.
				try {
			
					ad_photo = HttpUtils
							.getJsonData(Constant.WELCOME_URL);
			
				} catch (Exception e) {
					Log.i(TAG, "异常信息：" + e);
				}
				return null;
			}

			protected void onPostExecute(Void result) {
				
					Log.i(TAG, "--------------" + ad_photo);
					// ad_photo is used directly as the image address for FinalBitmap.
					fb.display(mAdImageView, ad_photo);

			}
		}.execute();
	}

	private void init() {
		// 读取SharedPreferences中需要的数据
		SharedPreferences preferences = getSharedPreferences(
				SHAREDPREFERENCES_NAME, MODE_PRIVATE);

		// 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
		isFirstIn = preferences.getBoolean("isFirstIn", true);

		// 首次运行时额外创建桌面快捷方式
		if (!isFirstIn) {
			goHome();
		} else {
			goGuide();
			createDeskShortCut();
		}

	}



	/**
	 * 创建桌面快捷方式
	 */
	public void createDeskShortCut() {
		// 创建快捷方式的Intent
		Intent shortcutintent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		// 需要现实的名称
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		// 不允许重复创建
		shortcutintent.putExtra("duplicate", false);

		// 快捷方式的动作
		ComponentName comp = new ComponentName(getPackageName(),
				getClass().getName());
		// The fully qualified class name is used, so the shortcut launches this splash activity.
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
				new Intent(Intent.ACTION_MAIN).setComponent(comp)
						.addCategory(Intent.CATEGORY_LAUNCHER));

		// 快捷图片
		Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(
				this, R.drawable.ic_launcher);// 获取快捷键的图标
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);// 显示快捷图片
		// Sent as a broadcast for the launcher to handle; no result comes back to this activity.
		sendBroadcast(shortcutintent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end is recorded before the session pause, mirroring onResume, which starts the
		// session before the page.
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming Back keeps the splash from being closed before init routes away.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// don‘t destroy activity
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void goHome() {
		Intent intent = new Intent();
		intent.setClass(WelcomeActivity.this, HomeActivity.class);
		startActivity(intent);
		// finish() removes the splash from the back stack, so Back in HomeActivity does not return
		// here.
		finish();
	}

	private void goGuide() {
		// The flag is committed before leaving, so the next launch takes the goHome branch of
		// init.
		getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
		Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 获取设备信息 mac,设备号；
	 * 
	 * @param context
	 *            上下文
	 * @return 返回获取的信息json格式数据
	 */
	public static String getDeviceInfo(Context context) {
		// Chooses an ID in this order: telephony device ID, then the Wi-Fi MAC, then ANDROID_ID.
		// For example, a device without telephony returns an empty ID, so the MAC is used. Any
		// exception, such as a missing permission, is printed and null is returned.
		try {
			JSONObject json = new JSONObject();
			String device_id = null;
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			//设备识别号GSM卡 /CDMA手机
			device_id = tm.getDeviceId();
		
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			//获取mac地址
			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);
			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}
			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);
			Log.i(TAG, "mac:" + mac + "---device_id:" + device_id);
			Log.i(TAG, "获得的json数据为:" + json.toString());
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 
	 * @param json_data
	 * @return if_send_success
	 * @Title: getUserData
	 * @Description: 获得用户资料
	 */
	private int getUserData(String json_data) {
		try {
			JSONObject rootObject = new JSONObject(json_data);
			String user_id = null;
			String user_email = null;
			String user_jf = null;
			String user_head = null;
			// An empty object {} skips everything and returns the field unchanged.
			if (rootObject != null && rootObject.length() >= 1) {
				if (rootObject.getString("error").equals("0")) {

					JSONObject rootObjectChild = rootObject
							.getJSONObject("data");
					// get() throws JSONException for a missing key, so any absent field jumps to
					// the catch and returns 1.
					user_id = rootObjectChild.get("user_id").toString();
					String user_login = rootObjectChild.get("user_login")
							.toString();
					String display_name = rootObjectChild.get("display_name")
							.toString();
					user_email = rootObjectChild.get("user_email").toString();
					user_head = rootObjectChild.get("user_head").toString();
					// The value is discarded, but the call still requires the key to exist.
					rootObjectChild.get("user_registered");
					user_jf = rootObjectChild.get("user_jf").toString();
					Log.i(TAG, "用户id：" + rootObjectChild.get("user_id"));
					Log.i(TAG,
							"用户user_login：" + rootObjectChild.get("user_login"));
					Log.i(TAG,
							"用户昵称：" + rootObjectChild.get("display_name"));
					Log.i(TAG,
							"用户电子邮件：" + rootObjectChild.get("user_email"));
					Log.i(TAG, "用户头像：" + rootObjectChild.get("user_head"));
					Log.i(TAG,
							"用户注册时间：" + rootObjectChild.get("user_registered"));
					Log.i(TAG, "用户积分：" + rootObjectChild.get("user_jf"));

					// 存入手机的内部存储中
					SharedPreferences.Editor sharedata = getSharedPreferences(
							"user_info", 0).edit();
					sharedata.putString("user_id", user_id + "");
					sharedata.putString("user_login", user_login + "");
					sharedata.putString("display_name", display_name + "");
					sharedata.putString("user_head", user_head + "");
					sharedata.putString("user_email", user_email + "");
					sharedata.putString("user_jf", user_jf + "");

					// Runs on the AsyncTask worker, so the synchronous commit does not block the
					// main thread.
					sharedata.commit();
				} else {
					// Any error value other than "0" marks the fetch as failed.
					if_send_success = 1;
				}
			}
		} catch (Exception e) {
			try {
				e.printStackTrace();
				if_send_success = 1;
			} catch (Exception ex) {
				ex.printStackTrace();
				if_send_success = 1;
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("errorinfo", "连接服务器失败,请重试");
				msg.setData(bundle);
			}
		}
		return if_send_success;
	}

}
