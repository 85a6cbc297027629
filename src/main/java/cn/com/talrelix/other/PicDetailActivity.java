/*
 * Shows a swipeable gallery of pictures fetched from the server for the album id passed in the
 * launching intent, with a share action and a download action for each picture. onCreate reads the
 * id and binds the views, then starts a background fetch whose response getData parses into
 * NewsBean entries. Only after that fetch does initViewPager attach the adapter, on the UI thread.
 * The parsed list, the picture and title to share, the context and the share controller are static
 * so that the static nested adapter and initialUM can reach them.
 */
package cn.com.talrelix.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.talrelix.R;
import cn.com.talrelix.application.CommonApplication;

import com.dralevia.constant.Constant;
import com.org.opensky.weipin.android.bean.NewsBean;
import com.org.opensky.weipin.android.common.CommonUtils;
import com.org.opensky.weipin.android.util.HttpUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图集详情Activity
 */
public class PicDetailActivity extends Activity{

	private ViewPager mViewPager;

	/**
	 * Parsed pictures, shared by the activity and the adapter; replaced as a whole after each
	 * fetch and set to an empty list when the fetch throws.
	 */
	static List<NewsBean> list_pic_bean;
	private String post_tuji;
	static String pic,title;
	private String json_str;
	/**
	 * 1-based index of the selected page, e.g. page position 0 stores 1.
	 */
	private static int current_page;
	/**
	 * Holds the last "error" string read by getData; only "0" lets entries be parsed.
	 */
	private static String error_tip;
	/**
	 * Recreated by every instantiateItem call, so it holds the loader of the page built last.
	 */
	private static FinalBitmap finalBitmap;
	static UMSocialService mController;
	static Context mContext;

