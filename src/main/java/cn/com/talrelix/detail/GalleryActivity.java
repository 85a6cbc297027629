/*
 * Shows a full-screen, swipeable gallery of pictures that arrive through the intent as a JSON
 * list. It displays a page counter, an optional article title and a caption for each picture, and
 * has a button that saves the current picture to the DCIM folder. onCreate parses the intent
 * extras into the shared pictures list and mCurrentIndex, and initView, run from onPostCreate,
 * builds the views and pager from that state. The page-change listener keeps mCurrentIndex, the
 * counter and the caption in step with the visible page, and saveImage reads mCurrentIndex to pick
 * the file to download.
 */
package cn.com.talrelix.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bm.library.PhotoView;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.GlideApp;
import com.calbedor.library.activity.BaseFragmentActivity;
import com.calbedor.library.util.PermissionUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseFragmentActivity {

  /**
   * Intent extra key for the zero-based position of the picture shown first; 0 is used when the
   * extra is absent.
   */
  public static final String START_INDEX = "StartIndex";
  /**
   * Intent extra key for the JSON-encoded list of News.RelPicsBean entries, as JsBridge.openImage
   * writes it with GsonUtils.toJson.
   */
  public static final String GALLERY_LIST = "GalleryList";
  // request code used when asking for storage permission before saving an image
  private static final int REQUEST_STORAGE_PERMISSION = 10000;
  private ViewPager mViewPager;
  /**
   * Zero-based index of the visible picture; onPageSelected updates it, and the counter and
   * saveImage read it.
   */
  private int mCurrentIndex;
  private GalleryViewPagerAdapter mViewPagerAdapter;
  /**
   * Starts as an empty list, so the size and isEmpty checks only see null if the JSON parse
   * returns null.
   */
  private List<News.RelPicsBean> pictures = new ArrayList<>();
  /**
   * Optional article whose title is shown above the gallery; when it is null, or its title is
   * empty, the title view is hidden.
   */
  private News news;
  private TextView tv_title;
  private TextView tv_desc;
  private TextView tv_index;
  private LinearLayout ll_bottom;
  private ImageView iv_download;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery);
    ImmersionBar.with(this)
        .statusBarView(R.id.top_holder)
        .statusBarColor(android.R.color.black)
        .init();
    // The "News" key is the same extra name that JsBridge.openImage and WebViewConstant.NEWS use.
    news = (News) getIntent().getSerializableExtra("News");
    mCurrentIndex = getIntent().getIntExtra(START_INDEX, 0);

    // Parses only when the extra is present and non-empty; otherwise pictures keeps its empty
    // list.
    if (!TextUtils.isEmpty(getIntent().getStringExtra(GALLERY_LIST))){
      pictures = GsonUtils.fromJson(getIntent().getStringExtra(GALLERY_LIST),new TypeToken<List<News.RelPicsBean>>(){}.getType());
    }
    // Closes the screen when there is nothing to show, which includes a JSON parse that yields
    // null.
    if (pictures == null || pictures.isEmpty()) {
      finish();
    }
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // initView relies on pictures and mCurrentIndex, which onCreate has already filled.
    initView();

  }

  private void initView() {
    ll_bottom = findViewById(R.id.ll_bottom);
    tv_index = findViewById(R.id.tv_index);
    // The counter is one-based: index 2 of 5 pictures shows "3/5".
    tv_index.setText(mCurrentIndex +1+"/"+pictures.size());
    tv_title = findViewById(R.id.tv_title);
    if (news != null && !TextUtils.isEmpty(news.getClearDocTitle())){
      tv_title.setVisibility(View.VISIBLE);
      tv_title.setText(news.getClearDocTitle());
    }else {
      tv_title.setVisibility(View.GONE);
    }
    tv_desc = findViewById(R.id.tv_desc);
    // The caption is hidden for pictures without text, so no empty line takes up space.
    if (!TextUtils.isEmpty(pictures.get(mCurrentIndex).getPicCotent())){
      tv_desc.setVisibility(View.VISIBLE);
      tv_desc.setText(pictures.get(mCurrentIndex).getPicCotent());
    }else {
      tv_desc.setVisibility(View.GONE);
    }

    mViewPager = findViewById(R.id.vp);
    mViewPagerAdapter = new GalleryViewPagerAdapter();
    mViewPager.setAdapter(mViewPagerAdapter);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Stores the new page so that a later download saves the picture currently on screen.
        mCurrentIndex = position;
        tv_index.setText((position+1)+"/"+pictures.size());
        if (!TextUtils.isEmpty(pictures.get(position).getPicCotent())){
          tv_desc.setVisibility(View.VISIBLE);
          tv_desc.setText(pictures.get(position).getPicCotent());
        }else {
          tv_desc.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // The counter and caption were already set above for the start index, because the pager
    // reports no page selection when it is already on that page, as with index 0.
    mViewPager.setCurrentItem(mCurrentIndex);
    iv_download = findViewById(R.id.iv_download);
    // On a tap, the permission helper runs saveImage once storage access is available. If it has
    // to ask first, the request code links the returning result to the check in onActivityResult.
    iv_download.setOnClickListener(v -> {
      PermissionUtil.grantStoragePermission(
          this,
          () -> saveImage(),
          REQUEST_STORAGE_PERMISSION);
    });
  }

  /**
   * Downloads the current picture through Glide as a file, copies it to DCIM under a
   * millisecond-timestamp name (<millis>.jpg), and then asks the media scanner to index it so it
   * appears in the system gallery. The success toast shows only after the scan completes.
   */
  private void saveImage() {
    News.RelPicsBean currentImage = pictures.get(mCurrentIndex);
    GlideApp.with(this)
        .download(currentImage.getPicImage())
        .into(new CustomTarget<File>() {
          @Override
          public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
            File target = new File(PathUtils.getExternalDcimPath()+"/"+System.currentTimeMillis()+".jpg");
            // A failed copy stops here with an error toast, so the scanner is never asked about a
            // file that does not exist.
            if (!FileUtils.copy(resource, target)) {
              ToastUtils.showShort("保存失败");
              return;
            }
            MediaScannerConnection.scanFile(
                GalleryActivity.this,
                new String[]{target.getAbsolutePath()},
                new String[]{"image/jpeg"},
                (path, uri) -> ToastUtils.showShort("已保存至相册"));
          }

          @Override
          public void onLoadCleared(@Nullable Drawable placeholder) {

          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reacts only to the storage request code, and decides by rechecking the whole storage group
    // rather than by resultCode.
    if (requestCode == REQUEST_STORAGE_PERMISSION){
      if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)){
        saveImage();
      }else {
        // Appends the names of the storage permissions, joined with commas, after the denial text.
        ToastUtils.showLong(StringUtils.getString(R.string.permission_application_deny)+
            TextUtils.join(",",Permission.transformText(this,Permission.Group.STORAGE))
        );
      }
    }
  }

  /**
   * Creates one zoomable PhotoView per page on demand. The view itself serves as the page key, so
   * isViewFromObject compares by identity.
   */
  private class GalleryViewPagerAdapter extends PagerAdapter{

    @Override
    public int getCount() {
      return pictures.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      PhotoView photoView = new PhotoView(GalleryActivity.this);
      // Turns on PhotoView's gesture handling; a single tap on the picture closes the gallery.
      photoView.enable();
      photoView.setOnClickListener(v -> finish());
      GlideApp.with(GalleryActivity.this)
          .load(pictures.get(position).getPicImage())
          .placeholder(R.drawable.ic_default_img)
          .dontAnimate()
          .into(photoView);
      container.addView(photoView);
      return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // Removes a page view that the pager no longer keeps.
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }
  }

}
