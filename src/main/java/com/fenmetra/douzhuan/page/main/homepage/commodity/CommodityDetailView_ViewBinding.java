package com.fenmetra.douzhuan.page.main.homepage.commodity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.widget.InnerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for the list view: the constructor finds the refresh layout and the
 * recycler view in the inflated layout and assigns them to the target's fields. unbind clears both
 * fields, and a second call throws.
 */
public class CommodityDetailView_ViewBinding implements Unbinder {
  private CommodityDetailView target;

  @UiThread
  public CommodityDetailView_ViewBinding(CommodityDetailView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the text names the field in
    // that message.
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.srl_load_more, "field 'loadMore'", SmartRefreshLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'contentView'", InnerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call to unbind hit the exception above.
    this.target = null;

    target.loadMore = null;
    target.contentView = null;
  }
}
