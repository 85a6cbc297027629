package cn.com.talrelix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the stub servers of stubs/ once per test JVM and lets the main looper run until a condition holds. */
public final class StubServers {
    private StubServers() {
    }

    public static void startPortal() throws Exception {
        start(8765, "java", "-cp", System.getProperty("gson.jar"), "stubs/server/PortalServer.java", "stubs/portal", "8765");
    }

    private static void start(int port, String... command) throws Exception {
        if (listening(port)) return;
        Process p = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(new File("target/stub-" + port + ".log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        for (int i = 0; i < 200 && !listening(port); i++) Thread.sleep(50);
        assertTrue("stub server on port " + port, listening(port));
    }

    private static boolean listening(int port) {
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Grants what the app asks at run time, as a user who taps "allow" would. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most 30 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
