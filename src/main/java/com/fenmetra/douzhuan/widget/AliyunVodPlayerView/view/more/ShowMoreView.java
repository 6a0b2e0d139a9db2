package com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.fenmetra.douzhuan.R;

/**
 * Content of the player's more panel: brightness and volume bars (0-100) and the speed choice,
 * opened at the values passed in.
 */
public class ShowMoreView extends LinearLayout {

    private final SeekBar seekLight;
    private final SeekBar seekVoice;
    private final RadioGroup rgSpeed;

    public ShowMoreView(Context context, AliyunShowMoreValue moreValue) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.alivc_dialog_more, this, true);
        seekLight = findViewById(R.id.seek_light);
        seekVoice = findViewById(R.id.seek_voice);
        rgSpeed = findViewById(R.id.rg_speed);
        seekLight.setProgress(moreValue.getScreenBrightness());
        seekVoice.setProgress(moreValue.getVolume());
        rgSpeed.check(speedButtonId(moreValue.getSpeed()));
    }

    private static int speedButtonId(SpeedValue speed) {
        if (speed == SpeedValue.OneQuartern) {
            return R.id.rb_speed_onequartern;
        } else if (speed == SpeedValue.OneHalf) {
            return R.id.rb_speed_onehalf;
        } else if (speed == SpeedValue.Twice) {
            return R.id.rb_speed_twice;
        }
        return R.id.rb_speed_normal;
    }

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        seekLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        });
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        seekVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStop(seekBar);
            }
        });
    }

    public void setOnSpeedCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        rgSpeed.setOnCheckedChangeListener(listener);
    }
}
