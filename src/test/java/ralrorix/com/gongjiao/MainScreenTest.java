package ralrorix.com.gongjiao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralrorix.com.gongjiao.Base.Constant;
import ralrorix.com.gongjiao.activity.RefreshRateActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenOpensRefreshRate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_refresh_rate).performClick();
        assertEquals(RefreshRateActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedRateIsSavedAndShown() {
        Constant.REFRESH_DATE = 0;
        RefreshRateActivity rate = Robolectric.buildActivity(RefreshRateActivity.class).setup().get();
        assertEquals(View.VISIBLE, rate.findViewById(R.id.iv_shoudong).getVisibility());
        assertEquals(View.GONE, rate.findViewById(R.id.iv_10).getVisibility());
        rate.findViewById(R.id.ll_10).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Constant.REFRESH_DATE);
        assertEquals(1, rate.getSharedPreferences("GONG_JIAO", Context.MODE_PRIVATE).getInt("GONG_JIAO", -1));
        assertEquals(View.GONE, rate.findViewById(R.id.iv_shoudong).getVisibility());
        RefreshRateActivity again = Robolectric.buildActivity(RefreshRateActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_10).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.iv_15).getVisibility());
    }
}
