/*
 * Maps Android layout resource ids and root-view tags to concrete data binding classes for this
 * module's 47 layouts. getDataBinder first turns a layout id into a local number from 1 to 47
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and checks the root view's
 * tag against the expected "layout/<name>_0" string before constructing the matching binding.
 * getLayoutId goes the other way, from such a tag back to the resource id, and convertBrIdToString
 * turns numeric binding-variable ids into names. The static tables are filled once in static
 * initialisers and only read afterwards, so they must list the same layouts to stay consistent.
 */
package cn.com.talrelix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.talrelix.databinding.ActivityCaptureBindingImpl;
import cn.com.talrelix.databinding.ActivityMainBindingImpl;
import cn.com.talrelix.databinding.ActivitySplashBindingImpl;
import cn.com.talrelix.databinding.ActivityWebViewBindingImpl;
import cn.com.talrelix.databinding.ActivityWebViewInternalBindingImpl;
import cn.com.talrelix.databinding.ActivityWrapperBindingImpl;
import cn.com.talrelix.databinding.BwhActivityDetailBindingImpl;
import cn.com.talrelix.databinding.BwhFragmentListBindingImpl;
import cn.com.talrelix.databinding.BwhFragmentTabBindingImpl;
import cn.com.talrelix.databinding.BwhItemBindingImpl;
import cn.com.talrelix.databinding.ConvenienceItemBindingImpl;
import cn.com.talrelix.databinding.ConvenienceSectionBindingImpl;
import cn.com.talrelix.databinding.FragmentConvenienceBindingImpl;
import cn.com.talrelix.databinding.FragmentForgetPwdBindingImpl;
import cn.com.talrelix.databinding.FragmentInteractBindingImpl;
import cn.com.talrelix.databinding.FragmentLoginBindingImpl;
import cn.com.talrelix.databinding.FragmentMineBindingImpl;
import cn.com.talrelix.databinding.FragmentMineInfoBindingImpl;
import cn.com.talrelix.databinding.FragmentPaperBindingImpl;
import cn.com.talrelix.databinding.FragmentPoliticsBindingImpl;
import cn.com.talrelix.databinding.FragmentRegisterBindingImpl;
import cn.com.talrelix.databinding.InteractFragmentCommentListBindingImpl;
import cn.com.talrelix.databinding.InteractItemCommentBindingImpl;
import cn.com.talrelix.databinding.InteractLayoutBarBindingImpl;
import cn.com.talrelix.databinding.LayoutHeaderBindingImpl;
import cn.com.talrelix.databinding.MineFragmentCollectionBindingImpl;
import cn.com.talrelix.databinding.MineFragmentCommentBindingImpl;
import cn.com.talrelix.databinding.MineFragmentFeedbackBindingImpl;
import cn.com.talrelix.databinding.MineFragmentPointBindingImpl;
import cn.com.talrelix.databinding.MineFragmentSettingBindingImpl;
import cn.com.talrelix.databinding.MineItemCommentBindingImpl;
import cn.com.talrelix.databinding.NewsActivitySubjectBindingImpl;
import cn.com.talrelix.databinding.NewsFragmentListBindingImpl;
import cn.com.talrelix.databinding.NewsFragmentTabBindingImpl;
import cn.com.talrelix.databinding.NewsItemBannerBindingImpl;
import cn.com.talrelix.databinding.NewsItemHotBindingImpl;
import cn.com.talrelix.databinding.NewsItemHotSubBindingImpl;
import cn.com.talrelix.databinding.NewsItemImgSingleBindingImpl;
import cn.com.talrelix.databinding.NewsItemImgTripleBindingImpl;
import cn.com.talrelix.databinding.NewsItemSubjectBindingImpl;
import cn.com.talrelix.databinding.NewsItemTxtBindingImpl;
import cn.com.talrelix.databinding.NewsItemTxtImgBindingImpl;
import cn.com.talrelix.databinding.NewsItemVideoBindingImpl;
import cn.com.talrelix.databinding.NewsItemWechatBindingImpl;
import cn.com.talrelix.databinding.NewsItemZhuantiBindingImpl;
import cn.com.talrelix.databinding.SearchFragmentListBindingImpl;
import cn.com.talrelix.databinding.SearchItemHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean a layout this mapper does not know. The numbers run contiguously up to 47 and
   * are used only as switch labels in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCAPTURE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYWEBVIEWINTERNAL = 5;

  private static final int LAYOUT_ACTIVITYWRAPPER = 6;

  private static final int LAYOUT_BWHACTIVITYDETAIL = 7;

  private static final int LAYOUT_BWHFRAGMENTLIST = 8;

  private static final int LAYOUT_BWHFRAGMENTTAB = 9;

  private static final int LAYOUT_BWHITEM = 10;

  private static final int LAYOUT_CONVENIENCEITEM = 11;

  private static final int LAYOUT_CONVENIENCESECTION = 12;

  private static final int LAYOUT_FRAGMENTCONVENIENCE = 13;

  private static final int LAYOUT_FRAGMENTFORGETPWD = 14;

  private static final int LAYOUT_FRAGMENTINTERACT = 15;

  private static final int LAYOUT_FRAGMENTLOGIN = 16;

  private static final int LAYOUT_FRAGMENTMINE = 17;

  private static final int LAYOUT_FRAGMENTMINEINFO = 18;

  private static final int LAYOUT_FRAGMENTPAPER = 19;

  private static final int LAYOUT_FRAGMENTPOLITICS = 20;

  private static final int LAYOUT_FRAGMENTREGISTER = 21;

  private static final int LAYOUT_INTERACTFRAGMENTCOMMENTLIST = 22;

  private static final int LAYOUT_INTERACTITEMCOMMENT = 23;

  private static final int LAYOUT_INTERACTLAYOUTBAR = 24;

  private static final int LAYOUT_LAYOUTHEADER = 25;

  private static final int LAYOUT_MINEFRAGMENTCOLLECTION = 26;

  private static final int LAYOUT_MINEFRAGMENTCOMMENT = 27;

  private static final int LAYOUT_MINEFRAGMENTFEEDBACK = 28;

  private static final int LAYOUT_MINEFRAGMENTPOINT = 29;

  private static final int LAYOUT_MINEFRAGMENTSETTING = 30;

  private static final int LAYOUT_MINEITEMCOMMENT = 31;

  private static final int LAYOUT_NEWSACTIVITYSUBJECT = 32;

  private static final int LAYOUT_NEWSFRAGMENTLIST = 33;

  private static final int LAYOUT_NEWSFRAGMENTTAB = 34;

  private static final int LAYOUT_NEWSITEMBANNER = 35;

  private static final int LAYOUT_NEWSITEMHOT = 36;

  private static final int LAYOUT_NEWSITEMHOTSUB = 37;

  private static final int LAYOUT_NEWSITEMIMGSINGLE = 38;

  private static final int LAYOUT_NEWSITEMIMGTRIPLE = 39;

  private static final int LAYOUT_NEWSITEMSUBJECT = 40;

  private static final int LAYOUT_NEWSITEMTXT = 41;

  private static final int LAYOUT_NEWSITEMTXTIMG = 42;

  private static final int LAYOUT_NEWSITEMVIDEO = 43;

  private static final int LAYOUT_NEWSITEMWECHAT = 44;

  private static final int LAYOUT_NEWSITEMZHUANTI = 45;

  private static final int LAYOUT_SEARCHFRAGMENTLIST = 46;

  private static final int LAYOUT_SEARCHITEMHISTORY = 47;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 47
   * equals the number of entries put in the static block, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs a resource id with its local number. A new layout needs four things: an entry
    // here, a constant above, a case in getDataBinder and a tag in InnerLayoutIdLookup. Without
    // all four, lookups for it return 0 or null, or throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.activity_web_view_internal, LAYOUT_ACTIVITYWEBVIEWINTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.activity_wrapper, LAYOUT_ACTIVITYWRAPPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.bwh_activity_detail, LAYOUT_BWHACTIVITYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.bwh_fragment_list, LAYOUT_BWHFRAGMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.bwh_fragment_tab, LAYOUT_BWHFRAGMENTTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.bwh_item, LAYOUT_BWHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.convenience_item, LAYOUT_CONVENIENCEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.convenience_section, LAYOUT_CONVENIENCESECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.fragment_convenience, LAYOUT_FRAGMENTCONVENIENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.fragment_forget_pwd, LAYOUT_FRAGMENTFORGETPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.fragment_interact, LAYOUT_FRAGMENTINTERACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.fragment_mine_info, LAYOUT_FRAGMENTMINEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.fragment_paper, LAYOUT_FRAGMENTPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.fragment_politics, LAYOUT_FRAGMENTPOLITICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.interact_fragment_comment_list, LAYOUT_INTERACTFRAGMENTCOMMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.interact_item_comment, LAYOUT_INTERACTITEMCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.interact_layout_bar, LAYOUT_INTERACTLAYOUTBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.layout_header, LAYOUT_LAYOUTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.mine_fragment_collection, LAYOUT_MINEFRAGMENTCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.mine_fragment_comment, LAYOUT_MINEFRAGMENTCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.mine_fragment_feedback, LAYOUT_MINEFRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.mine_fragment_point, LAYOUT_MINEFRAGMENTPOINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.mine_fragment_setting, LAYOUT_MINEFRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.mine_item_comment, LAYOUT_MINEITEMCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_activity_subject, LAYOUT_NEWSACTIVITYSUBJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_fragment_list, LAYOUT_NEWSFRAGMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_fragment_tab, LAYOUT_NEWSFRAGMENTTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_banner, LAYOUT_NEWSITEMBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_hot, LAYOUT_NEWSITEMHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_hot_sub, LAYOUT_NEWSITEMHOTSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_img_single, LAYOUT_NEWSITEMIMGSINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_img_triple, LAYOUT_NEWSITEMIMGTRIPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_subject, LAYOUT_NEWSITEMSUBJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_txt, LAYOUT_NEWSITEMTXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_txt_img, LAYOUT_NEWSITEMTXTIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_video, LAYOUT_NEWSITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_wechat, LAYOUT_NEWSITEMWECHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.news_item_zhuanti, LAYOUT_NEWSITEMZHUANTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.search_fragment_list, LAYOUT_SEARCHFRAGMENTLIST);
        // This last entry brings the count to 47, matching both the constructor capacity and the
        // highest local number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.talrelix.R.layout.search_item_history, LAYOUT_SEARCHITEMHISTORY);
  }

  /**
   * Builds the binding for a layout whose root is a single view. Example: layoutId
   * R.layout.bwh_item gives local number 10, the view's tag must equal "layout/bwh_item_0", and a
   * new BwhItemBindingImpl is returned. A layout id missing from the table yields null without the
   * tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 here, which the next check turns into a null result
    // instead of a switch miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this mapper. It tells which
      // variant of the layout the view came from, and every case below compares it with a string
      // ending in _0.
      final Object tag = view.getTag();
      // A missing tag raises a RuntimeException, while a tag that is present but wrong raises the
      // IllegalArgumentException of the matching case, so the two failures have different
      // exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. An exact String.equals match on the tag constructs the
      // binding from the given component and view; any other tag throws with the received value in
      // the message. Because equals is called on the literal, a tag that is not a String simply
      // fails the match instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAPTURE: {
          // Example: a view tagged "layout/activity_main_0" passed with the activity_capture
          // layout id fails this comparison and throws. It is never bound as the main activity
          // binding.
          if ("layout/activity_capture_0".equals(tag)) {
            return new ActivityCaptureBindingImpl(component, view);
          }
          // The message joins the received tag by string concatenation, which calls its toString,
          // so a wrong tag of any type shows up in the report.
          throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWINTERNAL: {
          if ("layout/activity_web_view_internal_0".equals(tag)) {
            return new ActivityWebViewInternalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_internal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRAPPER: {
          if ("layout/activity_wrapper_0".equals(tag)) {
            return new ActivityWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_BWHACTIVITYDETAIL: {
          if ("layout/bwh_activity_detail_0".equals(tag)) {
            return new BwhActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bwh_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BWHFRAGMENTLIST: {
          if ("layout/bwh_fragment_list_0".equals(tag)) {
            return new BwhFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bwh_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BWHFRAGMENTTAB: {
          if ("layout/bwh_fragment_tab_0".equals(tag)) {
            return new BwhFragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bwh_fragment_tab is invalid. Received: " + tag);
        }
        // Local number 10; the bwh_item layout accepts only "layout/bwh_item_0", the tag from the
        // worked example above.
        case  LAYOUT_BWHITEM: {
          if ("layout/bwh_item_0".equals(tag)) {
            return new BwhItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bwh_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVENIENCEITEM: {
          if ("layout/convenience_item_0".equals(tag)) {
            return new ConvenienceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for convenience_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVENIENCESECTION: {
          if ("layout/convenience_section_0".equals(tag)) {
            return new ConvenienceSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for convenience_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVENIENCE: {
          if ("layout/fragment_convenience_0".equals(tag)) {
            return new FragmentConvenienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_convenience is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPWD: {
          if ("layout/fragment_forget_pwd_0".equals(tag)) {
            return new FragmentForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERACT: {
          if ("layout/fragment_interact_0".equals(tag)) {
            return new FragmentInteractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEINFO: {
          if ("layout/fragment_mine_info_0".equals(tag)) {
            return new FragmentMineInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAPER: {
          if ("layout/fragment_paper_0".equals(tag)) {
            return new FragmentPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLITICS: {
          if ("layout/fragment_politics_0".equals(tag)) {
            return new FragmentPoliticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_politics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERACTFRAGMENTCOMMENTLIST: {
          if ("layout/interact_fragment_comment_list_0".equals(tag)) {
            return new InteractFragmentCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interact_fragment_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERACTITEMCOMMENT: {
          if ("layout/interact_item_comment_0".equals(tag)) {
            return new InteractItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interact_item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERACTLAYOUTBAR: {
          if ("layout/interact_layout_bar_0".equals(tag)) {
            return new InteractLayoutBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interact_layout_bar is invalid. Received: " + tag);
        }
        // This layout's resource name itself begins with layout_, so its tag reads
        // "layout/layout_header_0": always "layout/", then the resource name, then "_0".
        case  LAYOUT_LAYOUTHEADER: {
          if ("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTCOLLECTION: {
          if ("layout/mine_fragment_collection_0".equals(tag)) {
            return new MineFragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTCOMMENT: {
          if ("layout/mine_fragment_comment_0".equals(tag)) {
            return new MineFragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTFEEDBACK: {
          if ("layout/mine_fragment_feedback_0".equals(tag)) {
            return new MineFragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTPOINT: {
          if ("layout/mine_fragment_point_0".equals(tag)) {
            return new MineFragmentPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_point is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTSETTING: {
          if ("layout/mine_fragment_setting_0".equals(tag)) {
            return new MineFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMCOMMENT: {
          if ("layout/mine_item_comment_0".equals(tag)) {
            return new MineItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_comment is invalid. Received: " + tag);
        }
        // news_activity_subject (32) and news_item_subject (40) are separate layouts with separate
        // local numbers, and each accepts only its own tag.
        case  LAYOUT_NEWSACTIVITYSUBJECT: {
          if ("layout/news_activity_subject_0".equals(tag)) {
            return new NewsActivitySubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFRAGMENTLIST: {
          if ("layout/news_fragment_list_0".equals(tag)) {
            return new NewsFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFRAGMENTTAB: {
          if ("layout/news_fragment_tab_0".equals(tag)) {
            return new NewsFragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMBANNER: {
          if ("layout/news_item_banner_0".equals(tag)) {
            return new NewsItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMHOT: {
          if ("layout/news_item_hot_0".equals(tag)) {
            return new NewsItemHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMHOTSUB: {
          if ("layout/news_item_hot_sub_0".equals(tag)) {
            return new NewsItemHotSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_hot_sub is invalid. Received: " + tag);
        }
        // The single-image and triple-image item layouts are separate cases. A view inflated from
        // one cannot be bound as the other, because its tag fails the comparison and the case
        // throws.
        case  LAYOUT_NEWSITEMIMGSINGLE: {
          if ("layout/news_item_img_single_0".equals(tag)) {
            return new NewsItemImgSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_img_single is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMIMGTRIPLE: {
          if ("layout/news_item_img_triple_0".equals(tag)) {
            return new NewsItemImgTripleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_img_triple is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMSUBJECT: {
          if ("layout/news_item_subject_0".equals(tag)) {
            return new NewsItemSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMTXT: {
          if ("layout/news_item_txt_0".equals(tag)) {
            return new NewsItemTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_txt is invalid. Received: " + tag);
        }
        // news_item_txt (41) and news_item_txt_img (42) differ only by a suffix. equals compares
        // the whole string, so neither tag can satisfy the other's case.
        case  LAYOUT_NEWSITEMTXTIMG: {
          if ("layout/news_item_txt_img_0".equals(tag)) {
            return new NewsItemTxtImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_txt_img is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMVIDEO: {
          if ("layout/news_item_video_0".equals(tag)) {
            return new NewsItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMWECHAT: {
          if ("layout/news_item_wechat_0".equals(tag)) {
            return new NewsItemWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMZHUANTI: {
          if ("layout/news_item_zhuanti_0".equals(tag)) {
            return new NewsItemZhuantiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_zhuanti is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTLIST: {
          if ("layout/search_fragment_list_0".equals(tag)) {
            return new SearchFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_list is invalid. Received: " + tag);
        }
        // Highest local number. The lookup table holds only the 47 constants, so a value that
        // passes the check above always lands in one of these cases, and no default branch is
        // needed.
        case  LAYOUT_SEARCHITEMHISTORY: {
          if ("layout/search_item_history_0".equals(tag)) {
            return new SearchItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id has
    // either returned a binding or thrown above.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. Only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the array has at least one element
    // by the time views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view method, an unknown id gives 0 here and skips straight to the null
    // result.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case in this switch, so even a known layout id with a
      // tagged first view ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check, turning a root-view tag into its R.layout id, which getDataBinder can
   * then map to a binding. Example: "layout/news_item_txt_0" gives R.layout.news_item_txt, which
   * INTERNAL_LAYOUT_ID_LOOKUP turns into 41, and the switch then builds NewsItemTxtBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. Any tag not listed also returns 0, so 0
    // always means the tag is not handled here.
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialised the first time it is referenced, so the tag map is
    // built on the first call to this method rather than when the mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in a table of 17 names indexed 0 to 16. SparseArray.get returns
   * null for any other id, and that null is passed back unchanged. Example: 12 gives "news" and 0
   * gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers initialisation of InnerBrLookup, so the name table exists only
    // once a conversion is requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list of four newly created mapper instances, so no list or mapper is
   * shared between calls. The capacity of 4 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the androidx base-adapters mapper. The other three are mappers from other
    // packages on the classpath, which cover layouts and variables that are not in the tables of
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.gartetix.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calbedor.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table in its own class, so it is built on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Seventeen contiguous entries at ids 0 through 16, so the capacity equals the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 holds "_all", and the remaining ids follow ascending string order of the names.
      // Uppercase sorts before lowercase, so "viewModel" gets 15 and "viewmodel" gets 16; the two
      // differ only in case and are distinct keys.
      sKeys.put(0, "_all");
      sKeys.put(1, "bwh");
      sKeys.put(2, "clicker");
      sKeys.put(3, "comment");
      sKeys.put(4, "convenienceItem");
      sKeys.put(5, "ctx");
      sKeys.put(6, "font");
      sKeys.put(7, "fragment");
      sKeys.put(8, "handlers");
      sKeys.put(9, "item");
      sKeys.put(10, "list");
      sKeys.put(11, "location");
      sKeys.put(12, "news");
      sKeys.put(13, "skinViewModel");
      sKeys.put(14, "splashActivity");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-resource-id map read only by getLayoutId, built the first time that method
   * reaches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(47) rounds its table up to 64 buckets, with a resize threshold of 48 at the default
     * load factor of 0.75, so the 47 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key is "layout/", then the resource name, then "_0", the same literal compared in
      // getDataBinder. Changing one side without the other makes getLayoutId and getDataBinder
      // disagree about which tag a layout carries.
      sKeys.put("layout/activity_capture_0", cn.com.talrelix.R.layout.activity_capture);
      sKeys.put("layout/activity_main_0", cn.com.talrelix.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", cn.com.talrelix.R.layout.activity_splash);
      sKeys.put("layout/activity_web_view_0", cn.com.talrelix.R.layout.activity_web_view);
      sKeys.put("layout/activity_web_view_internal_0", cn.com.talrelix.R.layout.activity_web_view_internal);
      sKeys.put("layout/activity_wrapper_0", cn.com.talrelix.R.layout.activity_wrapper);
      sKeys.put("layout/bwh_activity_detail_0", cn.com.talrelix.R.layout.bwh_activity_detail);
      sKeys.put("layout/bwh_fragment_list_0", cn.com.talrelix.R.layout.bwh_fragment_list);
      sKeys.put("layout/bwh_fragment_tab_0", cn.com.talrelix.R.layout.bwh_fragment_tab);
      sKeys.put("layout/bwh_item_0", cn.com.talrelix.R.layout.bwh_item);
      sKeys.put("layout/convenience_item_0", cn.com.talrelix.R.layout.convenience_item);
      sKeys.put("layout/convenience_section_0", cn.com.talrelix.R.layout.convenience_section);
      sKeys.put("layout/fragment_convenience_0", cn.com.talrelix.R.layout.fragment_convenience);
      sKeys.put("layout/fragment_forget_pwd_0", cn.com.talrelix.R.layout.fragment_forget_pwd);
      sKeys.put("layout/fragment_interact_0", cn.com.talrelix.R.layout.fragment_interact);
      sKeys.put("layout/fragment_login_0", cn.com.talrelix.R.layout.fragment_login);
      sKeys.put("layout/fragment_mine_0", cn.com.talrelix.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_info_0", cn.com.talrelix.R.layout.fragment_mine_info);
      sKeys.put("layout/fragment_paper_0", cn.com.talrelix.R.layout.fragment_paper);
      sKeys.put("layout/fragment_politics_0", cn.com.talrelix.R.layout.fragment_politics);
      sKeys.put("layout/fragment_register_0", cn.com.talrelix.R.layout.fragment_register);
      sKeys.put("layout/interact_fragment_comment_list_0", cn.com.talrelix.R.layout.interact_fragment_comment_list);
      sKeys.put("layout/interact_item_comment_0", cn.com.talrelix.R.layout.interact_item_comment);
      sKeys.put("layout/interact_layout_bar_0", cn.com.talrelix.R.layout.interact_layout_bar);
      sKeys.put("layout/layout_header_0", cn.com.talrelix.R.layout.layout_header);
      sKeys.put("layout/mine_fragment_collection_0", cn.com.talrelix.R.layout.mine_fragment_collection);
      sKeys.put("layout/mine_fragment_comment_0", cn.com.talrelix.R.layout.mine_fragment_comment);
      sKeys.put("layout/mine_fragment_feedback_0", cn.com.talrelix.R.layout.mine_fragment_feedback);
      sKeys.put("layout/mine_fragment_point_0", cn.com.talrelix.R.layout.mine_fragment_point);
      sKeys.put("layout/mine_fragment_setting_0", cn.com.talrelix.R.layout.mine_fragment_setting);
      sKeys.put("layout/mine_item_comment_0", cn.com.talrelix.R.layout.mine_item_comment);
      sKeys.put("layout/news_activity_subject_0", cn.com.talrelix.R.layout.news_activity_subject);
      sKeys.put("layout/news_fragment_list_0", cn.com.talrelix.R.layout.news_fragment_list);
      sKeys.put("layout/news_fragment_tab_0", cn.com.talrelix.R.layout.news_fragment_tab);
      sKeys.put("layout/news_item_banner_0", cn.com.talrelix.R.layout.news_item_banner);
      sKeys.put("layout/news_item_hot_0", cn.com.talrelix.R.layout.news_item_hot);
      sKeys.put("layout/news_item_hot_sub_0", cn.com.talrelix.R.layout.news_item_hot_sub);
      sKeys.put("layout/news_item_img_single_0", cn.com.talrelix.R.layout.news_item_img_single);
      sKeys.put("layout/news_item_img_triple_0", cn.com.talrelix.R.layout.news_item_img_triple);
      sKeys.put("layout/news_item_subject_0", cn.com.talrelix.R.layout.news_item_subject);
      sKeys.put("layout/news_item_txt_0", cn.com.talrelix.R.layout.news_item_txt);
      sKeys.put("layout/news_item_txt_img_0", cn.com.talrelix.R.layout.news_item_txt_img);
      sKeys.put("layout/news_item_video_0", cn.com.talrelix.R.layout.news_item_video);
      sKeys.put("layout/news_item_wechat_0", cn.com.talrelix.R.layout.news_item_wechat);
      sKeys.put("layout/news_item_zhuanti_0", cn.com.talrelix.R.layout.news_item_zhuanti);
      sKeys.put("layout/search_fragment_list_0", cn.com.talrelix.R.layout.search_fragment_list);
      // Last of 47 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. The two tables map
      // in opposite directions and must list the same layouts.
      sKeys.put("layout/search_item_history_0", cn.com.talrelix.R.layout.search_item_history);
    }
  }
}
