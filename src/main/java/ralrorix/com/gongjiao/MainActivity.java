package ralrorix.com.gongjiao;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ralrorix.com.gongjiao.Base.BaseActivity;
import ralrorix.com.gongjiao.activity.RefreshRateActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        setImmerseLayout(findViewById(R.id.ll_bar), 1);
        findViewById(R.id.tv_refresh_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RefreshRateActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
