package cn.com.talrelix.qr;

import android.hardware.Camera;
import android.os.Bundle;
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

/**
 * Scans a QR code from the camera preview: a link opens in the internal web view, any other text
 * is shown.
 */
public class CaptureActivity extends DataBindingFragmentActivity<BaseViewModel, ActivityCaptureBinding>
        implements Camera.PreviewCallback {
    private Camera camera;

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
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            releaseCamera();
            String text = result.getText();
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
