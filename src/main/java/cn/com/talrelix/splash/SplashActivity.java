/*
 * Runs the launch splash screen: it binds SplashViewModel, watches its advertisement LiveData and,
 * by the media's file extension, shows a GIF or still image with Glide or plays audio or video,
 * then counts down to MainActivity. A usable ad gets the 5-second countdown, a missing ad or empty
 * media a 1-second one. The one Disposable mShowTask is the shared countdown state. Skip, back
 * press, a valid ad click and onDestroy all dispose it, so the pending timer cannot call showMain
 * once the user has left by another path. Clicking an ad opens MainActivity with WebViewActivity
 * stacked above it.
 */
package cn.com.talrelix.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.ActivitySplashBinding;
import cn.com.talrelix.detail.WebViewActivity;
import cn.com.talrelix.main.MainActivity;
import cn.com.talrelix.splash.entity.Advertisement;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calbedor.library.GlideApp;
import com.calbedor.library.activity.DataBindingFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends DataBindingFragmentActivity<SplashViewModel, ActivitySplashBinding> implements View.OnClickListener {
    /**
     * 默认闪屏展示时间
     */
    private static final short SPLASH_SHOW_SECONDS = 5;
    /**
     * 闪屏展示任务
     */
    private Disposable mShowTask;


    @Override
    protected Class<SplashViewModel> getViewModelClass() {
        return SplashViewModel.class;
    }

    @Override
    protected void observeLiveData() {
        viewModel.getAd().observe(this, new Observer<Advertisement>() {
            @Override
            public void onChanged(Advertisement advertisement) {
                // A null ad or empty media skips all ad views and still moves on, after 1 second
                // through the else branch.
                if (advertisement != null && !TextUtils.isEmpty(advertisement.getMedia())) {
                    binding.pbSplash.setVisibility(View.VISIBLE);
                    binding.tvSkip.setVisibility(View.VISIBLE);
                    String resource = advertisement.getMedia();
                    // The extension is compared in lower case, so "GIF" and "gif" match alike; an
                    // extension outside gif, jpg, png, mp3, mp4 and avi shows no media but still
                    // starts the 5-second countdown.
                    String type = FileUtils.getFileExtension(resource);
                    if (type.toLowerCase().equals("gif")) {
                        GlideApp.with(SplashActivity.this)
                                .asGif()
                                .load(resource)
                                .into(getBinding().ivAd);
                    } else if (type.toLowerCase().equals("jpg") || type.toLowerCase().equals("png")) {
                        GlideApp.with(SplashActivity.this)
                                .load(resource)
                                .into(getBinding().ivAd);
                    } else if (type.toLowerCase().equals("mp3") || type.toLowerCase().equals("mp4") || type.toLowerCase().equals("avi")) {
                        // Audio and video use the VideoView: the image view is hidden and the
                        // frame holding the video is shown before playback starts from the same
                        // path.
                        getBinding().ivAd.setVisibility(View.GONE);
                        getBinding().flAd.setVisibility(View.VISIBLE);
                        getBinding().vvAd.setVideoPath(resource);
                        getBinding().vvAd.start();
                    }
                    startSplashTimer(SPLASH_SHOW_SECONDS);
                } else {
                    startSplashTimer(1);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImmersionBar uses the top_holder view to take up the status bar height for the immersive
        // status bar.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_holder)
                .init();

        // Hands the view model and this activity to the data-binding layout as variables for its
        // expressions.
        getBinding().setViewmodel(viewModel);
        getBinding().setSplashActivity(this);

        preInit();
    }

    private void preInit() {
        // Only warns: loading goes on, and a failed ad request still reaches MainActivity, because
        // the view model then posts a null ad and the observer starts the 1-second timer.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong("请连接网络");
        }
    }

    /**
     * 启动展示计时任务
     */
    private void startSplashTimer(int second) {
        // A duration of zero or less falls back to 5 seconds. The timer emits once, and an error
        // also opens MainActivity. A timer started for an earlier ad is dropped first.
        if (mShowTask != null) {
            mShowTask.dispose();
        }
        mShowTask = Observable.timer(second <= 0 ? SPLASH_SHOW_SECONDS : second, TimeUnit.SECONDS)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        showMain();
                    }

                    @Override
                    protected void onStart() {
                        // Starts the pb_splash progress animation when the subscription begins, so
                        // it runs alongside the countdown.
                        binding.pbSplash.start();
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMain();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Keeps a pending timer from calling showMain after the activity is gone.
        if (mShowTask != null && !mShowTask.isDisposed()) {
            mShowTask.dispose();
        }
        super.onDestroy();
    }

    private void showMain() {
        showMain(new Intent(this, MainActivity.class));
    }

    private void showMain(Intent intent) {
        // finish() below removes the splash screen so back from MainActivity doesn't return here;
        // the fade pair replaces the default transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default handling finishes the activity, then the countdown and any video are stopped
        // so the timer cannot still open MainActivity.
        stopTimerPbSplashAndVideoView();
    }

    @Override
    public void onClick(View v) {
        // A click on the progress view pb_splash acts as skip: the countdown is cancelled and
        // MainActivity opens at once.
        if (v.getId() == R.id.pb_splash) {
            stopTimerPbSplashAndVideoView();
            showMain();
        }
    }

    public void onAdClick(Advertisement ad) {
        // Without a target URL the click does nothing and the countdown keeps running.
        if (ad != null && !TextUtils.isEmpty(ad.getUrl())) {
            stopTimerPbSplashAndVideoView();
            Intent mainIntent = new Intent(this, MainActivity.class);
            Intent webIntent = new Intent(this, WebViewActivity.class);
            webIntent.putExtra("FragmentUrl", ad.getUrl());
            webIntent.putExtra("WebViewLaunchMode", 1);
            webIntent.putExtra("News", ad.convertToNews());
            webIntent.putExtra("NeedInteractBar", false);
            // startActivities builds the stack with MainActivity below WebViewActivity, so leaving
            // the ad page lands on the main screen; the News extra comes from the ad's document
            // fields.
            startActivities(new Intent[]{mainIntent, webIntent});
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }

    }

    /**
     * Shared stop step for skip, back press and ad click: it halts the progress animation,
     * disposes the countdown if still live and stops the video only while it plays.
     */
    private void stopTimerPbSplashAndVideoView() {
        getBinding().pbSplash.stop();
        if (mShowTask != null && !mShowTask.isDisposed()) {
            mShowTask.dispose();
        }
        if (getBinding().vvAd.isPlaying()) {
            getBinding().vvAd.stopPlayback();
        }
    }
}
