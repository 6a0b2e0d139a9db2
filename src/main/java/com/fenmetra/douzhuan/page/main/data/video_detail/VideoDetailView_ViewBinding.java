/*
 * Connects a VideoDetailView to the views inside a given root view: the constructor looks up each
 * layout id, casts the match into the target field of the same name, and on the video cover, the
 * attention status text, the retry button and the copy-link text sets a debouncing click listener
 * that forwards to target.onViewClicked. Those four clicked views are also held in this object's
 * own fields, so unbind can detach their listeners after it nulls every target field. The
 * constructor is marked for the UI thread, and unbind may run only once.
 */
package com.fenmetra.douzhuan.page.main.data.video_detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VideoDetailView_ViewBinding implements Unbinder {
  /**
   * The bound object; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VideoDetailView target;

  /**
   * Clickable views kept so unbind can remove their listeners; the target holds three of them in
   * its own fields, but the copy-link view is referenced only here.
   */
  private View ivVideoCoverView;

  private View tvVideoAttentionStatusView;

  private View btReClickView;

  private View tvVideoCopyLinkView;

  @UiThread
  public VideoDetailView_ViewBinding(VideoDetailView target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
    // absent from source or the view has another type, so a layout that drops or retypes a view
    // fails here instead of leaving a null field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.ivUserCover = Utils.findRequiredViewAsType(source, R.id.iv_user_cover, "field 'ivUserCover'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tvWorkCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvFunCount = Utils.findRequiredViewAsType(source, R.id.tv_fun_count, "field 'tvFunCount'", TextView.class);
    // The cover needs both a field and a listener, so the view is fetched untyped, then cast for
    // the field and reused for the listener; the description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_video_cover, "field 'ivVideoCover' and method 'onViewClicked'");
    target.ivVideoCover = Utils.castView(view, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    ivVideoCoverView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the previous click has
    // been released, so a fast double tap reaches onViewClicked once; all four listeners call the
    // same method and pass the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvDyId = Utils.findRequiredViewAsType(source, R.id.tv_dy_id, "field 'tvDyId'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    // Same pattern as the cover: one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_video_attention_status, "field 'tvVideoAttentionStatus' and method 'onViewClicked'");
    target.tvVideoAttentionStatus = Utils.castView(view, R.id.tv_video_attention_status, "field 'tvVideoAttentionStatus'", TextView.class);
    tvVideoAttentionStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.tvTransmitCount = Utils.findRequiredViewAsType(source, R.id.tv_transmit_count, "field 'tvTransmitCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvPlayCountDesc = Utils.findRequiredViewAsType(source, R.id.tv_play_count_desc, "field 'tvPlayCountDesc'", TextView.class);
    target.tvCommodityInformation = Utils.findRequiredViewAsType(source, R.id.tv_commodity_information, "field 'tvCommodityInformation'", TextView.class);
    target.ivCommodityCover = Utils.findRequiredViewAsType(source, R.id.iv_commodity_cover, "field 'ivCommodityCover'", ImageView.class);
    target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
    target.tvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tv_sell_count, "field 'tvSellCount'", TextView.class);
    target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_commission_rate, "field 'tvCommissionRate'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvSalesCount = Utils.findRequiredViewAsType(source, R.id.tv_sales_count, "field 'tvSalesCount'", TextView.class);
    target.tvPredictIncome = Utils.findRequiredViewAsType(source, R.id.tv_predict_income, "field 'tvPredictIncome'", TextView.class);
    target.rlNotPermission = Utils.findRequiredViewAsType(source, R.id.rl_no_permission, "field 'rlNotPermission'", RelativeLayout.class);
    target.rlHavePermission = Utils.findRequiredViewAsType(source, R.id.rl_have_permission, "field 'rlHavePermission'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The retry button is bound like the cover, while the buy-VIP button that follows gets only a
    // field and no listener from this class.
    view = Utils.findRequiredView(source, R.id.bt_reClick, "field 'btReClick' and method 'onViewClicked'");
    target.btReClick = Utils.castView(view, R.id.bt_reClick, "field 'btReClick'", Button.class);
    btReClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btBuyVip = Utils.findRequiredViewAsType(source, R.id.bt_buy_vip, "field 'btBuyVip'", Button.class);
    // The copy-link text has no target field, so only the listener is set and the view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_video_copy_link, "method 'onViewClicked'");
    tvVideoCopyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call this version so the field clearing and the double-unbind check still run.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoDetailView target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means any later call throws, even if a step
    // below fails.
    this.target = null;

    // Every field set in the constructor is cleared, so the target no longer references any view
    // from source.
    target.topbar = null;
    target.ivUserCover = null;
    target.tvUserName = null;
    target.tvWorkCount = null;
    target.tvLikeCount = null;
    target.tvFollowCount = null;
    target.tvFunCount = null;
    target.ivVideoCover = null;
    target.tvVideoTitle = null;
    target.tvDyId = null;
    target.tvVideoTime = null;
    target.tvVideoAttentionStatus = null;
    target.tvVideoCount = null;
    target.tvTransmitCount = null;
    target.tvCommentCount = null;
    target.tvPlayCount = null;
    target.tvPlayCountDesc = null;
    target.tvCommodityInformation = null;
    target.ivCommodityCover = null;
    target.tvCommodityTitle = null;
    target.tvCommodityPrice = null;
    target.tvSellCount = null;
    target.tvCommissionRate = null;
    target.tvOrderCount = null;
    target.tvSalesCount = null;
    target.tvPredictIncome = null;
    target.rlNotPermission = null;
    target.rlHavePermission = null;
    target.ivEmpty = null;
    target.tvEmptyData = null;
    target.tvEmpty = null;
    target.btReClick = null;
    target.btBuyVip = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // target reachable; each held view is then dropped as well.
    ivVideoCoverView.setOnClickListener(null);
    ivVideoCoverView = null;
    tvVideoAttentionStatusView.setOnClickListener(null);
    tvVideoAttentionStatusView = null;
    btReClickView.setOnClickListener(null);
    btReClickView = null;
    tvVideoCopyLinkView.setOnClickListener(null);
    tvVideoCopyLinkView = null;
  }
}
