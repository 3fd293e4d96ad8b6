/*
 * Connects MyLocationActivity's fields to views in its layout and sends clicks on four of them to
 * one onViewClicked handler, using Butter Knife. A binding is built with the activity alone, or
 * with the activity and a root view to search. Every lookup happens in the constructor, so the
 * activity's fields are ready as soon as it returns. unbind may run once afterwards: it nulls the
 * activity's fields and detaches the listeners, and a second call throws.
 */
package ralrorix.com.gongjiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralrorix.com.gongjiao.R;

public class MyLocationActivity_ViewBinding implements Unbinder {
  private MyLocationActivity target;

  /**
   * The four click views are kept apart from the activity's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View ivDelClickView;

  private View tvSearchClickView;

  private View tvLeftClickView;

  private View tvRightClickView;

  @UiThread
  public MyLocationActivity_ViewBinding(MyLocationActivity target) {
    // Searches the whole window decor view, so the content view must already be set when this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLocationActivity_ViewBinding(final MyLocationActivity target, View source) {
    this.target = target;

    View view;
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    // Each clickable view is looked up once and then used for both the field cast and the
    // listener. The description names both uses, so the error for a missing view says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelClickView = view;
    // The debouncing listener drops a second tap that arrives in quick succession instead of
    // handling it twice. All four views call the same handler, which must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'vpPager'", ViewPager.class);
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'left' and method 'onViewClicked'");
    target.left = Utils.castView(view, R.id.tv_left, "field 'left'", TextView.class);
    tvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
    tvRightClickView = view;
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
    MyLocationActivity target = this.target;
    // The target reference also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBar = null;
    target.etText = null;
    target.ivDel = null;
    target.tvSearch = null;
    target.tabLayout = null;
    target.vpPager = null;
    target.llTabLayout = null;
    target.left = null;
    target.right = null;

    ivDelClickView.setOnClickListener(null);
    ivDelClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
