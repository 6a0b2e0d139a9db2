/*
 * Connects an AboutUsView to its inflated layout. The constructor looks up each annotated widget
 * by id, stores it in the view's fields, then hooks the three clickable rows to the view's
 * onClick. Lookups use the required variants, which throw if an id is absent from the layout.
 * unbind undoes all of this once, releasing the widget references and click listeners.
 */
package com.fenmetra.douzhuan.page.main.mine.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutUsView_ViewBinding implements Unbinder {
  private AboutUsView target;

  /**
   * These three fields keep the click targets reachable so unbind can clear their listeners.
   */
  private View view7f090375;

  private View view7f0903fe;

  private View view7f0902b2;

  @UiThread
  public AboutUsView_ViewBinding(AboutUsView target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.qtb_about, "field 'topBar'", QMUITopBarLayout.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'appVersion'", TextView.class);
    target.tv_could_update = Utils.findRequiredViewAsType(source, R.id.tv_could_update, "field 'tv_could_update'", TextView.class);
    target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
    target.rl_update = Utils.findRequiredView(source, R.id.rl_update, "field 'rl_update'");
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view7f090375 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view7f0903fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logoff, "method 'onClick'");
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsView target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.appVersion = null;
    target.tv_could_update = null;
    target.point = null;
    target.rl_update = null;

    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f0903fe.setOnClickListener(null);
    view7f0903fe = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
  }
}
