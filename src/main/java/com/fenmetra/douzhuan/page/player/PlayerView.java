/*
 * Binds the player screen's widgets and forwards user actions to PlayerActivity, while exposing
 * setters that the activity calls to update labels, icons, progress and video size. The
 * TextureView listener hands each new or resized texture to the controller so the player draws
 * into it. Seek bar changes made by the user become seek requests, and both play buttons share one
 * toggle handler.
 */
package com.fenmetra.douzhuan.page.player;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

public class PlayerView extends BaseView<PlayerActivity> {
    @BindView(R.id.play_button)
    ImageView play_button;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.title)
    QMUITopBarLayout title;
    /**
     * Last texture passed to the controller, compared in onSurfaceTextureUpdated to notice a
     * replaced texture.
     */
    private SurfaceTexture surface;
    @BindView(R.id.center_button)
    ImageView center_button;
    @BindView(R.id.go2douyin)
    TextView go2douyin;
    @BindView(R.id.video_view)
    TextureView video_view;

    @Override
    public void onCreated() {
        // Makes the top bar fully transparent so it overlays the video.
        title.setBackgroundAlpha(0);
        go2douyin.setOnClickListener(v -> this.mController.goToDouYin());
        video_view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                PlayerView.this.surface = surface;
                // Each new or resized surface hands the texture to the controller, which wraps it
                // in a new Surface for the player.
                setDisplay(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                PlayerView.this.surface = surface;
                setDisplay(surface);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return surface ==null;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                if (PlayerView.this.surface != surface) {
                    PlayerView.this.surface = surface;
                    setDisplay(surface);
                }
            }
        });
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; progress set by the activity's ticker also fires this
                // callback, and seeking on those would loop.
                if (fromUser) {
                    mController.setProgess(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The bar starts disabled, so it ignores touch input while it is disabled.
        progress.setEnabled(false);
        QMUIAlphaImageButton fanButton = title.addLeftBackImageButton();
        fanButton.setImageResource(R.mipmap.back_white);
        // The back button in the top bar finishes the activity, which releases the player in
        // onDestroy.
        fanButton.setOnClickListener(v -> this.mController.finish());


    }

    private void setDisplay(SurfaceTexture surface) {
        mController.setDisplay(surface);
    }


    /**
     * The bottom play button and the centre overlay button both toggle playback through the
     * controller.
     */
    @OnClick({R.id.play_button, R.id.center_button})
    public void onClickPlayButton(View view) {
        mController.clickPlayButton();
    }

    public void setEndTime(String time) {
        end_time.setText(time);
    }

    public void setStartTime(String time) {
        start_time.setText(time);
    }

    /**
     * Paused state: the centre overlay is shown and the bottom button shows the play icon;
     * notifyPlay does the reverse.
     */
    public void notifyPause() {
        center_button.setVisibility(View.VISIBLE);
        play_button.setImageDrawable(mController.getResources().getDrawable(R.mipmap.player_play));
    }

    public void notifyPlay() {
        center_button.setVisibility(View.GONE);
        play_button.setImageDrawable(mController.getResources().getDrawable(R.mipmap.player_pause));
    }

    public void setProgress(int progress) {
        this.progress.setProgress(progress);
    }

    public void setScendProgess(int progress) {
        this.progress.setSecondaryProgress(progress);
    }

    /**
     * Sizes are rounded to whole pixels and the view is centred in its RelativeLayout parent; the
     * existing layout params object is edited in place.
     */
    public void setViewWH(float w, float h) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) video_view.getLayoutParams();
        layoutParams.width = Math.round(w);
        layoutParams.height = Math.round(h);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

    }

    @Override
    public boolean isConfigToolbar() {
        return false;
    }

    @Override
    public int setContentLayout() {
        return R.layout.player_activity;
    }

}
