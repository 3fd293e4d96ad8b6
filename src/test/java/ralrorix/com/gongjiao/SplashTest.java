/*
 * Runs the start screen against a local HTTP server that AD_URL is pointed at: /ad/1 answers ad
 * JSON whose code field the test sets, and every other path answers the APK bytes. The tests check
 * permission handling and the restored refresh rate. They also check that every ad answer, and a
 * dead server, ends in the main screen, and that tapping an image ad downloads a file and starts
 * an install.
 */
package ralrorix.com.gongjiao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralrorix.com.gongjiao.BusLineTest.idle;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import ralrorix.com.gongjiao.Base.Constant;
import ralrorix.com.gongjiao.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Served for every path other than /ad/1, and compared byte for byte with the saved file.
     */
    static final byte[] APK = {1, 0, -1, 'k'};
    static HttpServer server;
    /**
     * Written by the test thread and read on the server's thread, hence volatile; it is pasted
     * into the JSON unquoted, so "2" gives code 2.
     */
    static volatile String code;

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build AD_URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The link points back at this server's /a, so following it downloads the APK bytes.
            byte[] body = exchange.getRequestURI().getPath().equals("/ad/1")
                    ? ("{\"code\":" + code + ",\"data\":{\"litpic\":\"p\",\"linkurl\":\"" + Constant.AD_URL + "a\"}}").getBytes() : APK;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Constant.AD_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        boolean ok = false;
        // Up to 500 rounds of 10 ms, about 5 s, running main-looper tasks between checks, since
        // network answers arrive as posts to that looper.
        for (int i = 0; i < 500 && !(ok = done.call()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ok);
    }

    static SplashActivity start(String adCode, int... shown) throws Exception {
        code = adCode;
        // Permissions are granted before the screen is built, unlike the first test, which covers
        // refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int id : shown) waitFor(() -> splash.findViewById(id).getVisibility() == View.VISIBLE);
        return splash;
    }

    static boolean opensMain(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Counts only a start of MainActivity that comes with the start screen finishing.
        return next != null && next.getComponent().getClassName().endsWith(".MainActivity") && splash.isFinishing();
    }

    @Test
    public void startRestoresRateThenAsksPermissionsAndExplainsRefusal() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("GONG_JIAO", 0).edit().putInt("GONG_JIAO", 2).commit();
        ActivityController<SplashActivity> app = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = app.get();
        assertEquals(2, Constant.REFRESH_DATE);
        // All three permissions must be asked for at once, in PERMISSIONS order.
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Result codes 0 and -1 mean granted and denied, so this reply refuses the second
        // permission.
        splash.onRequestPermissionsResult(0, PERMISSIONS, new int[]{0, -1, 0});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("权限提示!", ((TextView) dialog.findViewById(R.id.tv_title)).getText());
        // Confirm must open this app's details page in system settings, and cancel must finish the
        // screen.
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:ralrorix.com.gongjiao", settings.getDataString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        code = "0";
        shadowOf(splash.getApplication()).grantPermissions(PERMISSIONS);
        shadowOf(splash).clearNextStartedActivities();
        // After granting, pausing and resuming must lead on to the main screen with ad code 0.
        app.pause().resume();
        waitFor(() -> opensMain(splash));
    }

    @Test
    public void everyAdAnswerEndsInMainScreen() throws Exception {
        SplashActivity image = start("2", R.id.iv_skip_view, R.id.iv_splash_holder);
        // With an image ad, code 2, no screen may open by 2 s, and the main screen must open by
        // 3.1 s.
        idle(2000);
        assertNull(shadowOf(image).getNextStartedActivity());
        idle(1100);
        assertTrue(opensMain(image));

        SplashActivity skipped = start("2", R.id.iv_skip_view);
        skipped.findViewById(R.id.iv_skip_view).performClick();
        assertTrue(opensMain(skipped));

        SplashActivity partner = start("1", R.id.iv_splash_container);
        idle(4200);
        // With code 1 the skip label must count down to 1 by 4.2 s, and the main screen must open
        // by 5.1 s.
        assertEquals("点击跳过 1", ((TextView) partner.findViewById(R.id.iv_skip_view)).getText());
        assertNull(shadowOf(partner).getNextStartedActivity());
        idle(900);
        assertTrue(opensMain(partner));

        SplashActivity other = start("0");
        waitFor(() -> opensMain(other));
        // With the server stopped the screen must still reach the main screen; serve then starts a
        // new server on a new port for later tests.
        server.stop(0);
        SplashActivity offline = start("2");
        waitFor(() -> opensMain(offline));
        serve();
    }

    @Test
    public void imageAdTapDownloadsAndInstalls() throws Exception {
        // External storage is set two levels above APK_SAVE_PATH, so the save path lies under it.
        ShadowEnvironment.setExternalStorageDirectory(new File(SplashActivity.APK_SAVE_PATH).getParentFile().getParentFile().toPath());
        SplashActivity splash = start("2", R.id.iv_splash_holder);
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
