package ralrorix.com.gongjiao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import ralrorix.com.gongjiao.Base.Constant;
import ralrorix.com.gongjiao.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final byte[] APK = "apk bytes \u0000\u00ff".getBytes();
    static HttpServer server;
    static volatile String answer;

    @BeforeClass
    public static void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean ad = exchange.getRequestURI().getPath().equals("/ad/1");
            byte[] body = ad ? answer.getBytes("UTF-8") : APK;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Constant.AD_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        boolean ok = false;
        for (int i = 0; i < 500 && !(ok = done.call()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ok);
    }

    static SplashActivity startGranted(String code) {
        answer = "{\"code\":" + code + ",\"data\":{\"litpic\":\"" + Constant.AD_URL + "p.png\",\"linkurl\":\""
                + Constant.AD_URL + "update.apk\"}}";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static boolean opensMain(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())
                && splash.isFinishing();
    }

    @Test
    public void startRestoresRateAndAsksPermissions() {
        RuntimeEnvironment.getApplication().getSharedPreferences("GONG_JIAO", Context.MODE_PRIVATE)
                .edit().putInt("GONG_JIAO", 2).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(2, Constant.REFRESH_DATE);
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void refusedPermissionsAskToOpenSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(0, PERMISSIONS, new int[]{0, -1, 0});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("权限提示!", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:ralrorix.com.gongjiao", settings.getDataString());
        assertTrue(!splash.isFinishing());
        splash.onRequestPermissionsResult(0, PERMISSIONS, new int[]{-1, -1, -1});
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void everyAdAnswerEndsInMainScreen() throws Exception {
        final SplashActivity image = startGranted("2");
        TextView skip = image.findViewById(R.id.iv_skip_view);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_splash_holder).getVisibility());
        assertTrue(skip.getText().toString().startsWith("点击跳过 "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(image).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(opensMain(image));

        final SplashActivity skipped = startGranted("2");
        waitFor(() -> skipped.findViewById(R.id.iv_skip_view).getVisibility() == View.VISIBLE);
        skipped.findViewById(R.id.iv_skip_view).performClick();
        assertTrue(opensMain(skipped));

        final SplashActivity partner = startGranted("1");
        waitFor(() -> partner.findViewById(R.id.iv_splash_container).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals("点击跳过 1", ((TextView) partner.findViewById(R.id.iv_skip_view)).getText().toString());
        assertNull(shadowOf(partner).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(opensMain(partner));

        final SplashActivity other = startGranted("0");
        waitFor(() -> opensMain(other));

        server.stop(0);
        try {
            final SplashActivity offline = startGranted("2");
            waitFor(() -> opensMain(offline));
        } finally {
            serve();
        }
    }

    @Test
    public void imageAdTapDownloadsAndInstalls() throws Exception {
        // APK_SAVE_PATH was fixed under the first test's storage; keep storage there, as on a device
        ShadowEnvironment.setExternalStorageDirectory(new File(SplashActivity.APK_SAVE_PATH).getParentFile().getParentFile().toPath());
        final SplashActivity splash = startGranted("2");
        waitFor(() -> splash.findViewById(R.id.iv_splash_holder).getTag() != null);
        shadowOf(splash.getPackageManager()).setCanRequestPackageInstalls(true);
        splash.findViewById(R.id.iv_splash_holder).performClick();
        assertEquals("后台下载中...", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(APK, Files.readAllBytes(new File(SplashActivity.APK_SAVE_PATH).toPath()));
    }
}
