/*
 * Starts the process-wide services: utility, HTTP, skin, font and loading-view helpers, plus
 * LeanCloud with its cache folders under the app's files directory and registered cloud
 * subclasses. Push and map SDKs start only after the privacy flag is set. It then copies display
 * and push settings from set_local into static flags, and reads assets/config.json on a background
 * task, filling static configuration strings from the first data entry and starting Tencent stats
 * with the key found there. It also keeps a singleton reference, a lazily created SQLHelper, an
 * activity list for ExitApplication and a screen counter that callers adjust.
 */
package cn.com.talrelix.application;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.leancloud.core.AppConfiguration;
import cn.leancloud.core.LeanCloud;

import cn.com.talrelix.entity.Collect;
import cn.com.talrelix.entity.Comment;
import cn.com.talrelix.entity.FeedBack;
import cn.com.talrelix.entity.MyUser;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.calbedor.library.data.BaseRepository;
import com.calbedor.library.font.FontHelper;
import com.calbedor.library.rx2.http.HttpUtil;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.widget.statusview.Gloading;
import com.calbedor.library.widget.statusview.GloadingAdapter;
import com.calbedor.utils.TRSTypeFaceUtil;
import com.dralevia.topnewgrid.db.SQLHelper;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;
import com.umeng.socialize.common.SocializeConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonApplication extends Application {

	/**
	 * Set in initData, so getInstance and getApp return null until onCreate reaches that call.
	 */
	private static CommonApplication mApplication;
	private SQLHelper sqlHelper; // 数据库助手类
	/**
	 * Filled by addActivity; this class never removes entries, and ExitApplication does not clear
	 * the list.
	 */
	private List<Activity> activities = new LinkedList<Activity>(); 
	/**
	 * Changed only through the increment, decrement and setter methods; nothing here ties it to
	 * the activities list.
	 */
	private int nowActivitysCount = 0;
	public boolean isAutoLoad = false;
	
	// 用于设置圖片是否禁圖
	public static boolean isHidenImage = false;
	public static boolean isNightModel = false;
	public static boolean isShowIcon = false;
	
	public static boolean isPush = false;
	public static boolean isPush_s = false;
	public static boolean isPush_v = false;
	public static boolean isPush_a = false;
	public static int mNetWorkState;
	
	/**
	 * These statics stay null until the background parse of config.json completes, so code reading
	 * them earlier sees null.
	 */
	public static String URL_COMMON;
	public static String APP_LOGO;
	public static String CITY_NAME;
	public static String PUSH_AID;
	public static String APP_NAME;
	public static String SHARE_CONTENT;
	public static String UMENG_KEY;
	public static String WEIXIN_KEY;
	public static String PUSH_KEY;
	public static String TECENT_KEY;
	public static String SERVER_CONFIG;
	public static String PACKAGE_NAME;
	
	private String TAG = "Zhang";
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		Utils.init(this);
		HttpUtil.getInstance(this);
		// The portal base address comes from the manifest meta-data key DOMAIN.
		BaseRepository.setPortal(MetaDataUtils.getMetaDataInApp("DOMAIN"));
		SkinHelper.initSkin();
		FontHelper.initFont();
		Gloading.initDefault(new GloadingAdapter());
		// As the SDK's Android initialiser would: caches in the app's files, results on the main thread.
		String lcDir = getFilesDir() + "/leancloud/";
		// Each cache kind gets its own subfolder under lcDir, such as lcDir + "persist" and lcDir
		// + "query".
		AppConfiguration.configCacheSettings(lcDir + "persist", lcDir + "data", lcDir + "file", lcDir + "query",
				lcDir + "command", lcDir + "stats", AppConfiguration.getDefaultSetting());
		AppConfiguration.config(true, AndroidSchedulers::mainThread);
		// The app ID, key and server address are read from manifest meta-data after the cache and
		// scheduler settings above are applied.
		LeanCloud.initialize(MetaDataUtils.getMetaDataInApp("LC_APP_ID"), MetaDataUtils.getMetaDataInApp("LC_APP_KEY"),
				MetaDataUtils.getMetaDataInApp("LC_SERVER"));
		// The older screens' cloud classes and user class, through the com.avos.avoscloud stand-in.
		AVObject.registerSubclass(Collect.class);
		AVObject.registerSubclass(Comment.class);
		AVObject.registerSubclass(FeedBack.class);
		AVUser.alwaysUseSubUserClass(MyUser.class);
		TRSTypeFaceUtil.initialize(this);
		// Push and map SDKs start only once the user has accepted the privacy terms in MainActivity.
		if (SPUtils.getInstance().getBoolean("IsConfirmPrivacy", false)) {
			JPushInterface.init(this);
			SDKInitializer.initialize(this);
		}
		StatService.trackCustomEvent(this, "onCreate", "");
		
		
		// Runs before initData, so the static setting flags are filled before the config file is
		// read.
		initPush(); //	推送开关
		//程序在此初始化
		initData();		

	}


	private void initTecent() {
		try {
			// The exception is swallowed so startup continues without statistics; TECENT_KEY has
			// just been set by getHashMapConfig.
			StatService.startStatService(this, TECENT_KEY,"1.0.0");
		} catch (MtaSDkException e) {

		}
	}


	/**
	 * 实例程序
	 * @return Application
	 */
	public synchronized static CommonApplication getInstance() {
		return mApplication;
	}
	
	private void initPush() {
		// Image and display flags default to false and the four push flags to true when the key
		// was never saved.
		isHidenImage = readBooleanSetting("load_image",false);
		isNightModel = readBooleanSetting("night_model",false);
		isShowIcon = readBooleanSetting("statusbar_icon_show",false);
		isPush = readBooleanSetting("mqtt_push",true);
		isPush_s = readBooleanSetting("mqtt_push_s",true);
		isPush_v = readBooleanSetting("mqtt_push_v",true);
		isPush_a = readBooleanSetting("mqtt_push_a",true);
	}
	
	
	private Boolean readBooleanSetting(String name,Boolean defaultFlag) {
	    // Mode 0 is MODE_PRIVATE.
	    SharedPreferences sharedata = getSharedPreferences("set_local", 0);
		return sharedata.getBoolean(name, defaultFlag);
	}

	// 打开界面数目+1
	public void NowActivityCountPlus() {
		nowActivitysCount++;
	}
	
	// 打开界面数目-1
	public void NowActivityCountMuil() {
		nowActivitysCount--;
	}
	
	public int getNowActivitysCount() {
		return nowActivitysCount;
	}


	public void setNowActivitysCount(int nowActivitysCount) {
		this.nowActivitysCount = nowActivitysCount;
	}
	public void addActivity(Activity activity){  
	    activities.add(activity);  
	} 
	// 遍历所有Activity并finish  
	public void ExitApplication() {  
	    // Each finish() is wrapped separately, so one failure does not stop the remaining
	    // activities from finishing.
	    for (int i = 0; i < activities.size(); i++) {  
	        try {
				Activity activity = activities.get(i);
	            activity.finish();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }  
		}
	
  
    private void initData() {
		//读取首页的显示的url
		mApplication = this;
        SharedPreferences sharedata = getSharedPreferences("user_url", 0);
        // The stored URL is only logged here.
        String user_url = sharedata.getString("url", "");
		Log.i(TAG, "读取的数据为:" + user_url);
		 // The asset is read on the calling thread; only the parse moves to a background task.
		 String config_json = getFromAssets("config.json");
		 readConfigJson(config_json);
	}
	
	   /**
     * 读取本地配置文件
     */
    private void readConfigJson(final String config_json) {
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {
				try {
					getHashMapConfig(config_json);
				} catch (Exception e) {
					// A parse failure is only logged, leaving every configuration static null.
					Log.i(TAG, "异常信息：" + e);
				}
				return null;
			}

			protected void onPostExecute(Void result) {

			}
		}.execute();
    }
    
	/**
	 * 解析本地配置
	 * @throws JSONException 
	 */
	private void getHashMapConfig(String config_json) throws JSONException {
		JSONObject jo = new JSONObject(config_json);
		// Only {"error":"0", ...} is accepted, and only data[0] is used; a missing data array
		// throws out to readConfigJson.
		if (("0").equals(jo.optString("error"))) {
			org.json.JSONArray jarry = jo.getJSONArray("data");
			JSONObject jobj = jarry.getJSONObject(0);
			Log.i(TAG,"city_name:--------------" + jobj.optString("city_name"));
			Log.i(TAG,"app_name:--------------" + jobj.optString("app_name"));
			Log.i(TAG,"app_url:--------------" + jobj.optString("app_url"));
			Log.i(TAG,"push_aid:--------------" + jobj.optString("push_aid"));
			Log.i(TAG,"share_content:--------------" + jobj.optString("share_content"));
			Log.i(TAG,"weixin_key:--------------" + jobj.optString("weixin_key"));
			Log.i(TAG,"umeng_key:--------------" + jobj.optString("umeng_key"));
			Log.i(TAG,"tecent_key:--------------" + jobj.optString("tecent_key"));
			Log.i(TAG,"app_package_name:--------------" + jobj.optString("app_package_name"));
			Log.i(TAG,"nav_color:--------------" + jobj.optString("nav_color"));
			
			// optString returns "" for absent keys, so a parsed config leaves missing fields empty
			// rather than null.
			URL_COMMON = jobj.optString("app_url");
			APP_LOGO = jobj.optString("app_logo");
			CITY_NAME = jobj.optString("city_name");
			PUSH_AID = jobj.optString("push_aid");
			APP_NAME = jobj.optString("app_name");
			SHARE_CONTENT = jobj.optString("share_content");
			UMENG_KEY = jobj.optString("umeng_key");
			WEIXIN_KEY = jobj.optString("weixin_key");
			PACKAGE_NAME = jobj.optString("app_package_name");
			PUSH_KEY = jobj.optString("push_key");
			TECENT_KEY = jobj.optString("tecent_key");
			SERVER_CONFIG = jobj.optString("server_config");
			
			// Sets the social SDK's global app key before stats start.
			SocializeConstants.APPKEY = UMENG_KEY;
			//初始化统计监测
			initTecent();
		} else {
			Log.i(TAG,"解析错误~");
		}

	}
	
	public static CommonApplication getApp() {
		return mApplication;
	}

	public SQLHelper getSQLHelper() {
		if (sqlHelper == null) {
			// Uses mApplication as the context, so this requires initData to have run.
			sqlHelper = new SQLHelper(mApplication);
		}
		return sqlHelper;
	}

	@Override
	public void onTerminate() {	
		// Android calls onTerminate only in emulated processes, so this close may not run on real
		// devices.
		if (sqlHelper != null) {
			sqlHelper.close();
		}
		super.onTerminate();
	}
	
	public void clearAppCache() {
		
	}
	
	/**
     * 以行为单位读取文件，常用于读面向行的格式化文件
     * @param fileName 文件名
     */
    public String getFromAssets(String fileName){ 
        // Returns "" if the asset cannot be read; lines are joined without newlines, so
        // "{\n\"a\":1\n}" becomes {"a":1}, which still parses as JSON.
        String Result = "";
        try (InputStreamReader inputReader = new InputStreamReader( getResources().getAssets().open(fileName) );
              BufferedReader bufReader = new BufferedReader(inputReader)) {
              String line="";
             
              while((line = bufReader.readLine()) != null)
               Result += line;
            } catch (Exception e) { 
                e.printStackTrace();
            }
        return Result;
    }

	public interface EventHandler {
		/**
		 * 城市信息解析完成
		 */
		void onCityComplite();

		/**
		 * 网络状态发生变化
		 */
		void onNetChange();
	}

	
	public static final int SERVICE_ICON_NOTIFICATION_ID = 19810502; // 通知ID

}
