/* Stand-in for Aliyun VOD player AliyunPlayAuth (service SDK, not served): lets the app's code run; holds the video id, play auth and quality for the player view. */
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {

    public final String vid;
    public final String playAuth;
    public final String quality;

    private AliyunPlayAuth(String vid, String playAuth, String quality) {
        this.vid = vid;
        this.playAuth = playAuth;
        this.quality = quality;
    }

    public static class AliyunPlayAuthBuilder {
        private String vid;
        private String playAuth;
        private String quality;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(vid, playAuth, quality);
        }
    }
}
