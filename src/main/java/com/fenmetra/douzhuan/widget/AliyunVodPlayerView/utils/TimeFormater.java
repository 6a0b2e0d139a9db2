package com.fenmetra.douzhuan.widget.AliyunVodPlayerView.utils;

import java.util.Locale;

public class TimeFormater {

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour on; 83000 gives "01:23".
     */
    public static String formatMs(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
