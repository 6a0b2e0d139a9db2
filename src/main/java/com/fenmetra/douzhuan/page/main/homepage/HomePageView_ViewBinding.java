/*
 * Connects a HomePageView to its inflated layout. The constructor looks up eight views by id and
 * stores them in the view's fields, failing if any is missing or of the wrong type. It also
 * attaches a click handler to three more views, all of which call onViewClicked. unbind reverses
 * this exactly once, clearing the fields and the listeners.
 */
package com.fenmetra.douzhuan.page.main.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.widget.RootRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomePageView_ViewBinding implements Unbinder {
  private HomePageView target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131296708;

  private View view2131296996;

  private View view2131297226;

  @UiThread
  public HomePageView_ViewBinding(final HomePageView target, View source) {
    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rootRecyclerView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootRecyclerView'", RootRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.unReadMessage = Utils.findRequiredViewAsType(source, R.id.iv_unread_message_tag, "field 'unReadMessage'", ImageView.class);
    target.net_error_tautology = Utils.findRequiredViewAsType(source, R.id.net_error_tautology, "field 'net_error_tautology'", TextView.class);
    target.net_error = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'net_error'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_homepage_message, "method 'onViewClicked'");
    view2131296708 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_auto_input, "method 'onViewClicked'");
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homepage_guide, "method 'onViewClicked'");
    view2131297226 = view;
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
    HomePageView target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's fields are null, which is why HomePageView.setData checks
    // unReadMessage before using it.
    target.rl = null;
    target.rootRecyclerView = null;
    target.refreshLayout = null;
    target.ivHead = null;
    target.rlSearch = null;
    target.unReadMessage = null;
    target.net_error_tautology = null;
    target.net_error = null;

    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
  }
}
