/*
 * Assigns the top bar and RecyclerView of UseInstructionView from the inflated layout and clears
 * them again on unbind.
 */
package com.fenmetra.douzhuan.page.main.mine.instruction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class UseInstructionView_ViewBinding implements Unbinder {
  private UseInstructionView target;

  @UiThread
  public UseInstructionView_ViewBinding(UseInstructionView target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type throws at construction.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.rvInstruction = Utils.findRequiredViewAsType(source, R.id.rv_use_instruction, "field 'rvInstruction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseInstructionView target = this.target;
    // A second unbind throws because the first call set target to null, so the caller must unbind
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvInstruction = null;
  }
}
