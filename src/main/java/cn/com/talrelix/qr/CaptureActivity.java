/*
 * Scans QR codes from the rear camera preview and acts on the first one found. onCreate adds a
 * SurfaceView whose holder callbacks report to this activity. onResume opens the camera and starts
 * the preview, and onPause releases it. The preview is attached to the surface only once both the
 * camera and the surface exist. Each preview frame goes to onPreviewFrame, where a successful
 * decode releases the camera, opens a link or shows the text, and finishes the activity.
 */
package cn.com.talrelix.qr;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import cn.com.talrelix.R;
import cn.com.talrelix.databinding.ActivityCaptureBinding;
import cn.com.talrelix.news.list.NewsClicker;

import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.library.activity.DataBindingFragmentActivity;
import com.calbedor.library.skin.SkinHelper;
import com.calbedor.library.viewmodel.BaseViewModel;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans a QR code from the camera preview: a link opens in the internal web view, any other text
 * is shown. The preview is drawn on a SurfaceView, attached once its surface exists.
 */
public class CaptureActivity extends DataBindingFragmentActivity<BaseViewModel, ActivityCaptureBinding>
        implements Camera.PreviewCallback, SurfaceHolder.Callback {
    /**
     * Non-null only between onResume and onPause or a successful decode.
     */
    private Camera camera;
    /**
     * Non-null only while the SurfaceView's surface exists, from surfaceCreated to
     * surfaceDestroyed.
     */
    private SurfaceHolder surface;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void observeLiveData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setSkinViewModel(SkinHelper.getSkinViewModel());
        // Built in code and added to the root view; registering the callback is what brings
        // surfaceCreated and surfaceDestroyed here.
        SurfaceView preview = new SurfaceView(this);
        ((ViewGroup) binding.getRoot()).addView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opened on every resume and released on every pause, so the camera is held only while
        // this screen is in front.
        camera = Camera.open();
        camera.setPreviewCallback(this);
        // Rotates the on-screen preview by 90 degrees for portrait display; the frame bytes passed
        // to onPreviewFrame are not rotated.
        camera.setDisplayOrientation(90);
        camera.startPreview();
        // Called from both onResume and surfaceCreated because either can happen first; whichever
        // comes second makes the attachment.
        showPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        showPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
    }

    // A preview started without a surface may be given one once.
    private void showPreview() {
        if (camera != null && surface != null) {
            try {
                camera.setPreviewDisplay(surface);
            } catch (IOException e) {
                // no preview on screen; the frames still come
            }
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so no frame arrives for a camera that is
            // being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Uses the camera passed in by the callback, not the field, which may already be null
        // after a release.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The whole frame is handed to ZXing as a luminance plane (offset 0,0, full size, not
            // mirrored); a frame with no code throws and is ignored below.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            // Released before acting on the result so later frames cannot decode a second time and
            // open the link twice.
            releaseCamera();
            String text = result.getText();
            // Only http and https texts are treated as links; anything else is shown as a long
            // toast.
            if (URLUtil.isNetworkUrl(text)) {
                NewsClicker.onLinkOpenWithoutMoreOption(this, "", text);
            } else {
                ToastUtils.showLong(text);
            }
            finish();
        } catch (Exception e) {
            // no code in this frame: wait for the next one
        }
    }
}
