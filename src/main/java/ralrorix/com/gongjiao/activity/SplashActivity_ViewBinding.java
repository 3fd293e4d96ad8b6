/*
 * Connects SplashActivity's container, image and skip views to its fields, and sends taps on the
 * image and the skip label to onViewClicked. unbind undoes all of this and may run only once.
 */
package ralrorix.com.gongjiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralrorix.com.gongjiao.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View ivSplashHolderClickView;

  private View ivSkipViewClickView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks up views from the window's decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivSplashContainer = Utils.findRequiredViewAsType(source, R.id.iv_splash_container, "field 'ivSplashContainer'", ViewGroup.class);
    // The image is both a bound field and a click source, so it is found once, then cast and kept
    // for removing its listener later.
    view = Utils.findRequiredView(source, R.id.iv_splash_holder, "field 'ivSplashHolder' and method 'onViewClicked'");
    target.ivSplashHolder = Utils.castView(view, R.id.iv_splash_holder, "field 'ivSplashHolder'", ImageView.class);
    ivSplashHolderClickView = view;
    // The debouncing listener drops a rapid second tap, so one tap cannot start onNext or a
    // download twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_skip_view, "field 'ivSkipView' and method 'onViewClicked'");
    target.ivSkipView = Utils.castView(view, R.id.iv_skip_view, "field 'ivSkipView'", TextView.class);
    ivSkipViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplashContainer = null;
    target.ivSplashHolder = null;
    target.ivSkipView = null;

    // Removing the listeners means the views no longer hold these click callbacks, which reach the
    // activity.
    ivSplashHolderClickView.setOnClickListener(null);
    ivSplashHolderClickView = null;
    ivSkipViewClickView.setOnClickListener(null);
    ivSkipViewClickView = null;
  }
}
