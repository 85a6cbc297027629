/*
 * Holds the app's request addresses and a set of labels as static strings, most built by appending
 * a path and query to CommonApplication.URL_COMMON, often with CommonApplication.CITY_NAME as the
 * db parameter. Everything is computed once during class initialization, so later changes to those
 * CommonApplication values are not seen here. Many addresses end with an open parameter such as
 * page=, category= or id=, and callers append the value. URL and NEWS_LIVE_LIST_URL keep
 * URL_COMMON only up to its first "api": a base of X/api/ gives X/new/ for URL, and a base without
 * "api" makes substring throw while the class initializes.
 */
package com.dralevia.constant;

import cn.com.talrelix.application.CommonApplication;

/**
 * 常量配置文件
 * 
 */
public class Constant {
	
	/**
	 * ***************************************服务器地址配置***********************************************
	 */
	public static final String URL = CommonApplication.URL_COMMON.substring(0, CommonApplication.URL_COMMON.indexOf("api")) + "new/";
	private static final String URL1 = "http://alpha.service.example/new/";
	// 应用显示列表  
			public static final String APP_SHOW_URL = CommonApplication.URL_COMMON +"pub/apps.ashx?db="+CommonApplication.CITY_NAME;
	/**
	 * 添加一个全局变量 判断音乐是否播放
	 */
	public static Boolean MediaPlayer_play = false;
	
	/**
	 * APP_LOGO, PackageName and APP_NAME expose CommonApplication values through Constant; as with
	 * every field here, they are read once at class initialization.
	 */
	public static final String APP_LOGO = CommonApplication.APP_LOGO;
	
	// 关于我们
	public static final String ABOUT_US_URL = CommonApplication.URL_COMMON +"pub/about.htm?db="+CommonApplication.CITY_NAME;
	
	// 分享app
	public static final String SHARE_URL = CommonApplication.URL_COMMON +"pub/1.ashx?db="+CommonApplication.CITY_NAME;
	
	// 分享app图片
	public static final String SHARE_IMAGE = CommonApplication.URL_COMMON +"pub/1.jpg?db="+CommonApplication.CITY_NAME;
	
	// app信息
	public static final String PackageName = CommonApplication.PACKAGE_NAME;
	public static final String APP_NAME = CommonApplication.APP_NAME;
	
	/**
	 * 发现
	 */
	// 头条、热点
	public static final String COMMON_URL = CommonApplication.URL_COMMON
			+ "posts.ashx?action=list&per=20&page=";
	// 生活
	public static final String COMMON_LIFE_URL = CommonApplication.URL_COMMON
			+ "life.ashx?action=list&per=20&page=";
	// 身边 
	public static final String LIFE_TYPE_URL = CommonApplication.URL_COMMON
			+"cart.ashx?action=list&category=1-02-";
	// 时情 
	public static final String NEWS_TYPE_URL = CommonApplication.URL_COMMON
			+"cart.ashx?action=list&category=1-24-";
	
	// 专题 
	public static final String ZHUANTI_URL = "http://alpha.service.example/new/posts.ashx?action=list&per=20&page=";
	
	// 时情
	public static final String ShiQing_URL = CommonApplication.URL_COMMON
			+"shiqing.ashx?action=list&per=20&page=";
	// 旅游 
	public static final String Tour_URL = CommonApplication.URL_COMMON
			+"tour.ashx?action=list&per=20&page=";
	//时情通用
	public static final String ShiQing_Common_URL = CommonApplication.URL_COMMON
			+"shiqing.ashx?action=list&per=20&page=";
	// 教育
	public static final String Edu_URL = CommonApplication.URL_COMMON
			+"edu.ashx?action=list&per=20&page=";
	/**
	 * Unlike the list addresses around it, Care_URL is a complete page path with no trailing
	 * parameter, so it is used as it stands; CARE_URL further down has the same edu/about.htm path
	 * on a fixed host instead of URL_COMMON.
	 */
	public static final String Care_URL = CommonApplication.URL_COMMON
			+"edu/about.htm";
	// 公交
	public static final String Bus_URL = CommonApplication.URL_COMMON
			+"qiche.ashx?action=list&per=20&page=";
	// 优惠信息
	public static final String DISCOUNT_URL = CommonApplication.URL_COMMON
			+"posts.ashx?action=list&per=20&page=";
	/**
	 * 便民信息
	 */
	// 用户登录
		public static final String USER_LOGIN_URL = CommonApplication.URL_COMMON
				+"login.ashx";
		// 用户注册
		public static final String USER_REGISTER_URL = CommonApplication.URL_COMMON
				+"login.ashx";
		
