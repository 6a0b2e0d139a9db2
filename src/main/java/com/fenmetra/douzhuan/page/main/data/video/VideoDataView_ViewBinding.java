/*
 * Binds VideoDataView's annotated fields to views found in the inflated layout. It routes clicks
 * on the user name and the screen button to onViewClicked through debounced listeners. unbind
 * reverses this by clearing the fields and removing both listeners.
 */
package com.fenmetra.douzhuan.page.main.data.video;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoDataView_ViewBinding implements Unbinder {
  private VideoDataView target;

  /**
   * These views are kept so that unbind can detach their click listeners.
   */
  private View videoUserNameView;

  private View screenVideoView;

  @UiThread
  public VideoDataView_ViewBinding(final VideoDataView target, View source) {
    this.target = target;

    View view;
    target.screenVideoHead = Utils.findRequiredViewAsType(source, R.id.rl_screen_video_head, "field 'screenVideoHead'", RelativeLayout.class);
    target.refreshVideo = Utils.findRequiredViewAsType(source, R.id.refresh_video, "field 'refreshVideo'", SmartRefreshLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video_data, "field 'rvVideo'", RecyclerView.class);
    // The user name is both a field and a click target, so it is looked up once, and the failure
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_video_user_name, "field 'videoUserName' and method 'onViewClicked'");
    target.videoUserName = Utils.castView(view, R.id.tv_video_user_name, "field 'videoUserName'", TextView.class);
    videoUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_screen_video has no field and is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_screen_video, "method 'onViewClicked'");
    screenVideoView = view;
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
    VideoDataView target = this.target;
    // A second call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenVideoHead = null;
    target.refreshVideo = null;
    target.rvVideo = null;
    target.videoUserName = null;

    // Removing the listeners stops their references to the view from keeping it reachable after
    // unbinding.
    videoUserNameView.setOnClickListener(null);
    videoUserNameView = null;
    screenVideoView.setOnClickListener(null);
    screenVideoView = null;
  }
}
