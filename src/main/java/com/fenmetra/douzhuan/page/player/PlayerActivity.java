/*
 * Plays one video URL from the launch intent with a MediaPlayer and drives the paired PlayerView
 * through time labels, play/pause icons, the progress bar and the video size. initData starts
 * async preparation, while PlayerView supplies a SurfaceTexture through setDisplay; either path
 * may create the player first. Once prepared, an Rx ticker polls the player position every 300 ms
 * and pushes it to the view until it is paused, completed or the activity is destroyed. The
 * prepared flag and the single timer subscription are the state shared between callbacks, clicks,
 * seeks and teardown.
 */
package com.fenmetra.douzhuan.page.player;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import com.fenmetra.douzhuan.utils.SchedulerProvider;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yzk.lightweightmvc.base.BaseController;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class PlayerActivity extends BaseController<PlayerView> {
    private MediaPlayer mediaPlayer;
    /**
     * Set true only in onPrepared and never reset, so it gates stop() during release and start()
     * from the play button.
     */
    private boolean prepared;
    /**
     * Formats a millisecond count by treating it as a date and printing its minute and second
     * fields, used for the time labels.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");

    @Override
    protected void initData() {
        creatMediaplayer();
        String url = getIntent().getStringExtra("url");
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * PlayerView can call this before or after initData; the null check makes sure a player
     * exists. Each call wraps the texture in a new Surface.
     */
    public void setDisplay(SurfaceTexture surface){
        if (mediaPlayer==null){
           creatMediaplayer();
        }
        mediaPlayer.setSurface(new Surface(surface));
    }

    /**
     * Idempotent: listeners are registered only when the player is first created, so a second call
     * from setDisplay or initData changes nothing.
     */
    private void creatMediaplayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;

                    view.setStartTime("00:00");
                    view.setEndTime(simpleDateFormat.format(mp.getDuration()));
                    int videoHeight = mp.getVideoHeight();
                    int vieoWidth = mp.getVideoWidth();
                    // scale the video to fill the screen width
                    float scal = 1.0f*QMUIDisplayHelper.getScreenWidth(PlayerActivity.this)/vieoWidth;
                    view.setViewWH(vieoWidth*scal,videoHeight*scal);
                    // Auto-play and start the ticker only when the activity is in the resumed
                    // state; otherwise preparation finishes silently and the view shows the paused
                    // state.
                    if (isResume()){
                        createTimer();
                        mp.start();
                        view.notifyPlay();
                    }else {
                        view.notifyPause();
                    }

                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Stops position polling and pins the start label to the full duration so it
                    // reads the same as the end label.
                    cancleTimer();
                    String time = simpleDateFormat.format(mp.getDuration());
                    view.setStartTime(time);
                    Timber.e("onCompletion "+time);
                    view.notifyPause();

                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    Timber.e("onBufferingUpdate "+String.valueOf(percent));
                    Timber.e("onBufferingUpdate "+String.valueOf(mp.getDuration()));
                    // The buffered percentage goes to the seek bar's secondary progress.
                    view.setScendProgess(percent);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded because the player may not exist yet if the activity pauses very early.
        if (mediaPlayer!=null)
            mediaPlayer.pause();
        view.notifyPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            releasePlayer();
        }
        cancleTimer();
    }

    /**
     * stop() is called only after preparation; reset() and release() then free the player in every
     * case.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            if (prepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

    /**
     * Handle of the running position ticker; null means no ticker is active.
     */
    private Disposable subscribe;
    private void createTimer() {
        // Disposing any existing ticker first keeps at most one subscription polling the player.
        if (subscribe != null) {
            cancleTimer();
        }
        // bindToLifecycle ties the ticker to the activity lifecycle, and observeOn moves each tick
        // to the UI thread so the view and player are touched there.
        subscribe = Observable.interval(300, 300, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        int currentPostition = mediaPlayer.getCurrentPosition();
                        String time = simpleDateFormat.format(currentPostition);
                        view.setStartTime(time);
                        Timber.e(time);
                        // Example: position 30000 ms of a 120000 ms duration gives 25.0, shown as
                        // progress 25 out of 100.
                        float progess = 1.0f * currentPostition/mediaPlayer.getDuration()*100;
                        view.setProgress(Math.round(progess));
                    }
                });
    }

    private void cancleTimer() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    /**
     * Toggles playback: pausing also stops the ticker, and starting requires a finished
     * preparation, so taps before onPrepared do nothing.
     */
    public void clickPlayButton() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                cancleTimer();
                view.notifyPause();
            }else if (prepared) {
                mediaPlayer.start();
                createTimer();
                view.notifyPlay();
            }
        }
    }

    /**
     * Converts a 0-100 seek bar value to milliseconds; example: 25 with a 120000 ms duration gives
     * 0.25 * 120000 = 30000. Seeking is skipped while the duration is not positive.
     */
    public void setProgess(int progres) {
        if (mediaPlayer!=null){
            float progessPrecent = progres*1.0f/100;
            if (mediaPlayer.getDuration()>0){
                int scend = mediaPlayer.getDuration();
                Timber.e(String.valueOf(progessPrecent));
                Timber.e(String.valueOf(progres));
                Timber.e(String.valueOf(scend));


                int s = Math.round(scend*progessPrecent);
                mediaPlayer.seekTo(s);
            }
        }
    }

    /**
     * Copies the "douyYinUrl" extra to the clipboard as plain text, then looks up the launch
     * intent of a fixed package. If that app is not installed, the launch intent is null and an
     * error message is shown instead.
     */
    public void goToDouYin() {
        Intent intent = getIntent();
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        String url = intent.getStringExtra("douyYinUrl");
        ClipData clipData = ClipData.newPlainText("Label", intent.getStringExtra("douyYinUrl"));
        clipboardManager.setPrimaryClip(clipData);

        PackageManager packageManager = getPackageManager();
        Timber.e(url);
        Intent douyin = packageManager.getLaunchIntentForPackage("com.ss.android.ugc.aweme");
        if (douyin == null) {
            view.showErrorMessage("未安装抖音,打开抖音失败~");
        } else {
            startActivity(douyin);
        }

    }

}
