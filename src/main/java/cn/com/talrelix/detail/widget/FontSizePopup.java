/*
 * Attached popup whose three-stop seek bar picks a web text zoom of 80, 100 or 120, stores it
 * under the preference key MFWebViewTextZoom and reports it to the listener. initPopupContent
 * restores the thumb from the stored value. onProgressChanged acts only when the thumb sits
 * exactly on a stop, and onStopTrackingTouch snaps a released thumb to the nearest stop.
 */
package cn.com.talrelix.detail.widget;

import android.content.Context;
import android.widget.SeekBar;

import cn.com.talrelix.R;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.AttachPopupView;

public class FontSizePopup extends AttachPopupView {

    public interface OnFontSizeChange {
        void onChange(int fontsizeProgress);
    }

    private OnFontSizeChange mListener;

    public FontSizePopup(Context context, OnFontSizeChange listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        SeekBar seekBar = findViewById(R.id.sb_font_size);
        // The stored zoom defaults to 100 when nothing was saved; a value other than 80, 100 or at
        // least 120 leaves the thumb where the layout put it. The thumb is placed before the
        // change listener is attached, so restoring it fires no callback and saves nothing.
        int zoom = SPUtils.getInstance(AppUtils.getAppPackageName()).getInt("MFWebViewTextZoom", 100);

        if (zoom == 80) {
            seekBar.setProgress(0);
        } else if (zoom == 100) {
            seekBar.setProgress(50);
        } else if (zoom >= 120) {
            seekBar.setProgress(100);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (progress) {
                    case 0:
                        onChange(80);
                        break;
                    case 50:
                        onChange(100);
                        break;
                    case 100:
                        onChange(120);
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releases below 25 snap to 0, 25 to 74 snap to 50, and the rest snap to 100; for
                // example, a release at 40 becomes 50 and zoom 100.
                if (seekBar.getProgress() < 25) {
                    seekBar.setProgress(0);
                    onChange(80);
                } else if (seekBar.getProgress() >= 25 && seekBar.getProgress() < 75) {
                    seekBar.setProgress(50);
                    onChange(100);
                } else {
                    seekBar.setProgress(100);
                    onChange(120);
                }
            }
        });

    }

    private void onChange(int progress) {
        // Nothing is saved when no listener was given, so the stored zoom only changes together
        // with a callback.
        if (mListener != null) {
            SPUtils.getInstance(AppUtils.getAppPackageName()).put("MFWebViewTextZoom", progress);
            mListener.onChange(progress);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_font_size;
    }

}
