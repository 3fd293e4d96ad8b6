/*
 * Gives every screen a fixed start-up order: onCreate sets the layout a subclass names, binds its
 * views, then calls initView and only after it initData. setImmerseLayout lets a screen draw under
 * a translucent status bar.
 */
package ralrorix.com.gongjiao.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since the binding looks its views up in this
        // layout.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void getBroadcast(Context context, Intent intent);

    protected void setImmerseLayout(View bar, int type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Below KitKat nothing changes; otherwise the bar's top padding becomes the status bar
        // height, or 0 if that dimen is not found, and its other paddings are set to 0.
        bar.setPadding(0, id > 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
    }
}
