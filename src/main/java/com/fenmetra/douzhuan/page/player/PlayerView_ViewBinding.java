/*
 * Connects PlayerView's annotated fields to views found by id in a source view, and attaches click
 * listeners for the two play buttons. The constructor fills every field and keeps the two
 * clickable views; unbind clears the fields and detaches those listeners, and it may run only
 * once.
 */
package com.fenmetra.douzhuan.page.player;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PlayerView_ViewBinding implements Unbinder {
  private PlayerView target;

  /**
   * Kept so unbind can remove the click listener from the play button.
   */
  private View view7f090252;

  /**
   * Kept so unbind can remove the click listener from the centre button.
   */
  private View view7f0900be;

  @UiThread
  public PlayerView_ViewBinding(final PlayerView target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an error naming the field if the id is missing from source,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.play_button, "field 'play_button' and method 'onClickPlayButton'");
    target.play_button = Utils.castView(view, R.id.play_button, "field 'play_button'", ImageView.class);
    view7f090252 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClickPlayButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayButton(p0);
      }
    });
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.center_button, "field 'center_button' and method 'onClickPlayButton'");
    target.center_button = Utils.castView(view, R.id.center_button, "field 'center_button'", ImageView.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayButton(p0);
      }
    });
    target.go2douyin = Utils.findRequiredViewAsType(source, R.id.go2douyin, "field 'go2douyin'", TextView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", TextureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play_button = null;
    target.start_time = null;
    target.end_time = null;
    target.progress = null;
    target.title = null;
    target.center_button = null;
    target.go2douyin = null;
    target.video_view = null;

    // Listeners are detached so the views no longer reference the target after unbinding.
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
