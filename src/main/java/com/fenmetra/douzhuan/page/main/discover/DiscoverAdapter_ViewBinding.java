/*
 * Fills the seven header fields of a DiscoverAdapter from a given root view and clears them again
 * on unbind; the ButterKnife.bind call in the adapter's constructor finds this class by its name.
 * No listeners are set, so unbind only nulls fields, and because it clears target first, a second
 * call throws.
 */
package com.fenmetra.douzhuan.page.main.discover;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.stx.xhb.xbanner.XBanner;

public class DiscoverAdapter_ViewBinding implements Unbinder {
  private DiscoverAdapter target;

  @UiThread
  public DiscoverAdapter_ViewBinding(DiscoverAdapter target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or has another
    // view type, so all seven views must exist in the header layout.
    target.account_report = Utils.findRequiredViewAsType(source, R.id.account_report, "field 'account_report'", CardView.class);
    target.fans_report = Utils.findRequiredViewAsType(source, R.id.fans_report, "field 'fans_report'", CardView.class);
    target.video_report = Utils.findRequiredViewAsType(source, R.id.video_report, "field 'video_report'", CardView.class);
    target.compete_report = Utils.findRequiredViewAsType(source, R.id.compete_report, "field 'compete_report'", CardView.class);
    target.xb_banner = Utils.findRequiredViewAsType(source, R.id.xb_banner, "field 'xb_banner'", XBanner.class);
    target.big_report = Utils.findRequiredViewAsType(source, R.id.big_report, "field 'big_report'", FrameLayout.class);
    target.report_price_panel = Utils.findRequiredViewAsType(source, R.id.report_price_panel, "field 'report_price_panel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverAdapter target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_report = null;
    target.fans_report = null;
    target.video_report = null;
    target.compete_report = null;
    target.xb_banner = null;
    target.big_report = null;
    target.report_price_panel = null;
  }
}
