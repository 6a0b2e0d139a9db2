/*
 * ButterKnife binding for BigPictureView. The constructor finds the list, the close button and the
 * counter text in the source view and writes them into the target's fields, failing if an id is
 * missing or has the wrong type. unbind clears its target reference and nulls those fields; it may
 * run only once, and a second call throws IllegalStateException.
 */
package com.fenmetra.douzhuan.page.bigpicture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class BigPictureView_ViewBinding implements Unbinder {
  private BigPictureView target;

  @UiThread
  public BigPictureView_ViewBinding(BigPictureView target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.index_1 = Utils.findRequiredViewAsType(source, R.id.index_1, "field 'index_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPictureView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.close = null;
    target.index_1 = null;
  }
}
