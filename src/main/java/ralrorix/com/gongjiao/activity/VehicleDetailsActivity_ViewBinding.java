/*
 * Connects VehicleDetailsActivity's view fields to its layout and routes clicks on the iv_shuaxin,
 * iv_qiehuan and iv_guanzhu icons to its onViewClicked. The constructor looks up every view under
 * the root, failing if one is missing, and keeps the three clicked views. unbind undoes all of
 * this once, clearing the fields and listeners so the activity's views are no longer held.
 */
package ralrorix.com.gongjiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ralrorix.com.gongjiao.R;

public class VehicleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private VehicleDetailsActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the two fields below.
   */
  private View ivShuaxinClickView;

  private View ivQiehuanClickView;

  private View ivGuanzhuClickView;

  @UiThread
  public VehicleDetailsActivity_ViewBinding(VehicleDetailsActivity target) {
    // Binding an activity uses its window's decor view as the root, so each id is searched in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleDetailsActivity_ViewBinding(final VehicleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent or of the wrong
    // type, naming the field and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_shuaxin, "field 'ivShuaxin' and method 'onViewClicked'");
    target.ivShuaxin = Utils.castView(view, R.id.iv_shuaxin, "field 'ivShuaxin'", ImageView.class);
    ivShuaxinClickView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // task has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qiehuan, "field 'ivQiehuan' and method 'onViewClicked'");
    target.ivQiehuan = Utils.castView(view, R.id.iv_qiehuan, "field 'ivQiehuan'", ImageView.class);
    ivQiehuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRightMenu = Utils.findRequiredViewAsType(source, R.id.ll_right_menu, "field 'llRightMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_guanzhu, "field 'ivGuanzhu' and method 'onViewClicked'");
    target.ivGuanzhu = Utils.castView(view, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
    ivGuanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvXianlu = Utils.findRequiredViewAsType(source, R.id.tv_xianlu, "field 'tvXianlu'", TextView.class);
    target.tvQishizhan = Utils.findRequiredViewAsType(source, R.id.tv_qishizhan, "field 'tvQishizhan'", TextView.class);
    target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShuaxin = null;
    target.ivQiehuan = null;
    target.llRightMenu = null;
    target.ivGuanzhu = null;
    target.tvTitle = null;
    target.tvXianlu = null;
    target.tvQishizhan = null;
    target.tvZhongdian = null;
    target.tvJiage = null;
    target.tvShijian = null;
    target.rvList = null;
    target.llBar = null;

    // Listeners are removed too, since they hold the activity and would keep it reachable.
    ivShuaxinClickView.setOnClickListener(null);
    ivShuaxinClickView = null;
    ivQiehuanClickView.setOnClickListener(null);
    ivQiehuanClickView = null;
    ivGuanzhuClickView.setOnClickListener(null);
    ivGuanzhuClickView = null;
  }
}
