/* Stand-in for the player UI that needs the Aliyun VOD SDK (not served): a small player view with
 * a video surface and a control bar. It cannot decode video, so it only keeps the player state
 * (source, playing, position, speed, volume, brightness, screen mode) and fires the listeners on
 * the user's actions; first frame, video size and completion never fire, as nothing is decoded. */
package com.fenmetra.douzhuan.widget.AliyunVodPlayerView;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.control.ControlView;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.more.SpeedValue;
import com.google.android.material.appbar.AppBarLayout;

import timber.log.Timber;

public class AliyunVodPlayerView extends RelativeLayout {

    private final TextureView mSurfaceView;
    private final ControlView controlView;
    private AppBarLayout barLayout;
    private AliyunPlayAuth authInfo;
    private boolean autoPlay;
    private boolean circlePlay;
    private boolean playing;
    private boolean playingBeforeStop;
    private int position;
    private int duration;
    private SpeedValue speed = SpeedValue.One;
    private int volume = 100;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private IAliyunVodPlayer.VideoScalingMode scalingMode = IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private OnFirstFrameStartListener onFirstFrameStartListener;
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;
    private IAliyunVodPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnOrientationChangeListener orientationChangeListener;
    private OnClickBackListener onClickBackListener;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new TextureView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new ControlView(context);
        LayoutParams controlParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        controlParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(controlView, controlParams);
        controlView.setOnPlayClickListener(v -> {
            if (playing) {
                pause();
            } else {
                start();
            }
        });
        controlView.setOnScreenModeClickListener(v ->
                changeScreenMode(screenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full));
        // Back leaves full screen first; only in the small player does it reach the listener.
        controlView.setOnBackClickListener(v -> {
            if (screenMode == AliyunScreenMode.Full) {
                changeScreenMode(AliyunScreenMode.Small);
            } else if (onClickBackListener != null) {
                onClickBackListener.back();
            }
        });
    }

    public enum Theme {
        Red(0xfff7474a);

        final int color;

        Theme(int color) {
            this.color = color;
        }
    }

    public interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    public interface OnOrientationChangeListener {
        /**
         * from is true when the change starts from the small (portrait) player.
         */
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnClickBackListener {
        void back();
    }

    /**
     * Moves the control bar into container, which the page keeps over the visible part of the
     * video while the app bar collapses.
     */
    public void reInit(FrameLayout container) {
        removeView(controlView);
        container.addView(controlView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * The app bar is expanded on entering full screen, so the whole player shows.
     */
    public void setBarLayout(AppBarLayout barLayout) {
        this.barLayout = barLayout;
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, int maxSize) {
        Timber.d("playing cache %s %s %s %s", enable, saveDir, maxDuration, maxSize);
    }

    public void setTheme(Theme theme) {
        controlView.setThemeColor(theme.color);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    /**
     * Sets the source; like the SDK it is prepared asynchronously, and starts then if auto play is
     * on by that time.
     */
    public void setAuthInfo(AliyunPlayAuth authInfo) {
        this.authInfo = authInfo;
        Timber.d("source vid %s", authInfo.vid);
        post(() -> {
            if (autoPlay) {
                start();
            }
        });
    }

    public void seekTo(int position) {
        this.position = Math.max(0, position);
        controlView.updateTime(this.position, duration);
    }

    /**
     * Plays once a source is set; without one there is nothing to play.
     */
    public void start() {
        if (authInfo == null) {
            return;
        }
        playing = true;
        controlView.updatePlayState(true);
    }

    public void pause() {
        playing = false;
        controlView.updatePlayState(false);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Milliseconds; 0 while no video has been decoded.
     */
    public int getDuration() {
        return duration;
    }

    public int getCurrentPosition() {
        return position;
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    public TextureView getmSurfaceView() {
        return mSurfaceView;
    }

    public void setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode scalingMode) {
        this.scalingMode = scalingMode;
    }

    public SpeedValue getCurrentSpeed() {
        return speed;
    }

    public void changeSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    /**
     * Player volume, 0-100.
     */
    public int getCurrentVolume() {
        return volume;
    }

    public void setCurrentVolume(int volume) {
        this.volume = volume;
    }

    /**
     * Brightness of this screen's window, 0-100; until set it follows the system brightness.
     */
    public int getCurrentScreenBrigtness() {
        if (getContext() instanceof Activity) {
            float brightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            if (brightness >= 0) {
                return (int) (brightness * 100);
            }
        }
        return Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127) * 100 / 255;
    }

    public void setCurrentScreenBrigtness(int brightness) {
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams attributes = ((Activity) getContext()).getWindow().getAttributes();
            attributes.screenBrightness = brightness / 100f;
            ((Activity) getContext()).getWindow().setAttributes(attributes);
        }
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener onFirstFrameStartListener) {
        this.onFirstFrameStartListener = onFirstFrameStartListener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnVideoSizeChangedListener(IAliyunVodPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        this.onVideoSizeChangedListener = onVideoSizeChangedListener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        controlView.setOnShowMoreClickListener(listener);
    }

    public void setOrientationChangeListener(OnOrientationChangeListener orientationChangeListener) {
        this.orientationChangeListener = orientationChangeListener;
    }

    public void setOnClickBackListener(OnClickBackListener onClickBackListener) {
        this.onClickBackListener = onClickBackListener;
    }

    /**
     * The stand-in writes no native log.
     */
    public void disableNativeLog() {
    }

    /**
     * Back in full screen returns to the small player and gives false; back in the small player
     * gives true, meaning the page may save progress and close.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (screenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small);
            return false;
        }
        return true;
    }

    private void changeScreenMode(AliyunScreenMode mode) {
        boolean from = screenMode == AliyunScreenMode.Small;
        screenMode = mode;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(mode == AliyunScreenMode.Full
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (mode == AliyunScreenMode.Full && barLayout != null) {
            barLayout.setExpanded(true, false);
        }
        controlView.updateScreenMode(mode);
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(from, mode);
        }
    }

    /**
     * Playback resumes only if it was playing when onStop paused it.
     */
    public void onResume() {
        if (playingBeforeStop) {
            start();
        }
        playingBeforeStop = false;
    }

    public void onStop() {
        playingBeforeStop = playing;
        pause();
    }

    public void onDestroy() {
        pause();
        authInfo = null;
        onFirstFrameStartListener = null;
        onCompletionListener = null;
        onVideoSizeChangedListener = null;
        orientationChangeListener = null;
        onClickBackListener = null;
    }
}
