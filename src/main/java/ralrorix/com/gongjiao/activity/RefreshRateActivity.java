/*
 * Lets the user pick one of three refresh-rate options, marked by a check image beside the chosen
 * row. The choice is held as 0, 1 or 2 in Constant.REFRESH_DATE and saved to shared preferences.
 * initView reads the current value to show the matching check. Each tap on a row updates the
 * value, saves it and redraws the checks.
 */
package ralrorix.com.gongjiao.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ralrorix.com.gongjiao.Base.BaseActivity;
import ralrorix.com.gongjiao.Base.Constant;
import ralrorix.com.gongjiao.R;

public class RefreshRateActivity extends BaseActivity {

    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_soudong)
    LinearLayout llSoudong;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.ll_15)
    LinearLayout ll15;
    @BindView(R.id.iv_shoudong)
    ImageView ivShoudong;
    @BindView(R.id.iv_10)
    ImageView iv10;
    @BindView(R.id.iv_15)
    ImageView iv15;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_rate;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setImmerseLayout(llBar, 1);
        tvTitle.setText("刷新频率");
        // Exactly one check shows for 0, 1 or 2; any other value leaves all three hidden.
        ivShoudong.setVisibility(Constant.REFRESH_DATE == 0 ? View.VISIBLE : View.GONE);
        iv10.setVisibility(Constant.REFRESH_DATE == 1 ? View.VISIBLE : View.GONE);
        iv15.setVisibility(Constant.REFRESH_DATE == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @OnClick({R.id.ll_soudong, R.id.ll_10, R.id.ll_15})
    public void onViewClicked(View view) {
        // Only the three bound rows are routed here, so the initial 0 is replaced by the matching
        // case.
        int id = 0;
        switch (view.getId()) {
            case R.id.ll_soudong:
                id = 0;
                break;
            case R.id.ll_10:
                id = 1;
                break;
            case R.id.ll_15:
                id = 2;
                break;
        }
        // The in-memory value is set before saving. A later initView reads it directly and does
        // not wait for the write.
        Constant.REFRESH_DATE = id;
        putInt(id);
        ivShoudong.setVisibility(id == 0 ? View.VISIBLE : View.GONE);
        iv10.setVisibility(id == 1 ? View.VISIBLE : View.GONE);
        iv15.setVisibility(id == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the same name for the preferences file and the key. apply writes in the background and
     * reports no failure to this method.
     */
    public void putInt(int value) {
        SharedPreferences.Editor editor = this.getSharedPreferences("GONG_JIAO",
                Context.MODE_PRIVATE).edit();
        editor.putInt("GONG_JIAO", value);
        editor.apply();
    }
}
