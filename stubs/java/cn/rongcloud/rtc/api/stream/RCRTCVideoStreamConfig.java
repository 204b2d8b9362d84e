// Stand-in for cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig of the RongCloud RTC SDK: video size, frame rate, bitrate.
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;

public class RCRTCVideoStreamConfig {
    private final RCRTCParamsType.RCRTCVideoResolution resolution;
    private final RCRTCParamsType.RCRTCVideoFps fps;
    private final int minRate;
    private final int maxRate;

    private RCRTCVideoStreamConfig(Builder b) {
        resolution = b.resolution;
        fps = b.fps;
        minRate = b.minRate;
        maxRate = b.maxRate;
    }

    public RCRTCParamsType.RCRTCVideoResolution getVideoResolution() { return resolution; }
    public RCRTCParamsType.RCRTCVideoFps getVideoFps() { return fps; }
    public int getMinRate() { return minRate; }
    public int getMaxRate() { return maxRate; }

    public static class Builder {
        private RCRTCParamsType.RCRTCVideoResolution resolution = RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640;
        private RCRTCParamsType.RCRTCVideoFps fps = RCRTCParamsType.RCRTCVideoFps.Fps_10;
        private int minRate;
        private int maxRate;

        public static Builder create() {
            return new Builder();
        }

        public Builder setVideoResolution(RCRTCParamsType.RCRTCVideoResolution resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setVideoFps(RCRTCParamsType.RCRTCVideoFps fps) {
            this.fps = fps;
            return this;
        }

        public Builder setMinRate(int kbps) {
            minRate = kbps;
            return this;
        }

        public Builder setMaxRate(int kbps) {
            maxRate = kbps;
            return this;
        }

        public RCRTCVideoStreamConfig build() {
            return new RCRTCVideoStreamConfig(this);
        }
    }
}