	private ImageView iv_loading;
	static String TAG = "Zhang";
	private AnimationDrawable animationDrawable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_detail);
		// Order matters: receiveParam must fill post_tuji before loadData builds the request URL,
		// and findViewById must bind iv_loading before loadData starts the animation.
		receiveParam();
		findViewById();
		loadData();

	}

	 /*
	 * 初始化UM
	 */
	static void initialUM(){
		// 获取分享服务
		mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		// Builds the share configuration from the static pic and title, so callers must assign
		// both first; the share text is the title, four spaces, then the picture URL, and the same
		// URL serves as the image, the chat handlers' target and the app web site.
		mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,SHARE_MEDIA.QZONE,SHARE_MEDIA.SMS,SHARE_MEDIA.EMAIL);
		// 设置分享平台的顺序
		mController.getConfig().setPlatformOrder(SHARE_MEDIA.DOUBAN,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA);
		// 设置分享内容
		mController.setShareContent(title+"    "+pic);
		UMImage urlImage = new UMImage(mContext,pic);
		mController.setShareMedia(urlImage);
		// 添加短信和邮件
		SocializeConfig singleConfig = mController.getConfig();
		singleConfig.setShareSms(true);
		singleConfig.setShareMail(true);
		// 设置分享列表的平台
		mController.getConfig().setPlatforms(SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT, SHARE_MEDIA.EMAIL);
		// 支持微信好友分享
		String appID = "YOUR_WEIXIN_APP_ID";
		UMWXHandler wxHandler = mController.getConfig().supportWXPlatform(mContext, appID, pic);
		wxHandler.setWXTitle(title);
		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = mController.getConfig().supportWXCirclePlatform(mContext, appID, pic);
		wxCircleHandler.setCircleTitle(title);
		mController.setAppWebSite(pic);
		Log.i(TAG, "------------------detail-------------:"+pic);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static context only if it still points to this instance, since another
		// gallery's adapter may have replaced it; the static views and the controller are dropped
		// so they do not outlive the activity.
		if (mContext == this) {
			mContext = null;
		}
		iv_share = null;
		news_share = null;
		mController = null;
	}


	private static ImageView news_share;
	/**
	 * 初始化控件
	 */
	private void findViewById(){
		mViewPager = (ViewPager) findViewById(R.id.vp_photo);
		iv_loading = (ImageView) this.findViewById(R.id.iv_loading);
		iv_share = (ImageView) this.findViewById(R.id.iv_share);
		iv_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the picture on the page visible at click time, read from the pager rather
				// than captured.
				pic = list_pic_bean.get(mViewPager.getCurrentItem()).getImage();
				title = list_pic_bean.get(mViewPager.getCurrentItem()).getTitle();
				initialUM();
				mController.openShare(PicDetailActivity.this, false);
				Toast.makeText(PicDetailActivity.this,"11直播分享~",Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * 加载图集数据
	 */
	private void loadData(){
		// The spinner stays visible until onPostExecute hides it, whether or not the fetch
		// succeeded.
		iv_loading.setVisibility(View.VISIBLE);
		iv_loading.setImageResource(R.anim.wait_anim);
		animationDrawable = (AnimationDrawable)iv_loading.getDrawable();
		animationDrawable.start();

		new AsyncTask<Void,Void, Void>(){
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// Runs off the UI thread; the URL is the album endpoint with post_tuji
					// appended, followed by the city name as the db parameter.
					json_str = HttpUtils.getJsonData(Constant.NEWS_TUJI_URL+post_tuji + "&db="+ CommonApplication.CITY_NAME);
					list_pic_bean = getData(json_str);
				} catch (Exception e) {
					// An empty list keeps getCount working, so a failed fetch shows a pager with
					// no pages.
					list_pic_bean = new ArrayList<NewsBean>();
					Log.i(TAG, "error info："+e);
				}
				return null;
			}
			protected void onPostExecute(Void result) {
				// Runs on the UI thread, so the adapter is attached only after list_pic_bean has
				// been assigned.
				initViewPager();
				iv_loading.setVisibility(View.GONE);
			}
		}.execute();

	}

	private void initViewPager(){
		mViewPager.setAdapter(new ViewPagerAdapter(PicDetailActivity.this));
		mViewPager.setCurrentItem(0);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				current_page = position+1;
				Log.i(TAG, "当前位置:"+current_page);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * 接收参数
	 */
	private void receiveParam() {
		Bundle bd= this.getIntent().getExtras();     //获得Intent中的Bundle对象
		// The launching intent must carry extras holding a "post_tuji" string, which becomes part
		// of the request URL.
		post_tuji= (String)bd.get("post_tuji");  //获得参数
		Log.i(TAG, "图集的值为:"+post_tuji);
	}

	/**
	 * Parses {"error": ..., "data": [...]} into NewsBeans without throwing to the caller; invalid
	 * JSON or an error value other than "0" yields an empty list.
	 */
	public static List<NewsBean> getData(String jsonText) {
		List<NewsBean> list_news_bean = new ArrayList<NewsBean>();
		JSONArray dataArray;
		try {
			JSONObject jsonobject = new JSONObject(jsonText);
			try {
				if (jsonobject != null && jsonobject.length() >= 1) {
					// "data" is read before "error", so a response lacking the array throws here
					// and returns an empty list even when error is "0".
					dataArray = jsonobject.getJSONArray("data");
					error_tip = jsonobject.getString("error");
					if (error_tip.equals("0")) {
						if (dataArray != null) {
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject jobj = dataArray.getJSONObject(i);
								NewsBean newsBean = new NewsBean();
								// "" + value turns each field into text, so a JSON null becomes
								// "null"; if an entry lacks a key, the inner catch ends the loop
								// and entries added before it are still returned.
								newsBean.setId("" + jobj.get("id"));
								newsBean.setImage("" + jobj.get("picurl"));
								newsBean.setTitle("" + jobj.get("title"));
								list_news_bean.add(newsBean);
							}
						}
					} else {
						Log.i(TAG, "net error");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			Message msg = new Message();
			Bundle bd = new Bundle();
			bd.putString("errorinfo", "连接服务器失败,请重试");
			msg.setData(bd);
		}
		return list_news_bean;
	}

	/**
	 * ViewPager适配器
	 */
	static class ViewPagerAdapter extends PagerAdapter {

		public ViewPagerAdapter(Context context) {
			// Stores the activity in the static context used by instantiateItem and the share
			// click, which is why openShare can cast it to Activity.
			mContext = context;
		}

		public int getCount() {
			return list_pic_bean.size();
		}

		public View instantiateItem(ViewGroup container, final int position) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.pic_detail_item, container, false);
			try {
				final ImageView photoView = (ImageView) view.findViewById(R.id.iv_pic_detail);
				final ImageView iv_download = (ImageView) view.findViewById(R.id.iv_download);
				final ImageView iv_share = (ImageView) view.findViewById(R.id.iv_share);
				TextView photoDesc = (TextView) view.findViewById(R.id.tv_pic_desc);
				TextView pageIndex = (TextView) view.findViewById(R.id.tv_page_index);
				photoDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
				photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Shows a 1-based counter, e.g. position 2 of 5 entries gives "3/5".
				pageIndex.setText((position + 1) + "/" + list_pic_bean.size());
				finalBitmap = FinalBitmap.create(mContext.getApplicationContext());
				// Three loader threads and a 10 MB disk cache (1024 * 1024 * 10 = 10,485,760
				// bytes), first pointed at the app's internal files directory.
				finalBitmap.configBitmapLoadThreadSize(3);
				finalBitmap.configDiskCachePath(mContext.getApplicationContext().getFilesDir().toString());
				finalBitmap.configDiskCacheSize(1024 * 1024 * 10);
				finalBitmap.configLoadingImage(R.drawable.default_bg);
				finalBitmap.display(photoView, list_pic_bean.get(position).getImage());
				photoDesc.setText(list_pic_bean.get(position).getTitle());
				(container).addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

				iv_share.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Uses the captured position, so each page shares its own picture
						// regardless of which page is current.
						pic = list_pic_bean.get(position).getImage();
						title = list_pic_bean.get(position).getTitle();
						Log.i(TAG, "title:"+ title + "   pic:"+pic);
						initialUM();
						mController.openShare((Activity) mContext, false);
					}
				});

				/* 加载创建缓存文件夹 */
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// With external storage mounted, the cache folder moves to the same SD card
					// folder that downloads are written to.
					finalBitmap.configDiskCachePath(CommonUtils.getSDPath() + "qdqss_down_file");
				}

				/**
				 * 【保存图片】
				 */
				iv_download.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						savePhoto();

					}

					/**
					 * 保存图片到SD卡 文件本地名称为日期时间
					 */
					private void savePhoto() {
						final Context appContext = mContext.getApplicationContext();
						// 文件名称使用当前日期时间，已存在则先删除
						SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmssSSS");
						String date = sDateFormat.format(new java.util.Date());
						String apkPath = Environment.getExternalStorageDirectory() + "/qdqss_down_file/" + date + ".jpg";
						File f = new File(apkPath);
						if (f.exists()) {
							// Removes a leftover file of the same name before the download writes
							// to that path.
							f.delete();
						}
						FinalHttp fh = new FinalHttp();
						fh.download(list_pic_bean.get(position).getImage(), apkPath, new AjaxCallBack<File>() {

							@Override
							public void onStart() {
								super.onStart();
								// Toasts use the application context so the callbacks do not
								// depend on the activity still existing.
								Toast.makeText(appContext, "开始下载", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onLoading(long count, long current) {
								super.onLoading(count, current);
								int progress;
								// Testing equality first gives 100 without dividing, which also
								// covers count = 0; otherwise the float cast avoids integer
								// division, e.g. 512 of 2048 bytes gives 0.25 * 100 = 25.
								if (current == count) {
									progress = 100;
								} else
									progress = (int) (((float) current / (float) count) * 100);
								Toast.makeText(appContext, "下载进度" + (progress) + "%", Toast.LENGTH_SHORT).show();
							};

							@Override
							public void onSuccess(File t) {
								super.onSuccess(t);
								Toast.makeText(appContext, "下载完成", Toast.LENGTH_SHORT).show();
							}

							public void onFailure(Throwable t, int errorNo, String strMsg) {
								super.onFailure(t, errorNo, strMsg);
								Toast.makeText(appContext, "下载失败", Toast.LENGTH_SHORT).show();
							};
						});
					}
				});
			} catch (Exception ex) {
			}
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			 (container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough, and destroyItem removes that same view.
			return arg0 == arg1;
		}

	}

	private static ImageView iv_share;
}
