// Stand-in for cn.rongcloud.rtc.api.RCRTCConfig of the RongCloud RTC SDK: engine settings (codec and encryption flags).
package cn.rongcloud.rtc.api;

public class RCRTCConfig {
    private final boolean hardwareDecoder;
    private final boolean hardwareEncoder;
    private final boolean encoderTexture;
    private final boolean audioEncryption;
    private final boolean videoEncryption;

    private RCRTCConfig(Builder b) {
        hardwareDecoder = b.hardwareDecoder;
        hardwareEncoder = b.hardwareEncoder;
        encoderTexture = b.encoderTexture;
        audioEncryption = b.audioEncryption;
        videoEncryption = b.videoEncryption;
    }

    public boolean isHardwareDecoder() { return hardwareDecoder; }
    public boolean isHardwareEncoder() { return hardwareEncoder; }
    public boolean isEncoderTexture() { return encoderTexture; }
    public boolean isAudioEncryption() { return audioEncryption; }
    public boolean isVideoEncryption() { return videoEncryption; }

    public static class Builder {
        private boolean hardwareDecoder = true;
        private boolean hardwareEncoder = true;
        private boolean encoderTexture;
        private boolean audioEncryption;
        private boolean videoEncryption;

        public static Builder create() {
            return new Builder();
        }

        public Builder enableHardwareDecoder(boolean enable) {
            hardwareDecoder = enable;
            return this;
        }

        public Builder enableHardwareEncoder(boolean enable) {
            hardwareEncoder = enable;
            return this;
        }

        public Builder enableEncoderTexture(boolean enable) {
            encoderTexture = enable;
            return this;
        }

        public Builder enableAudioEncryption(boolean enable) {
            audioEncryption = enable;
            return this;
        }

        public Builder enableVideoEncryption(boolean enable) {
            videoEncryption = enable;
            return this;
        }

        public RCRTCConfig build() {
            return new RCRTCConfig(this);
        }
    }
}
