/*
 * ButterKnife binding for SearchView. The constructor assigns five view fields by id and routes
 * clicks on the delete icon and the exit text to onViewClicked through debouncing listeners. It
 * keeps both clicked views so unbind can detach their listeners as well as clear the fields.
 */
package com.fenmetra.douzhuan.page.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.heaven7.android.dragflowlayout.DragFlowLayout;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View searchDeleteView;

  private View searchExitView;

  @UiThread
  public SearchView_ViewBinding(SearchView target, View source) {
    this.target = target;

    target.autoInput = Utils.findRequiredViewAsType(source, R.id.search_auto_input, "field 'autoInput'", AutoCompleteTextView.class);
    View view;
    // The delete icon is looked up once and serves as both the searchDelete field and a click
    // target, and the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'searchDelete' and method 'onViewClicked'");
    target.searchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'searchDelete'", ImageView.class);
    searchDeleteView = view;
    // DebouncingOnClickListener drops a second tap that comes in right after the first, so one
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'searchTitle'", TextView.class);
    target.dflSearchTag = Utils.findRequiredViewAsType(source, R.id.dfl_search_tag, "field 'dflSearchTag'", DragFlowLayout.class);
    target.dflSearchTagHot = Utils.findRequiredViewAsType(source, R.id.dfl_search_tag_hot, "field 'dflSearchTagHot'", DragFlowLayout.class);
    // The exit text has no field on SearchView; it is bound only for its click and kept in
    // searchExitView.
    view = Utils.findRequiredView(source, R.id.search_tv_exit, "method 'onViewClicked'");
    searchExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchView target = this.target;
    // target is cleared on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoInput = null;
    target.searchDelete = null;
    target.searchTitle = null;
    target.dflSearchTag = null;
    target.dflSearchTagHot = null;

    // The anonymous listeners capture target, so they are removed from the views here so the views
    // no longer point back to the page.
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    searchExitView.setOnClickListener(null);
    searchExitView = null;
  }
}
