/*
 * Assigns the top bar and WebView of InstructionContentView from the inflated layout and releases
 * them on unbind.
 */
package com.fenmetra.douzhuan.page.main.mine.instruction.content;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class InstructionContentView_ViewBinding implements Unbinder {
  private InstructionContentView target;

  @UiThread
  public InstructionContentView_ViewBinding(InstructionContentView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    // Throws at construction if wb_content is absent or is not a WebView.
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionContentView target = this.target;
    // Guards against a second unbind; the first call sets target to null and then clears the two
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.wbContent = null;
  }
}
