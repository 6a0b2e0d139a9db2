package com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.more;

/**
 * The player's current speed, volume (0-100) and screen brightness (0-100) shown by ShowMoreView.
 */
public class AliyunShowMoreValue {

    private SpeedValue speed;
    private int volume;
    private int screenBrightness;

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }
}
