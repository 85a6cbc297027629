/*
 * Drives a personal-center side menu: it inflates the layout, looks up each row and binds them all
 * to one shared click listener, which opens login, user center, web pages, messages, feedback or
 * the app list, clears the image cache, opens the share panel, or starts an update check. The
 * update check runs on a worker thread that fetches version JSON over HTTP and compares its
 * verCode with the installed one. The worker stores the server's version name, download path and
 * notes in fields, then posts what-codes to the main-thread handler, which shows the matching
 * dialog. The dialog code reads those fields only after the message arrives.
 */
package com.org.opensky.weipin.android.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;
import cn.com.talrelix.base.Config;
import cn.com.talrelix.other.AppShow;
import cn.com.talrelix.other.FeedbackActivity;
import cn.com.talrelix.other.LoginActivity;
import cn.com.talrelix.other.UserCenterActivity;
import cn.com.talrelix.other.UserMessage;
import cn.com.talrelix.other.WebviewActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dralevia.constant.Constant;
import com.dralevia.service.UpdateService;
import com.org.opensky.weipin.android.common.CommonUtils;
import com.org.opensky.weipin.android.util.CommonUtil;
import com.org.opensky.weipin.android.util.ConstValues;
import com.org.opensky.weipin.android.util.IphoneDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;

/**
 * Fragment  个人中心
 */
public class RightMenuFragment extends BaseFragment {

