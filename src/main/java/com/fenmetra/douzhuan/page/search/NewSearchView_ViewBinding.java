/*
 * ButterKnife binding for NewSearchView. The constructor finds five views by id in the inflated
 * layout and assigns them to the view's fields, and unbind sets them all back to null.
 */
package com.fenmetra.douzhuan.page.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewSearchView_ViewBinding implements Unbinder {
  private NewSearchView target;

  @UiThread
  public NewSearchView_ViewBinding(NewSearchView target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing from the layout or the view has a
    // different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchView target = this.target;
    // The first unbind clears target, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edittext = null;
    target.cancle = null;
    target.refresh = null;
    target.list = null;
  }
}
