package com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.more;

/**
 * Playback speeds offered in the more panel: 1x, 1.25x, 1.5x and 2x.
 */
public enum SpeedValue {
    One, OneQuartern, OneHalf, Twice
}
