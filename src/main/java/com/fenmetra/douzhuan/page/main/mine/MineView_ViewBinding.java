/*
 * Connects a MineView to the views under a given root view and later disconnects it. The
 * constructor looks up each required view by id and stores typed references in the target's
 * fields. For 33 of these views it also installs a click listener that forwards to
 * target.onViewClicked. Each view that got a listener is also kept in one of the view7f… fields,
 * so unbind can remove exactly those listeners. unbind may run only once per binding: it nulls the
 * target's 21 view fields, detaches every listener and drops the kept views.
 */
package com.fenmetra.douzhuan.page.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Holds the bound target and the views that carry listeners between the constructor and unbind. As
 * an Unbinder it gives callers one object that releases all of these bindings at once.
 */
public class MineView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here marks the binding as already
   * released.
   */
  private MineView target;

  /**
   * Each view7f… field keeps a view that received a click listener, because unbind needs the view
   * itself to remove that listener. Views that are only assigned to target fields are not kept
   * here.
   */
  private View view7f0901d6;

  private View view7f09044a;

  private View view7f09044d;

  private View view7f09042a;

  private View view7f090457;

  private View view7f0903ed;

  private View view7f0903d6;

  private View view7f09038a;

  private View view7f0903da;

  private View view7f090389;

  private View view7f0903e6;

  private View view7f090381;

  private View view7f0903e7;

  private View view7f0901d9;

  private View view7f090370;

  private View view7f0903ad;

  private View view7f0901c6;

  private View view7f090371;

  private View view7f090384;

  private View view7f0902c1;

  private View view7f09038b;

  private View view7f090429;

  private View view7f090454;

  private View view7f0903ec;

  private View view7f0903d5;

  private View view7f0903cf;

  private View view7f090435;

  private View view7f0901cd;

  private View view7f090386;

  private View view7f090385;

  private View view7f090447;

  private View view7f090446;

  private View view7f09042c;

  /**
   * Touches views, so it runs on the main thread. Lookups start from source, so every id must
   * exist under that root. Fields and listeners are set one view at a time, in the order below.
   */
  @UiThread
  public MineView_ViewBinding(MineView target, View source) {
    this.target = target;

    // Reused holder for each looked-up view before it is cast, stored and given a listener.
    View view;
    // findRequiredView throws when the id is absent from source. The description string is what
    // the error message names, so it should keep matching the field and method this view feeds.
    view = Utils.findRequiredView(source, R.id.iv_user_cover, "field 'userCover' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout declares an
    // incompatible type. A layout change to this id must therefore keep a compatible view class.
    target.userCover = Utils.castView(view, R.id.iv_user_cover, "field 'userCover'", ImageView.class);
    view7f0901d6 = view;
    // The debouncing listener drops any click that arrives before clicks are re-enabled on the
    // main thread. Its enabled flag is shared by all such listeners, so a fast second tap reaches
    // onViewClicked only once, whether it lands on this view or on another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor's target parameter, not the field. It
        // therefore keeps MineView reachable from this view until unbind removes the listener.
        // Every listener passes the clicked view, which lets the one handler tell the 33 sources
        // apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.tv_user_name, "field 'userName'", TextView.class);
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_type, "field 'userType' and method 'onViewClicked'");
    target.userType = Utils.castView(view, R.id.tv_user_type, "field 'userType'", TextView.class);
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_source_material_count, "field 'sourceMaterialCount' and method 'onViewClicked'");
    target.sourceMaterialCount = Utils.castView(view, R.id.tv_source_material_count, "field 'sourceMaterialCount'", TextView.class);
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_count, "field 'videoCount' and method 'onViewClicked'");
    target.videoCount = Utils.castView(view, R.id.tv_video_count, "field 'videoCount'", TextView.class);
    view7f090457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_object_count, "field 'objectCount' and method 'onViewClicked'");
    target.objectCount = Utils.castView(view, R.id.tv_object_count, "field 'objectCount'", TextView.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_count, "field 'linkCount' and method 'onViewClicked'");
    target.linkCount = Utils.castView(view, R.id.tv_link_count, "field 'linkCount'", TextView.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that only need a
    // field. With no listener there is nothing to remove later, so no view7f… field is kept for
    // them.
    target.bind = Utils.findRequiredViewAsType(source, R.id.tv_bound, "field 'bind'", TextView.class);
    target.openVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'openVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bound_tao_bao, "field 'tvBoundTaoBao' and method 'onViewClicked'");
    target.tvBoundTaoBao = Utils.castView(view, R.id.tv_bound_tao_bao, "field 'tvBoundTaoBao'", TextView.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id tv_login_out is stored in the field login. The field and the click handler
    // both use this same view.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.tv_login_out, "field 'login'", TextView.class);
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bound_mail, "field 'boundMail' and method 'onViewClicked'");
    target.boundMail = Utils.castView(view, R.id.tv_bound_mail, "field 'boundMail'", TextView.class);
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // teamManagementLevel and businessCooperationTitle get no listener here. The clickable
    // tv_team_management and tv_business_cooperation are separate views, bound further down with
    // listeners.
    target.teamManagementLevel = Utils.findRequiredViewAsType(source, R.id.tv_team_management_level, "field 'teamManagementLevel'", TextView.class);
    target.businessCooperationTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_cooperation_title, "field 'businessCooperationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "field 'tvMyWallet' and method 'onViewClicked'");
    target.tvMyWallet = Utils.castView(view, R.id.tv_my_wallet, "field 'tvMyWallet'", TextView.class);
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet_title, "field 'tvMyWalletTitle' and method 'onViewClicked'");
    target.tvMyWalletTitle = Utils.castView(view, R.id.tv_my_wallet_title, "field 'tvMyWalletTitle'", TextView.class);
    view7f0903e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvIsVip and unReadMessage get fields but no listener, so clicks on them do not reach
    // onViewClicked through this binding.
    target.tvIsVip = Utils.findRequiredViewAsType(source, R.id.tv_is_vip, "field 'tvIsVip'", TextView.class);
    target.unReadMessage = Utils.findRequiredViewAsType(source, R.id.iv_unread_message, "field 'unReadMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'vipIcon' and method 'onViewClicked'");
    target.vipIcon = Utils.castView(view, R.id.iv_vip, "field 'vipIcon'", ImageView.class);
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner must be an XBanner or the cast throws. Like the other field-only views, it is
    // nulled in unbind but has no listener to detach.
    target.banner = Utils.findRequiredViewAsType(source, R.id.xb_banner, "field 'banner'", XBanner.class);
    // From here on, views get only a listener and no target field, so the description names just
    // the method. The view7f… field is the binding's only reference to each of these views.
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    view7f090370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClicked'");
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_dou_yin, "method 'onViewClicked'");
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No cast is made for listener-only views, so any view class works for rl_vip and the ids
    // after it. Only the presence of the id under source is required.
    view = Utils.findRequiredView(source, R.id.rl_vip, "method 'onViewClicked'");
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_cooperation, "method 'onViewClicked'");
    view7f09038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_source_material, "method 'onViewClicked'");
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    view7f090454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_object, "method 'onViewClicked'");
    view7f0903ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onViewClicked'");
    view7f0903d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_management, "method 'onViewClicked'");
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_tao_bao, "method 'onViewClicked'");
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_mail, "method 'onViewClicked'");
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_instruction_title, "method 'onViewClicked'");
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_instruction, "method 'onViewClicked'");
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Reaching this line means every lookup and cast above succeeded. A throw earlier leaves the
    // views already processed with their listeners set, and no binding object is returned to
    // unbind them.
    view = Utils.findRequiredView(source, R.id.tv_start_vip, "method 'onViewClicked'");
    view7f09042c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the null check and the clearing below work on one value.
    MineView target = this.target;
    // A second call finds target null and throws, so callers must call unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the target's fields, so the binding itself no longer refers to MineView even
    // while the rest of the clearing runs.
    this.target = null;

    // Nulling these 21 fields drops the target's references to the released layout's views. After
    // this, any MineView code that reads them sees null.
    target.userCover = null;
    target.userName = null;
    target.userType = null;
    target.sourceMaterialCount = null;
    target.videoCount = null;
    target.objectCount = null;
    target.linkCount = null;
    target.bind = null;
    target.openVip = null;
    target.tvBoundTaoBao = null;
    target.login = null;
    target.boundMail = null;
    target.teamManagementLevel = null;
    target.businessCooperationTitle = null;
    target.tvMyWallet = null;
    target.tvBalance = null;
    target.tvMyWalletTitle = null;
    target.tvIsVip = null;
    target.unReadMessage = null;
    target.vipIcon = null;
    target.banner = null;

    // Removing each listener breaks the link from the view back to MineView held by the anonymous
    // listener; then the kept view is dropped. These 33 pairs mirror the 33 listener setups in the
    // constructor, so a listener added there needs a matching pair here.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f090457.setOnClickListener(null);
    view7f090457 = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    // The last pair; after it every view7f… field is null, along with target and its view fields.
    view7f09042c.setOnClickListener(null);
    view7f09042c = null;
  }
}
