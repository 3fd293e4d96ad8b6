/*
 * Drives the bus-line screens under Robolectric, starting from the main menu or from a details
 * screen built directly. It checks the rate choice, city and line search, station lists in both
 * directions, collecting, and timed refresh. Main-thread work runs only when idle advances the
 * main looper's clock, so the timing checks are exact.
 */
package ralrorix.com.gongjiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.poi.PoiResult;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ralrorix.com.gongjiao.Base.Constant;
import ralrorix.com.gongjiao.activity.MyLocationActivity;
import ralrorix.com.gongjiao.activity.RefreshRateActivity;
import ralrorix.com.gongjiao.activity.VehicleDetailsActivity;
import ralrorix.com.gongjiao.sql.AddressSql;

/** Jobs 5 to 8, on stubs/buslines.txt. */
@RunWith(RobolectricTestRunner.class)
public class BusLineTest {

    /**
     * Runs main-thread tasks due within the next millis of simulated time; idle(0) runs only those
     * due now.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A null text skips typing, so the same helper can just tap.
     */
    static void type(Activity activity, String text, int tap) {
        if (text != null)
            ((TextView) activity.findViewById(R.id.et_text)).setText(text);
        activity.findViewById(tap).performClick();
        idle(0);
    }

    static <T extends Activity> T openFromMain(int entry, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        // The screen is built from the intent the menu click recorded, so it gets exactly what
        // MainActivity sent.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static VehicleDetailsActivity details(Intent intent) {
        VehicleDetailsActivity details = Robolectric.buildActivity(VehicleDetailsActivity.class, intent).setup().get();
        idle(0);
        return details;
    }

    static VehicleDetailsActivity details(String line, String station) {
        // A city row is saved first, as MyLocationActivity would do, and the screen opens through
        // starThis at position 0 with the given station.
        AddressSql address = new AddressSql();
        address.setCity("北京");
        address.save();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VehicleDetailsActivity.starThis(main, line, station, 0);
        return details(shadowOf(main).getNextStartedActivity());
    }

    static String stations(VehicleDetailsActivity details) {
        RecyclerView list = details.findViewById(R.id.rv_list);
        // Measuring and laying out at 1000 by 5000 makes the list create its item views, which a
        // list never laid out lacks.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        String stations = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Each station becomes its name and a comma, with a * before it when its iv_weizhi
            // marker is visible; two stations with the first marked give *A,B,.
            stations += (item.findViewById(R.id.iv_weizhi).getVisibility() == View.VISIBLE ? "*" : "")
                    + ((TextView) item.findViewById(R.id.tv_station)).getText() + ",";
        }
        return stations;
    }

    @Test
    public void mainScreenOpensRefreshRateWherePickedRateIsSavedAndShown() {
        // REFRESH_DATE is static and shared across tests, so each test that depends on it sets it.
        Constant.REFRESH_DATE = 0;
        Activity rate = openFromMain(R.id.tv_refresh_rate, RefreshRateActivity.class);
        rate.findViewById(R.id.ll_10).performClick();
        // Tapping ll_10 must store choice 1 under GONG_JIAO in the GONG_JIAO preferences.
        assertEquals(1, rate.getSharedPreferences("GONG_JIAO", 0).getInt("GONG_JIAO", -1));
        assertEquals(View.GONE, rate.findViewById(R.id.iv_shoudong).getVisibility());
        // A freshly opened rate screen must mark the saved 10-second choice.
        assertEquals(View.VISIBLE, openFromMain(R.id.tv_refresh_rate, rate.getClass()).findViewById(R.id.iv_10).getVisibility());
    }

    @Test
    public void myLocationSetsMyCityAndOpensTheChosenDirection() {
        Activity location = openFromMain(R.id.tv_my_location, MyLocationActivity.class);
        type(location, "上海", R.id.tv_right);
        assertEquals("上海", text(openFromMain(R.id.tv_my_location, location.getClass()), R.id.tv_right));
        // A lone space trims to empty, so the search only toasts and the tab bar stays hidden.
        type(location, " ", R.id.tv_search);
        assertEquals("请设置城市并输入线路", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, location.findViewById(R.id.ll_tab_layout).getVisibility());
        type(location, "71", R.id.tv_search);
        assertEquals(View.VISIBLE, location.findViewById(R.id.ll_tab_layout).getVisibility());
        assertEquals("71路(虹桥枢纽-外滩)", ((TabLayout) location.findViewById(R.id.tab_layout)).getTabAt(1).getText());
        ((ViewPager) location.findViewById(R.id.fl_layout)).getChildAt(1).performClick();
        // Tapping the second page must open details listing that line's stations in order, with
        // none marked.
        assertEquals("虹桥枢纽,中山公园,静安寺,外滩,", stations(details(shadowOf(location).getNextStartedActivity())));
    }

    @Test
    public void detailsShowTheLineBothWays() {
        VehicleDetailsActivity details = details("1路", "市政府");
        assertEquals("东站 ➝ 西站", text(details, R.id.tv_qishizhan));
        assertEquals("票价:2.0元", text(details, R.id.tv_jiage));
        assertEquals("首:05:00   末:23:00", text(details, R.id.tv_shijian));
        assertEquals("东站,人民路,*市政府,文化宫,西站,", stations(details));
        // Tapping iv_qiehuan must list the same stations in reverse, with the marker still on 市政府.
        type(details, null, R.id.iv_qiehuan);
        assertEquals("西站,文化宫,*市政府,人民路,东站,", stations(details));
        PoiResult searched = details.mResult;
        type(details, null, R.id.iv_shuaxin);
        // Refreshing must replace the stored search result with a new object.
        assertNotSame(searched, details.mResult);
        assertEquals("", stations(details("9路", "")));
        // A line with no stations must still close the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        VehicleDetailsActivity loop = details("环线", "");
        type(loop, null, R.id.iv_qiehuan);
        // On the loop line, switching direction must give three stations with 东站 at both ends.
        assertEquals("东站,西站,东站,", stations(loop));
    }

    @Test
    public void detailsCollectTogglesAndIsKept() {
        VehicleDetailsActivity details = details("52路", "");
        type(details, null, R.id.iv_guanzhu);
        assertTrue(details.findViewById(R.id.iv_guanzhu).isSelected());
        // A newly built screen for the same line must show it collected, so the choice is stored
        // and not only set on the view.
        assertTrue(details("52路", "").findViewById(R.id.iv_guanzhu).isSelected());
        type(details, null, R.id.iv_guanzhu);
        assertFalse(details("52路", "").findViewById(R.id.iv_guanzhu).isSelected());
    }

    @Test
    public void detailsRefreshAtTheChosenRate() {
        Constant.REFRESH_DATE = 1;
        VehicleDetailsActivity details = details("1路", "");
        PoiResult searched = details.mResult;
        // At rate 1 nothing may refresh before 10 s, and after 10.1 s in all a new result must
        // exist.
        idle(9900);
        assertSame(searched, details.mResult);
        idle(200);
        assertNotSame(searched, details.mResult);
        Constant.REFRESH_DATE = 0;
        details = details("1路", "");
        searched = details.mResult;
        // At rate 0 no refresh may happen, even after 30 s.
        idle(30000);
        assertSame(searched, details.mResult);
    }
}
