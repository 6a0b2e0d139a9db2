/* Stand-in for Aliyun VOD player IAliyunVodPlayer (service SDK, not served): lets the app's code run; the listeners and scaling modes the app names. */
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    enum VideoScalingMode {
        VIDEO_SCALING_MODE_SCALE_TO_FIT,
        VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }
}
