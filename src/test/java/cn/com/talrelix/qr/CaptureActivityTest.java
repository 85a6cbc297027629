package cn.com.talrelix.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import cn.com.talrelix.R;
import cn.com.talrelix.StubServers;
import cn.com.talrelix.base.WrapperActivity;
import cn.com.talrelix.detail.WebViewInternalActivity;
import cn.com.talrelix.mine.MineTest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The QR scanner opened from the settings; the test is the camera and hands it preview frames. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.startPortal();
    }

    private static CaptureActivity openScanner() throws Exception {
        WrapperActivity setting = MineTest.open(MineTest.openMine(), R.id.tv_setting);
        setting.findViewById(R.id.tv_qr_code).performClick();
        return MineTest.follow(setting, CaptureActivity.class);
    }

    /** A 640x480 NV21 preview frame (the camera's default size) showing the text as a QR code, or blank. */
    private static byte[] frame(String text) throws Exception {
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 0xff);
        Arrays.fill(nv21, 640 * 480, nv21.length, (byte) 128);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    if (code.get(x, y)) nv21[(120 + y) * 640 + 200 + x] = 0;
                }
            }
        }
        return nv21;
    }

    private static void show(CaptureActivity scanner, byte[] frame) {
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void scannedLinkOpensInTheInternalWebView() throws Exception {
        CaptureActivity scanner = openScanner();
        String link = "http://127.0.0.1:8765/zsya/jt/yszc/";
        show(scanner, frame(link));
        assertTrue(scanner.isFinishing());
        Intent page = shadowOf(scanner).getNextStartedActivity();
        assertEquals(WebViewInternalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(link, page.getStringExtra("FragmentUrl"));
    }

    @Test
    public void previewShowsOnItsSurfaceBlankFramesKeepScanningAndPlainTextIsShown() throws Exception {
        CaptureActivity scanner = openScanner();
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        ViewGroup root = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        SurfaceView preview = (SurfaceView) root.getChildAt(0);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());
        show(scanner, frame(null));
        assertFalse(scanner.isFinishing());
        assertTrue(shadowOf(camera).isPreviewing());
        show(scanner, frame("门票 No.42"));
        assertTrue(scanner.isFinishing());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertEquals("门票 No.42", StubServers.toast());
    }
}
