/*
 * Fills ManualAddUrlView's top bar, button, three images and text field from a root view, and sets
 * them back to null on unbind. A missing or wrongly typed view throws in the constructor, and
 * unbind can be called only once.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ManualAddUrlView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means the bindings are already cleared.
   */
  private ManualAddUrlView target;

  @UiThread
  public ManualAddUrlView_ViewBinding(ManualAddUrlView target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualAddUrlView target = this.target;
    // The check fails on a second unbind because this.target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvText = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.edit_text = null;
  }
}
