/*
 * Intent extra keys shared by the code that opens WebViewActivity and the activity that reads
 * them.
 */
package cn.com.talrelix.detail;

public class WebViewConstant {

  public static final String WEB_VIEW_LAUNCH_MODE = "WebViewLaunchMode";

  public static final String NEWS = "News";

  public static final String NEED_INTERACT_BAR = "NeedInteractBar";

  public static final String NEED_MORE_OPTION = "NeedMoreOption";

}
