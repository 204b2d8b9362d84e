// Stand-in for io.rong.calllib.RongCallClient of the RongCloud CallLib SDK (calls run through the vendor's cloud; not
// served by any registry). A local call service without media: startCall creates a session and reports onCallOutgoing;
// acceptCall connects it; hangUpCall ends it with HANGUP. Video calls get blank SurfaceViews, audio calls none.
// What the other party would do comes through receiveCall / remoteAccept / remoteHangUp (tests call these).
// Listener calls run on the main thread. The current user is the RongIMClient stand-in's.
package io.rong.calllib;

import android.content.Context;
import android.view.SurfaceView;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private static IRongReceivedCallListener receivedCallListener;
    private IRongCallListener callListener;
    private IVideoFrameListener videoFrameListener;
    private RongCallSession session;
    private boolean localAudioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean speakerphone;
    private boolean frontCamera = true;
    private RCRTCConfig rtcConfig;
    private RCRTCVideoStreamConfig videoConfig;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) {
        receivedCallListener = listener;
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        callListener = listener;
    }

    public RongCallSession getCallSession() {
        return session;
    }

    public void startCall(Conversation.ConversationType type, String targetId, List<String> userIds, List<String> observerUserIds,
                          RongCallCommon.CallMediaType mediaType, String extra) {
        String self = RongIMClient.getInstance().getCurrentUserId();
        RongCallSession s = new RongCallSession(UUID.randomUUID().toString(), type, targetId, userIds, mediaType, extra, self, self);
        session = s;
        RongIMClient.post(() -> {
            if (callListener != null) callListener.onCallOutgoing(s, surface(s));
        });
    }

    public void acceptCall(String callId) {
        RongCallSession s = session;
        if (s == null || !s.getCallId().equals(callId) || s.startTime > 0) return;
        connect(s, s.getInviterUserId());
    }

    public void hangUpCall(String callId) {
        end(callId, RongCallCommon.CallDisconnectedReason.HANGUP);
    }

    /** The other party calls the current user: a ringing session for the received-call listener. */
    public RongCallSession receiveCall(String callerId, RongCallCommon.CallMediaType mediaType, String extra) {
        String self = RongIMClient.getInstance().getCurrentUserId();
        RongCallSession s = new RongCallSession(UUID.randomUUID().toString(), Conversation.ConversationType.PRIVATE, callerId,
                Collections.singletonList(self), mediaType, extra, callerId, self);
        session = s;
        RongIMClient.post(() -> {
            if (receivedCallListener != null) receivedCallListener.onReceivedCall(s);
        });
        return s;
    }

    /** The called party answers the current user's outgoing call. */
    public void remoteAccept(String callId) {
        RongCallSession s = session;
        if (s == null || !s.getCallId().equals(callId) || s.startTime > 0) return;
        RongIMClient.post(() -> {
            if (callListener != null) callListener.onRemoteUserAccept(s.getTargetId(), s.getMediaType());
        });
        connect(s, s.getTargetId());
    }

    /** The other party hangs up (or refuses) the call. */
    public void remoteHangUp(String callId) {
        end(callId, RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP);
    }

    private void connect(RongCallSession s, String remoteUserId) {
        s.startTime = System.currentTimeMillis();
        RongIMClient.post(() -> {
            if (callListener == null) return;
            callListener.onCallConnected(s, surface(s));
            callListener.onRemoteUserJoined(remoteUserId, s.getMediaType(), 1, surface(s));
        });
    }

    private void end(String callId, RongCallCommon.CallDisconnectedReason reason) {
        RongCallSession s = session;
        if (s == null || !s.getCallId().equals(callId)) return;
        session = null;
        RongIMClient.post(() -> {
            if (callListener != null) callListener.onCallDisconnected(s, reason);
        });
    }

    private static SurfaceView surface(RongCallSession s) {
        Context context = RongIMClient.getInstance().getContext();
        return context != null && s.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? new SurfaceView(context) : null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isLocalAudioEnabled() {
        return localAudioEnabled;
    }

    public void setEnableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
    }

    public void setEnableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
    }

    public void setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
    }

    public void registerVideoFrameListener(IVideoFrameListener listener) {
        videoFrameListener = listener;
    }

    public void setRTCConfig(RCRTCConfig.Builder builder) {
        rtcConfig = builder.build();
    }

    public void setVideoConfig(RCRTCVideoStreamConfig.Builder builder) {
        videoConfig = builder.build();
    }
}
