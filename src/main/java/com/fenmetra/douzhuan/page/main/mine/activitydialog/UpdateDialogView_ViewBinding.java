/*
 * Looks up the update dialog's four TextViews in a source view and assigns them to the view's
 * fields, then nulls them on unbind. Each lookup names its field in the failure message, so a
 * missing or mistyped id points straight at the field.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class UpdateDialogView_ViewBinding implements Unbinder {
  private UpdateDialogView target;

  @UiThread
  public UpdateDialogView_ViewBinding(UpdateDialogView target, View source) {
    this.target = target;

    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialogView target = this.target;
    // Nulling target on the first call makes a second unbind throw. Nulling the fields lets the
    // view drop its widget references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.version = null;
    target.no = null;
    target.yes = null;
  }
}
