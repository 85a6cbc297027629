/*
 * Bottom sheet that combines a four-stop font size seek bar with share buttons for one news item.
 * The seek bar maps stops 0, 30, 60 and 97 to web text zooms 80, 100, 120 and 140, saves the
 * choice under MFWebViewTextZoom, reports it to the listener and resizes a sample text to match.
 * Each share row passes the item's id, title, image and URL to ShareUtil.showShare with its
 * platform name and then closes the sheet.
 */
package cn.com.talrelix.detail.widget;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.news.list.entity.News;
import cn.com.talrelix.util.ShareUtil;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class MorePopup extends BottomPopupView {

    private News news;
    /**
     * This is the sample text that setSampleSize resizes; it is looked up in initPopupContent
     * before anything resizes it.
     */
    private TextView tv_size_sample;

    public interface OnFontSizeChange {
        void onChange(int fontsizeProgress);
    }

    private OnFontSizeChange mListener;

    public MorePopup(Context context, OnFontSizeChange listener, News news) {
        super(context);
        this.mListener = listener;
        this.news = news;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        SeekBar seekBar = findViewById(R.id.sb_font_size);
        tv_size_sample = findViewById(R.id.tv_size_sample);

        // Only the four known zooms restore a stop and a sample size; any other stored value
        // leaves both as the layout defines them. The progress is set before the change listener
        // is attached, so restoring it fires no save.
        int zoom = SPUtils.getInstance(AppUtils.getAppPackageName()).getInt("MFWebViewTextZoom", 100);

        if (zoom == 80) {
            seekBar.setProgress(0);
            setSampleSize(R.dimen.TextS_DP);
        } else if (zoom == 100) {
            seekBar.setProgress(30);
            setSampleSize(R.dimen.TextM_DP);
        } else if (zoom == 120) {
            seekBar.setProgress(60);
            setSampleSize(R.dimen.TextL_DP);
        } else if (zoom == 140) {
            seekBar.setProgress(97);
            setSampleSize(R.dimen.TextXL_DP);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only exact stop values act here, so intermediate positions during a drag neither
                // save nor resize the sample.
                switch (progress) {
                    case 0:
                        onChange(80);
                        setSampleSize(R.dimen.TextS_DP);
                        break;
                    case 30:
                        onChange(100);
                        setSampleSize(R.dimen.TextM_DP);
                        break;
                    case 60:
                        onChange(120);
                        setSampleSize(R.dimen.TextL_DP);
                        break;
                    case 97:
                        onChange(140);
                        setSampleSize(R.dimen.TextXL_DP);
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps the released thumb to the stop at or below it: 45 falls in 30 to 59 and
                // becomes 30 with zoom 100, and anything from 97 up becomes 97 with zoom 140.
                // Moving the thumb to a different stop also runs onProgressChanged for that exact
                // value, which updates the sample size.
                if (seekBar.getProgress() < 30) {
                    seekBar.setProgress(0);
                    onChange(80);
                } else if (seekBar.getProgress() >= 30 && seekBar.getProgress() < 60) {
                    seekBar.setProgress(30);
                    onChange(100);
                } else if (seekBar.getProgress() >= 60 && seekBar.getProgress() < 97) {
                    seekBar.setProgress(60);
                    onChange(120);
                } else {
                    seekBar.setProgress(97);
                    onChange(140);
                }
            }
        });

        TextView btn_cancel = findViewById(R.id.tv_cancel);
        btn_cancel.setOnClickListener(v -> {
            dismiss();
        });

        LinearLayout ll_wechat = findViewById(R.id.ll_wechat);
        ll_wechat.setOnClickListener(v -> {
            // The description argument is empty, the id is sent as text, and the title is whatever
            // getClearDocTitle returns rather than the raw title.
            ShareUtil.showShare(getContext(),
                    String.valueOf(news.getDocId()),
                    news.getClearDocTitle(),
                    "",
                    news.getDocImage(),
                    news.getDocUrl(), Wechat.NAME
            );
            dismiss();
        });

        LinearLayout ll_wechat_timeline = findViewById(R.id.ll_wechat_timeline);
        ll_wechat_timeline.setOnClickListener(v -> {
            ShareUtil.showShare(getContext(),
                    String.valueOf(news.getDocId()),
                    news.getClearDocTitle(),
                    "",
                    news.getDocImage(),
                    news.getDocUrl(), WechatMoments.NAME
            );
            dismiss();
        });

        LinearLayout ll_ding = findViewById(R.id.ll_ding);
        ll_ding.setOnClickListener(v -> {
            ShareUtil.showShare(getContext(),
                    String.valueOf(news.getDocId()),
                    news.getClearDocTitle(),
                    "",
                    news.getDocImage(),
                    news.getDocUrl(), Dingding.NAME
            );
            dismiss();
        });

        LinearLayout ll_qq = findViewById(R.id.ll_qq);
        ll_qq.setOnClickListener(v -> {
            ShareUtil.showShare(getContext(),
                    String.valueOf(news.getDocId()),
                    news.getClearDocTitle(),
                    "",
                    news.getDocImage(),
                    news.getDocUrl(), QQ.NAME
            );
            dismiss();
        });

        LinearLayout ll_weibo = findViewById(R.id.ll_weibo);
        ll_weibo.setOnClickListener(v -> {
            ShareUtil.showShare(getContext(),
                    String.valueOf(news.getDocId()),
                    news.getClearDocTitle(),
                    "",
                    news.getDocImage(),
                    news.getDocUrl(), SinaWeibo.NAME
            );
            dismiss();
        });

    }

    private void onChange(int progress) {
        // Saving depends on the listener: with no listener the zoom is neither stored nor
        // reported.
        if (mListener != null) {
            SPUtils.getInstance(AppUtils.getAppPackageName()).put("MFWebViewTextZoom", progress);
            mListener.onChange(progress);
        }
    }

    /**
     * The dimension resource is read in pixels and divided by screen density so it can be applied
     * as a dip size; for example, 32 px at density 2.0 becomes 16 dip.
     */
    private void setSampleSize(int res) {
        tv_size_sample.setTextSize(TypedValue.COMPLEX_UNIT_DIP ,getResources().getDimensionPixelOffset(res) / getResources().getDisplayMetrics().density);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_more;
    }

}
