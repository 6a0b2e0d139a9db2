package com.fenmetra.douzhuan.widget.AliyunVodPlayerView;

/**
 * Player size: Small inside the page, Full across the landscape screen.
 */
public enum AliyunScreenMode {
    Small, Full
}
