/*
 * Connects SearchDetailView's annotated fields and its back-button handler to views found in the
 * inflated layout, and undoes that in unbind. The constructor fills the three view fields by id
 * and routes clicks on iv_detail_back through a debouncing listener to onViewClicked. unbind
 * clears the target, the fields and the listener, and a second call throws IllegalStateException.
 */
package com.fenmetra.douzhuan.page.searchdeatil;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchDetailView_ViewBinding implements Unbinder {
  private SearchDetailView target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view7f0901b9;

  @UiThread
  public SearchDetailView_ViewBinding(SearchDetailView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.autoInput = Utils.findRequiredViewAsType(source, R.id.tv_search_auto_input, "field 'autoInput'", AutoCompleteTextView.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'searchResult'", RecyclerView.class);
    target.srlSearchDetail = Utils.findRequiredViewAsType(source, R.id.srl_search_detail, "field 'srlSearchDetail'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "method 'onViewClicked'");
    view7f0901b9 = view;
    // The debouncing listener drops clicks that arrive too close together, so rapid taps do not
    // call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoInput = null;
    target.searchResult = null;
    target.srlSearchDetail = null;

    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
