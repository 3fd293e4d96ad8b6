/*
 * Starts the splash screen with a null ad code and lets the fetch run for a second. It then reads
 * the image view's tag, advances 6 s more and prints the tag and whatever screen opened, asserting
 * nothing.
 */
package ralrorix.com.gongjiao;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrorix.com.gongjiao.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = SplashTest.start(null);
        Thread.sleep(1000);
        BusLineTest.idle(0);
        Object ad = splash.findViewById(R.id.iv_splash_holder).getTag();
        BusLineTest.idle(6000);
        System.out.println("image ad " + ad + ", went to " + shadowOf(splash).getNextStartedActivity());
    }
}
