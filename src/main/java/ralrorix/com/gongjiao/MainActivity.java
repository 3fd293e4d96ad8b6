/*
 * Main menu screen: it pads its top bar for the status bar and opens one of two screens from its
 * two menu entries.
 */
package ralrorix.com.gongjiao;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ralrorix.com.gongjiao.Base.BaseActivity;
import ralrorix.com.gongjiao.activity.MyLocationActivity;
import ralrorix.com.gongjiao.activity.RefreshRateActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        setImmerseLayout(findViewById(R.id.ll_bar), 1);
        // One listener serves both entries: tv_my_location opens MyLocationActivity, and any other
        // id, here tv_refresh_rate, opens RefreshRateActivity.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,
                        v.getId() == R.id.tv_my_location ? MyLocationActivity.class : RefreshRateActivity.class));
            }
        };
        findViewById(R.id.tv_my_location).setOnClickListener(open);
        findViewById(R.id.tv_refresh_rate).setOnClickListener(open);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
