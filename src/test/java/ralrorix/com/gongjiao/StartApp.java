package ralrorix.com.gongjiao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralrorix.com.gongjiao.activity.SplashActivity;

/** The README's start: the launcher under Robolectric, permissions allowed, against Constant.AD_URL. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashTest.PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("started " + splash.getClass().getSimpleName() + ", asking the ad server");
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null
                && splash.findViewById(R.id.iv_skip_view).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (splash.findViewById(R.id.iv_skip_view).getVisibility() == View.VISIBLE)
            System.out.println("showing the image ad " + splash.findViewById(R.id.iv_splash_holder).getTag());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("went to " + (next == null ? "nowhere" : next.getComponent().getClassName()));
    }
}
