/*
 * Connects BindMailView's annotated fields to views in the inflated layout, wires the rl_bind
 * click, and undoes both in unbind. The constructor looks up each id in source, casts the view to
 * the field's type and assigns it to target. unbind must run at most once, after which target and
 * the kept click view are cleared.
 */
package com.fenmetra.douzhuan.page.main.mine.mail;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BindMailView_ViewBinding implements Unbinder {
  private BindMailView target;

  private View view7f0902a9;

  @UiThread
  public BindMailView_ViewBinding(BindMailView target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.mail_bar, "field 'appBar'", QMUITopBarLayout.class);
    target.rlBinding = Utils.findRequiredViewAsType(source, R.id.rl_binding, "field 'rlBinding'", RelativeLayout.class);
    // rl_bind serves as both a field and a click source, so it is looked up once without a type
    // and then cast.
    view = Utils.findRequiredView(source, R.id.rl_bind, "field 'rlBind' and method 'onViewClicked'");
    target.rlBind = Utils.castView(view, R.id.rl_bind, "field 'rlBind'", RelativeLayout.class);
    // Kept in view7f0902a9 so that unbind can remove the listener later.
    view7f0902a9 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBound = Utils.findRequiredViewAsType(source, R.id.rl_bound_change, "field 'rlBound'", RelativeLayout.class);
    target.inputMail = Utils.findRequiredViewAsType(source, R.id.et_input_mail, "field 'inputMail'", EditText.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvBound = Utils.findRequiredViewAsType(source, R.id.tv_bound, "field 'tvBound'", TextView.class);
    target.inputChangeMail = Utils.findRequiredViewAsType(source, R.id.et_input_change_mail, "field 'inputChangeMail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMailView target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.rlBinding = null;
    target.rlBind = null;
    target.rlBound = null;
    target.inputMail = null;
    target.tvMail = null;
    target.tvBound = null;
    target.inputChangeMail = null;

    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
  }
}
