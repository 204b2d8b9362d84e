// Stand-in for cn.rongcloud.rtc.api.RCRTCEngine of the RongCloud RTC SDK (rooms live in the vendor's cloud).
// Local, without media: init/unInit keep the settings; joinRoom succeeds on an initialised engine with a room id
// and hands back that room (callbacks on the main thread).
package cn.rongcloud.rtc.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RTCErrorCode;

public class RCRTCEngine {
    private static final RCRTCEngine INSTANCE = new RCRTCEngine();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final VideoStream defaultVideoStream = new VideoStream();
    private RCRTCConfig config;
    private boolean speaker;
    private RCRTCRoom room;

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context, RCRTCConfig config) {
        this.config = config;
    }

    public void unInit() {
        config = null;
        room = null;
    }

    public VideoStream getDefaultVideoStream() {
        return defaultVideoStream;
    }

    /**
     * Only the flag is recorded and no audio output changes, unlike the SDK.
     */
    public void enableSpeaker(boolean enable) {
        speaker = enable;
    }

    /**
     * The join succeeds locally with no server, and roomConfig is ignored. The SDK joins through
     * the vendor's cloud service and can also fail for connection reasons.
     */
    public void joinRoom(String roomId, RCRTCRoomConfig roomConfig, IRCRTCResultDataCallback<RCRTCRoom> callback) {
        if (config == null) {
            main.post(() -> callback.onFailed(RTCErrorCode.ENGINE_NOT_INITIALIZED));
        } else if (roomId == null || roomId.isEmpty()) {
            main.post(() -> callback.onFailed(RTCErrorCode.INVALID_ROOM_ID));
        } else {
            RCRTCRoom joined = room = new RCRTCRoom(roomId);
            main.post(() -> callback.onSuccess(joined));
        }
    }

    /** The local camera stream (no camera in the stand-in; its settings are kept). */
    public static class VideoStream {
        private RCRTCVideoStreamConfig videoConfig;

        public void setVideoConfig(RCRTCVideoStreamConfig config) {
            videoConfig = config;
        }

        public RCRTCVideoStreamConfig getVideoConfig() {
            return videoConfig;
        }
    }
}
