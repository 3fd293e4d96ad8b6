/*
 * Binds RefreshRateActivity's row, title and check-image fields to its layout with Butter Knife,
 * and sends taps on the three option rows to onViewClicked. The constructor does every lookup and
 * attaches every listener, so all fields are set before it returns. unbind undoes this once,
 * nulling the fields and removing the listeners, and throws if called again.
 */
package ralrorix.com.gongjiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralrorix.com.gongjiao.R;

public class RefreshRateActivity_ViewBinding implements Unbinder {
  private RefreshRateActivity target;

  /**
   * Kept apart from the activity's fields, so the listeners can still be removed after those
   * fields are cleared.
   */
  private View llSoudongClickView;

  private View ll10ClickView;

  private View ll15ClickView;

  @UiThread
  public RefreshRateActivity_ViewBinding(RefreshRateActivity target) {
    // Looks up views under the window's decor view, so this must run after the content view is
    // set. A missing required id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefreshRateActivity_ViewBinding(final RefreshRateActivity target, View source) {
    this.target = target;

    View view;
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_soudong, "field 'llSoudong' and method 'onViewClicked'");
    target.llSoudong = Utils.castView(view, R.id.ll_soudong, "field 'llSoudong'", LinearLayout.class);
    llSoudongClickView = view;
    // Debounced, so a quick repeated tap on a row is ignored. The handler maps the row's id to
    // option 0, 1 or 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_10, "field 'll10' and method 'onViewClicked'");
    target.ll10 = Utils.castView(view, R.id.ll_10, "field 'll10'", LinearLayout.class);
    ll10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_15, "field 'll15' and method 'onViewClicked'");
    target.ll15 = Utils.castView(view, R.id.ll_15, "field 'll15'", LinearLayout.class);
    ll15ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check images are bound but get no listener; only the rows react to taps.
    target.ivShoudong = Utils.findRequiredViewAsType(source, R.id.iv_shoudong, "field 'ivShoudong'", ImageView.class);
    target.iv10 = Utils.findRequiredViewAsType(source, R.id.iv_10, "field 'iv10'", ImageView.class);
    target.iv15 = Utils.findRequiredViewAsType(source, R.id.iv_15, "field 'iv15'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshRateActivity target = this.target;
    // A null target marks a finished unbind, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.tvTitle = null;
    target.llSoudong = null;
    target.ll10 = null;
    target.ll15 = null;
    target.ivShoudong = null;
    target.iv10 = null;
    target.iv15 = null;

    // Listeners are removed after the fields are nulled. This works because the click views are
    // held in this class.
    llSoudongClickView.setOnClickListener(null);
    llSoudongClickView = null;
    ll10ClickView.setOnClickListener(null);
    ll10ClickView = null;
    ll15ClickView.setOnClickListener(null);
    ll15ClickView = null;
  }
}
