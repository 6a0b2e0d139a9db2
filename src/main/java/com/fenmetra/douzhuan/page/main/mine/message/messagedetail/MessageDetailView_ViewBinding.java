/*
 * Binds and unbinds the four view fields of MessageDetailView. The constructor looks up each id in
 * the source view and assigns it with a type check. unbind clears the fields so that the view no
 * longer refers to the hierarchy.
 */
package com.fenmetra.douzhuan.page.main.mine.message.messagedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MessageDetailView_ViewBinding implements Unbinder {
  private MessageDetailView target;

  @UiThread
  public MessageDetailView_ViewBinding(MessageDetailView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, naming the
    // field in its message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.mine_msg_detail_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.mine_msg_detail_tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.mine_msg_detail_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailView target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
