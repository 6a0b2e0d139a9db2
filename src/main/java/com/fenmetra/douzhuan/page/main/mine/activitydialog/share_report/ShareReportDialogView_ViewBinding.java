/*
 * Connects ShareReportDialogView to its inflated layout. It looks up the pager by id and puts a
 * debouncing click listener on each of ten controls, each listener calling the matching annotated
 * method on the view. Every clickable control is kept in its own field so that unbind can detach
 * its listener. The constructor needs the layout to be inflated already and runs on the UI thread.
 * unbind clears the pager field and every listener, and a second call throws.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog.share_report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class ShareReportDialogView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what makes a second unbind fail.
   */
  private ShareReportDialogView target;

  private View view2131296278;

  private View view2131297382;

  private View view2131296573;

  private View view2131296802;

  private View view2131296803;

  private View view2131296699;

  private View view2131296414;

  private View view2131296605;

  private View view2131297254;

  private View view2131296601;

  @UiThread
  public ShareReportDialogView_ViewBinding(final ShareReportDialogView target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from the layout or has the wrong type. The quoted text
    // names the field in that error.
    target.vpShare = Utils.findRequiredViewAsType(source, R.id.vp_share, "field 'vpShare'", ViewPager.class);
    // Here the quoted text names the handler method that the missing view would have been bound
    // to.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClickCancle'");
    view2131296278 = view;
    // A DebouncingOnClickListener ignores a click that follows another too quickly, so fast double
    // taps call onClickCancle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onWechat'");
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friends_circle, "method 'onFriendsCircle'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendsCircle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onClickQQ'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQQ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone, "method 'onClickQQZone'");
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQQZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local, "method 'onClickDownload'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClickCopy'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy(p0);
      }
    });
    // Three controls share onViewClicked, and the view tells them apart by switching on the
    // clicked id.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_get_money, "method 'onViewClicked'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_get_money, "method 'onViewClicked'");
    view2131296601 = view;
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
    // A local copy keeps the target reachable while the field itself is cleared.
    ShareReportDialogView target = this.target;
    // Binding may be released only once; repeating it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpShare = null;

    // Each listener is removed before its reference is dropped, so the controls can no longer call
    // into the released view.
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
  }
}