	//************************变量声明******************************
	private String TAG = "RightMenu";
	/**
	 * Set in onActivityCreated from getHomeActivity(). The update worker thread uses it instead of
	 * getActivity() to read the installed version code.
	 */
	private Activity activity;
	ProgressDialog myDialog;
	private SharedPreferences sharedata;
	/**
	 * Holds the ComponentName returned by the last startService call from the update dialog. Null
	 * means this fragment has not started the download service yet, which decides between a plain
	 * start and a stop-then-start.
	 */
	private ComponentName cn_2 = null;
	private FinalBitmap finalBitmap;
	/**
	 * Filled by getServerVerCode from the server keys verCode, verName, apkname and content, and
	 * later read by doNewVersionUpdate. 0 and "" remain until a fetch succeeds.
	 */
	private int newVerCode =0 ;
	private String newVerName="";
	private String downloadPath="";
	private String content="";
	//************************结束******************************
	
	
	//************************控件声明******************************
	private LinearLayout ll_user_center;
	private LinearLayout ll_weibo;
	private LinearLayout ll_push;
	private LinearLayout ll_cach;
	private LinearLayout ll_share;
	private LinearLayout ll_app_download;
	private LinearLayout ll_app_update;
	private LinearLayout ll_feedback;
	private LinearLayout ll_update;
	private LinearLayout ll_about_us;
	private ImageView newImg;
	private RelativeLayout rl;
	private TextView tv_score;
	private TextView tv_nickname;
	private TextView tv_version;
	private ImageView iv_head;
	//************************结束******************************
	
	
	//*******************友盟分享****************************
    private UMSocialService mController;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated with no parent, so the view is not attached here. The returned view is what the
		// fragment shows, and initUserView binds its rows right away.
		v = inflater.inflate(R.layout.right_menu_fragment, null);
		initUserView();
		return v;
	}
	
	/**
	 * Function:  初始化友盟分享插件
	 */
	private void initialUM(){
		// Runs on every share tap, so the share configuration is reapplied to the service obtained
		// for the "com.umeng.share" descriptor each time before openShare.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
        //设置需要集成移除
        mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL);
        mController.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.SINA);
        //设置分享内容
        mController.setShareContent(CommonApplication.SHARE_CONTENT+"  "+Constant.SHARE_URL);
        //设置分享图片
        mController.setShareMedia(new UMImage(getActivity(), R.drawable.ic_launcher));//设置分享图片
        mController.setShareMedia(new UMImage(getActivity(), Constant.SHARE_IMAGE));//设置分享图片
        //设置点击分享内容的跳转链接
        mController.setAppWebSite("http://mobile-site.example/");
         
         // The later settings go through the config object itself, and the WeChat and
         // WeChat-moments handlers both receive the same app id and content URL.
         SocializeConfig config = mController.getConfig();
         config.setShareSms(true);//短信
         config.setShareMail(true);//邮件
         config.setPlatforms(SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT);
         
         String appID = "YOUR_WEIXIN_APP_ID";
         String contentUrl = "http://mobile-site.example/";
         
         // 添加微信平台
         UMWXHandler wxHandler = config.supportWXPlatform(getActivity(), appID, contentUrl);
         wxHandler.setWXTitle(CommonApplication.SHARE_CONTENT);
         // 支持微信朋友圈
         UMWXHandler circleHandler = config.supportWXCirclePlatform(getActivity(),
                 appID, contentUrl);
         circleHandler.setCircleTitle(CommonApplication.SHARE_CONTENT);
         
     
	}
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	// The activity and the "update_value" preferences are captured before
    	// super.onActivityCreated, so they are available to anything the base class triggers
    	// there.
    	this.activity = getHomeActivity();
    	sharedata = activity.getSharedPreferences("update_value", Context.MODE_PRIVATE);
        super.onActivityCreated(savedInstanceState);
    }
    
	public void onStart() {
		Log.i(TAG, "on start.........................");
		super.onStart();
	}
	/**
	 * Function: 初始化用户视图，和监听事件
	 */
	public void initUserView(){
		// Views are looked up and listeners bound only when isInitView() returns false. onResume
		// calls this method again and relies on that check.
		if(!isInitView()){
	    		this.ll_user_center = (LinearLayout)v.findViewById(R.id.tv_user_center);
	        this.ll_weibo = (LinearLayout)v.findViewById(R.id.tv_weibo);
	        this.ll_push = (LinearLayout)v.findViewById(R.id.tv_push);
	        this.ll_feedback = (LinearLayout)v.findViewById(R.id.tv_feedback);
	        this.ll_update = (LinearLayout)v.findViewById(R.id.tv_update);
	        this.ll_about_us = (LinearLayout)v.findViewById(R.id.tv_about_us);
	        this.ll_cach = (LinearLayout)v.findViewById(R.id.tv_cach);
	        this.ll_share = (LinearLayout)v.findViewById(R.id.tv_share);
	        this.ll_app_download = (LinearLayout)v.findViewById(R.id.tv_app_download);
	        // ll_app_update resolves the same R.id.tv_update view as ll_update, so the same
	        // listener is set on one view twice.
	        this.ll_app_update = (LinearLayout)v.findViewById(R.id.tv_update);
	      
		   this.rl = (RelativeLayout)v.findViewById(R.id.rl_head);
	       this.newImg = (ImageView)v.findViewById(R.id.newImg);
	       this.tv_score = (TextView)v.findViewById(R.id.tv_integral);
	       this.tv_nickname = (TextView)v.findViewById(R.id.tv_nickname);
	       this.tv_version = (TextView)v.findViewById(R.id.tv_version);
	       this.iv_head = (ImageView)v.findViewById(R.id.iv_head);
		   rl.setOnClickListener(listener);

			ll_user_center.setOnClickListener(listener);
			ll_weibo.setOnClickListener(listener);
			ll_push.setOnClickListener(listener);
			ll_feedback.setOnClickListener(listener);
			ll_update.setOnClickListener(listener);
			ll_about_us.setOnClickListener(listener);
			ll_cach.setOnClickListener(listener);
			ll_share.setOnClickListener(listener);
			ll_app_download.setOnClickListener(listener);
			ll_app_update.setOnClickListener(listener);
			
	        this.initUserCenter();

		}
	}
	
	/**
	 * Function: 初始化个人中心界面数据
	 */
	public void initUserCenter(){
		
		Log.i(TAG, "on initUserCenter.........................");
		Log.i(TAG, "登录状态:"+CommonUtils.ifLogin(getActivity()));
		// 根据登录状态确定显示方式
		if (CommonUtils.ifLogin(getActivity())) // 已登录
		{
			// Reads the "user_info" keys that clearUserData blanks. Each key defaults to "", so a
			// missing key and a cleared key display the same way.
			SharedPreferences sp = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
			String userid = sp.getString("user_id", "");
			String username = sp.getString("display_name", "");
			String loginName = sp.getString("user_login", "");
			String userscore = sp.getString("user_jf", "");
			String userhead = sp.getString("user_head", ""); // 图片
			tv_score.setText(userid);

			// The login name wins when it is present. For example, with user_login "" and
			// display_name "abc" the nickname shows "abc"; with user_login "x1" it shows "x1".
			if (loginName.equals(""))
				tv_nickname.setText(username);
			else
				tv_nickname.setText(loginName);
			tv_score.setText("积分:  " + userscore);
			// 头部图片
			Log.i(TAG,"on initUserCenter pic head........................."+userhead);

		}
		
		// A failure to read the version name only prints the stack trace and leaves the previous
		// version text in place.
		try {
			tv_version.setText("版本："+CommonUtil.getVersionName(getActivity()));
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Function: 创建个人中心点击事件
	 */
	private View.OnClickListener    listener =new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// One listener serves every row, so the branch is chosen by the id of the clicked
				// view.
				switch (v.getId()) {
				case R.id.rl_head:

					// The header and the user-center row route the same way: a logged-in user goes
					// to UserCenterActivity, anyone else to LoginActivity. They use differently
					// named utility classes for the login test.
					if (CommonUtils.ifLogin(getActivity())) {
						Intent intent = new Intent(getHomeActivity(),UserCenterActivity.class);
						startActivity(intent);
					} else {
						Intent intent = new Intent(getHomeActivity(),LoginActivity.class);
						startActivity(intent);
					}

					break;

				case R.id.tv_user_center:
					if(CommonUtil.ifLogin(getActivity())){
						Intent intentCenter = new Intent(getHomeActivity(), UserCenterActivity.class);
						startActivity(intentCenter);
					} else {
						Intent intentCenter = new Intent(getHomeActivity(), LoginActivity.class);
						startActivity(intentCenter);
					}
					break;

				case R.id.tv_weibo:
					Intent intentWeibo = new Intent(getHomeActivity(), WebviewActivity.class);
					intentWeibo.putExtra("flag", "http://social.example/u/1000000000");
					intentWeibo.putExtra("type", "官方微博");
					startActivity(intentWeibo);
					break;

				case R.id.tv_push:
					Intent intentWeather = new Intent(getHomeActivity(),UserMessage.class);
					startActivity(intentWeather);
					break;

				case R.id.tv_cach:
					
					// A fresh FinalBitmap is built on each tap with the app files directory as its
					// disk cache path, so clearCache acts on that configured cache.
					initFinalPic();
					finalBitmap.clearCache();
					
					Log.i(TAG, "缓存清理完成~");
					// A duration of 1 matches Toast.LENGTH_LONG.
					Toast.makeText(getActivity(), "缓存清理完成~", 1).show();
					break;

				case R.id.tv_share:
					initialUM();
					mController.openShare(getActivity(), false);
					break;

				case R.id.tv_app_download:
					Intent intentApp = new Intent(getHomeActivity(),AppShow.class);
					startActivity(intentApp);
					break;

				case R.id.tv_feedback:
					
					Intent intentMessage = new Intent(getHomeActivity(),FeedbackActivity.class);
					startActivity(intentMessage);
					break;

				case R.id.tv_update:
					// 检测更新
					new updateThread().start();
					
					break;

				case R.id.tv_about_us:
					Intent intentAboutUs = new Intent(getHomeActivity(),WebviewActivity.class);
					intentAboutUs.putExtra("flag", Constant.ABOUT_US_URL);
					intentAboutUs.putExtra("type", "关于我们");
					startActivity(intentAboutUs);
					break;

				}
			}
		};
	
		
		private class updateThread extends Thread {
			public void run() {

				// The handler has no case for what 6, so this message falls to default and does
				// nothing.
				sendMsg(6, handler);

				// Message 7 carries the fetch result in arg1 (1 for success, 0 for failure) and is
				// sent after any 4 or 5. On failure it is the only feedback, a "同步失败" toast.
				Message msg = new Message();
				msg.what = 7;
				if (getServerVerCode()) {
					msg.arg1 = 1;
					int vercode = Config.getVerCode(activity);
					Log.i(TAG, "本软件版本为:" + vercode);
					Log.i(TAG, "网上本软件版本为:" + newVerCode);
					// For example, installed 12 and server 13 sends 4, the update prompt; server
					// 12 or lower sends 5, the "already latest" dialog.
					if (newVerCode > vercode) {// 有新版本

						sendMsg(4, handler);

					} else {// 没有新版本

						sendMsg(5, handler);

					}
				} else {
					msg.arg1 = 0;

				}
				handler.sendMessage(msg);
			}
		}
	
		
		
	
	
	@Override
	public void onResume() {
		
		// Rebinding is skipped once the view is initialised. The prompt text is then forced for
		// logged-out users, because initUserCenter only writes the nickname when logged in.
		initUserView();
		if(!CommonUtils.ifLogin(getActivity()))
			tv_nickname.setText("立刻登录");
		
		super.onResume();
	}
	
	

	/**
	 * Function: 分享
	 */
    public static void shareText(Context context,String title, String text) {
        // A plain-text send intent wrapped in a chooser, so the user picks the target app. The
        // title is used both as the subject and as the chooser title.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }
    
    public void initFinalPic(){

    	// Uses the application context, 3 loader threads, the internal files directory as the disk
    	// cache, and a cache size of 1024*1024*10 = 10,485,760 bytes.
    	finalBitmap = FinalBitmap.create(getActivity().getApplicationContext()); // 初始化FinalBitmap模块
    	finalBitmap.configBitmapLoadThreadSize(3); //线程池的容量
		finalBitmap.configDiskCachePath(getActivity().getApplicationContext().getFilesDir().toString());//获取缓存的地址
		finalBitmap.configDiskCacheSize(1024*1024*10);//缓存存的大小
        finalBitmap.configLoadingImage(R.drawable.waiting);
        
        
    }
    
	@Override
	public void initView() {
		
	}
	@Override
	public void refreshData() {
		// Delegates to initView, whose body is empty, so a refresh changes nothing on screen.
		initView();
	}
    
	/**
	 * Sends a message that carries only its what code. The handler switches on that code.
	 */
	private void sendMsg(int what, Handler mHandler) {
		Message msg = new Message();
		msg.what = what;
		mHandler.sendMessage(msg);
	}
	//从服务器获取版本信息
	private boolean getServerVerCode() {
		try {
			Config.getVerName(getActivity());
			FinalHttp fh = new FinalHttp();
			// The response body is decoded as GBK before it is parsed as JSON.
			fh.configCharset("GBK");
			// getSync blocks until the response arrives, which is why this method is called only
			// from updateThread. A null response returns false.
			Object ob=fh.getSync(ConstValues.SERVER_VER_TXT);
			if (ob!=null) {
				String returnStr=ob.toString();
				Gson gson = new Gson();
				// The response must be a flat JSON object of string values, such as
				// {"verCode":"13","verName":"1.3",...}. A missing or non-numeric verCode makes
				// parseInt throw, and that is caught below as a failed fetch.
				Map<String, String> updateMap = gson.fromJson(returnStr,
						new TypeToken<Map<String, String>>() {
						}.getType());
				newVerCode = Integer.parseInt(updateMap.get("verCode"));
				newVerName = updateMap.get("verName");
				downloadPath = updateMap.get("apkname");
				content = updateMap.get("content");
			} else {
				return false;
			}

		} catch (Exception e) {
			// String.valueOf turns a null exception message into "null" so the log call still has
			// text.
			Log.e(TAG, String.valueOf(e.getMessage()), e);
			return false;
		}
		return true;
	}
	
	// //////////////更新处理事件//////////////////////
	// 当前版本为最新版本时的处理
	private void notNewVersionShow() {
		Config.getVerCode(getActivity());
		String verName = Config.getVerName(getActivity());
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本:");
		sb.append(verName);
		sb.append("\n已是最新版,无需更新!");
		// A one-button dialog whose OK button simply dismisses it.
		final Dialog dialog = IphoneDialog.getOneBtnDialog(getActivity(), "更新",
				sb.toString()); // 提示框

		((Button) dialog.findViewById(R.id.ok))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();

					}
				});
		dialog.show();

	}

	/**
	 * Builds the prompt from the fields that the worker thread filled before it posted message 4.
	 */
	private void doNewVersionUpdate() {
		StringBuffer sb = new StringBuffer();
		sb.append("发现新版本:");
		sb.append(newVerName + "\n");
		sb.append("更新内容:\n");
		sb.append(content + "\n");
		sb.append("是否更新?");
		final Dialog dialog = IphoneDialog.getTwoBtnDialog(getActivity(), "更新",
				sb.toString()); // 提示框

		((Button) dialog.findViewById(R.id.ok))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								UpdateService.class);
						// 启动服务
						if (null == cn_2) {
							intent.putExtra("path", downloadPath);
							cn_2 = getActivity().startService(intent);
						} else {
							if (getActivity().stopService(intent)) {
								intent.putExtra("path", downloadPath);
								cn_2 = getActivity().startService(intent);
							}
						}
						dialog.dismiss();
					}
				});
		dialog.show();
	}
	
	/**
	 * Function: 清除用户数据
	 */
	private void clearUserData(){

		// The values are overwritten with "" rather than removed, which initUserCenter's ""
		// defaults treat the same as missing.
		SharedPreferences userdata = getActivity().getSharedPreferences("user_info",Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedata = userdata.edit();
		sharedata.putString("user_id", "");
		sharedata.putString("user_login", "");
		sharedata.putString("display_name", "");
		sharedata.putString("user_head","");
		sharedata.putString("user_email", "");
		sharedata.putString("user_jf", "");
		
		// commit writes synchronously, so the blanked values are stored before the views are
		// reset.
		sharedata.commit();
		
	}
	
	//***********************退出账号***********************************************
	protected  void showDialog(){
		  AlertDialog.Builder builder=new  AlertDialog.Builder(getActivity());
		  builder.setTitle("退出登录");
		  builder.setMessage("提示是否退出登录");
		  builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Toast.makeText(getActivity(), "退出登录成功~", 1).show();
				
				clearUserData();
				//还原数值
				iv_head.setImageResource(R.drawable.user_header);
				tv_nickname.setText("立刻登录");
				tv_score.setText("0积分");
				
			}
		});
		  builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		  AlertDialog dialog=builder.create();
		  dialog.show();
		  
	}
	
	

	
 
	/**
	 * new Handler() binds to the Looper of the thread that builds the fragment. The dialogs and
	 * toasts it shows need that to be the main thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Messages that arrive after the fragment has lost its activity are dropped, because
			// every case needs getActivity() for its dialogs and toasts.
			if (!Thread.currentThread().isInterrupted() && getActivity() != null) {
				switch (msg.what) {
			
				case 4:
					doNewVersionUpdate();// 有新本
					break;
				case 5:
					notNewVersionShow();// 无新版本
					break;
				
				case 7:
					if (msg.arg1 == 0) {
						Toast.makeText(getActivity(), "同步失败", Toast.LENGTH_SHORT)
								.show();
					}
					break;
				case -1:
					// Expects an "error" string in the message data bundle and shows it as a long
					// toast.
					String error = msg.getData().getString("error");
					Toast.makeText(getActivity(), error, 1).show();
					break;
				default:
					break;

				}
			}
			super.handleMessage(msg);
		}
	};
    
}