		// 新浪微博登陆
		public static final String SINA_LOGIN_URL = CommonApplication.URL_COMMON
				+"login.ashx?action=wblogin&openid=OPENID_PLACEHOLDER&accesstoken=ACCESS_TOKEN_PLACEHOLDER&nickname=";
		
		// 获取用户的信息
		public static final String USER_INFO_URL = CommonApplication.URL_COMMON
				+"user.ashx?action=info&user_id=";
		
		// 用户的评论
		public static final String USER_MY_COMMENTS_URL = CommonApplication.URL_COMMON
				+"comments.ashx?action=mylist&per=20&page=";
		// 用户的收藏
		public static final String USER_MY_COLLECT_URL = CommonApplication.URL_COMMON
				+"user_collection.ashx?per=20&action=list&page=";
		
		// 用户的收藏
				public static final String USER_COLLECT_URL = CommonApplication.URL_COMMON
						+"user_collection.ashx?action=add&user_id=";
				
	/**
	 * 天气
	 */
	public static final String WEATHER_URL = "http://alpha.service.example/new/weather.ashx ";;
	/**
	 * 新闻详情
	 */
		// 新闻图集
		public static final String NEWS_TUJI_URL = CommonApplication.URL_COMMON
				+"posts_tuji.ashx?action=list&per=20&page=1&category=";
		// 新闻评论提交
		public static final String NEWS_COMMENTS_ADD = CommonApplication.URL_COMMON
				+"comments.ashx?action=add&comment_content=";
		// 新闻评论获取
		public static final String NEWS_COMMENTS_LIST_URL = CommonApplication.URL_COMMON
				+"comments.ashx?action=list&per=20&page=";
		
	/**
	 * 直播
	 */	
		// 直播列表页
		public static final String NEWS_LIVE_LIST_URL = CommonApplication.URL_COMMON.substring(0, CommonApplication.URL_COMMON.indexOf("api"))
				+"m/zhibo.aspx?category=";
		// 直播标题请求
		public static final String LIVE_URL_TITLE= CommonApplication.URL_COMMON
				+"zhibo/zhibonews.ashx?action=list&cid=";
		// 第一次请求
		public static final String LIVE_URL_STR1 = CommonApplication.URL_COMMON 
				+"zhibo/zhibolist.ashx?action=list&per=1&page=";
		// 直播最后版请求
		public static final String LIVE_URL_FINAL= CommonApplication.URL_COMMON
				+ "zhibo/reply.ashx?action=list&per=20&page=1&category=";
		//直播全文
		public static final String LIVE_URL_STR = CommonApplication.URL_COMMON + "zhibo/zhibolist.ashx?action=list&per=60&page=";
		/**
		 * 启动页接口
		 */
		public static final String WELCOME_URL = CommonApplication.URL_COMMON
		+"ad_start.ashx?db="+CommonApplication.CITY_NAME;
		/**
		 * 意见资讯提交
		 */
		public static final String FEEDBACK_URL = CommonApplication.URL_COMMON
		+"feedback.ashx";
		/**
		 * 爆料
		 */
		public static final String BAOLIAO_URL = CommonApplication.URL_COMMON
		+"baoliao.ashx";
		
		/**
		 * 轮播图生活圈
		 */
	public static final String LIFE_URL = CommonApplication.URL_COMMON
			+"posts.ashx?action=list&page=1&category=1975&db="+CommonApplication.CITY_NAME;	
	/**
	 * 青岛天气url
	 */
	public static final String WEATHER_QINGDAO_URL = "http://weather.provider.example/api/weather/?db="+CommonApplication.CITY_NAME;
	
	/**
	 * *******************第三方微信*****************************
	 */
	public static final String WEIXIN_APPID = "WEIXIN_APPID_PLACEHOLDER";
	
	/**
	 *  青岛交通
	 */
	public static final String BUS_URL = "http://alpha.service.example/new/gj.ashx";
	/**
	 * From here on every address except NEWS_USER_MESSAGE is absolute and depends on neither
	 * URL_COMMON nor CITY_NAME, so changing the configured server leaves them pointing where they
	 * are.
	 */
	public static final String GAME_URL = "http://beta.service.example/new/wz/wz.aspx";
	/**
	 * Points at the root of an external map site, with no parameters added here.
	 */
	public static final String MAP_URL = "http://m.amap.com/";
	
	/**
	 * The forum address fixes its group in the query, so a different group needs a new constant.
	 */
	public static final String BUS_MARK_URL = "http://forum.portal.example/forum.php?gid=434";
	
	public static final String WEIBO_URL = "http://m.weibo.cn/u/0000000000?st=6b49&luicode=20000060";
	
	
	/**
	 * Forum_URL and TICKET_URL below end without an open parameter, so they are complete as
	 * written.
	 */
	public static final String Forum_URL = "http://main.portal.example/new2014/edu/bbs.ashx";
	
	public static final String TICKET_URL = "http://alpha.service.example/new/film.ashx";
	
	/**
	 * Despite the _URL suffix, INFORMATION_URL through TAOBAO_URL hold Chinese category labels
	 * such as 资讯 and 亲子 rather than request addresses.
	 */
	public static final String INFORMATION_URL = "资讯";
	public static final String CHILD_URL = "亲子";
	public static final String PIC_URL = "图片";
	public static final String HOUSE_URL = "房产";
	public static final String CAR_URL = "汽车";
	public static final String FOOD_URL = "美食";
	public static final String MARRY_URL = "婚嫁";
	public static final String DECRATE_URL = "装修";
	public static final String HEALTHY_URL = "健康";
	public static final String FINANCING_URL = "理财";
	public static final String VOTE_URL = "投票";
	public static final String EXHIBITION_URL = "世园会";
	public static final String COMMUNITY_URL = "社区";
	public static final String VIDEO_URL = "视频";
	public static final String RESEARCH_URL = "调查";
	public static final String LIVE_URL = "直播";
	public static final String LOCAL_URL = "本地";
	public static final String ENTERTAINMENT_URL = "文体";
	public static final String ACTIVITY_URL = "活动";
	public static final String WOMEN_URL = "女人";
	/**
	 * TOUR_URL is the label 旅游, a separate field from the Tour_URL endpoint above, since Java
	 * names are case-sensitive.
	 */
	public static final String TOUR_URL = "旅游";
	public static final String NEWS_URL = "时事";
	public static final String EDUCATION_URL = "教育";
	public static final String TAOBAO_URL = "淘宝";
	/**
	 * Exposition_URL and Exposition_URL1 end in page= on a fixed host and take a page number
	 * appended by the caller; they query the same life and posts lists as COMMON_LIFE_URL and
	 * COMMON_URL, but without URL_COMMON.
	 */
	public static final String Exposition_URL = "http://alpha.service.example/new/life.ashx?action=list&per=20&page=";
	public static final String School_URL = "http://wx.portal.example/xiaoxue.php?from=message&isappinstalled=0";
	public static final String Exposition_URL1 = "http://alpha.service.example/new/posts.ashx?action=list&per=20&page=";
	/**
	 * Shares the edu/about.htm path with Care_URL but on a fixed host; only the letter case of the
	 * names tells them apart.
	 */
	public static final String CARE_URL = "http://main.portal.example/new2014/edu/about.htm";
	/**
	 * The next two entries are external site roots with no parameters.
	 */
	public static final String nongshanghang_URL = "https://www.baidu.com/";
	public static final String nonghang_URL = "http://m.abchina.com/touch/";
	/**
	 * Built from URL_COMMON like the list addresses above: appending 2 gives
	 * list.ashx?action=list&per=20&page=2.
	 */
	public static final String NEWS_USER_MESSAGE = CommonApplication.URL_COMMON + "list.ashx?action=list&per=20&page=";
	/**
	 * Ends in id=, so the caller appends an item id; unlike NEWS_LIVE_LIST_URL it does not follow
	 * URL_COMMON.
	 */
	public static final String LIVE_DETAIL_URL = "http://main.portal.example/m/detail.aspx?id=";
	/**
	 * 商城
	 */
	public static final String SHOPPING_URL = "http://beta.service.example/new/bbs.ashx";
	
	
}
