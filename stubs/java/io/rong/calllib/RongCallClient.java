// Stand-in for io.rong.calllib.RongCallClient of the RongCloud CallLib SDK (calls run through the vendor's cloud; not
// served by any registry). A local call service without media for every user of this process: each user has his own
// session of a call (caller and callee each see theirs, under one call id) and his own call listener (the one set
// while he was the connected IM user). startCall rings the callee: the received-call listener hears of it when he is
// the connected user, at once or when he connects. acceptCall connects both sides; each side's listener then gets
// onCallConnected, onRemoteUserJoined and the first remote video (or audio) frame. hangUpCall ends the call for both
// (HANGUP here, REMOTE_HANGUP there). Video calls get blank SurfaceViews, audio calls none. Listener calls run on the
// main thread. Tests may have another phone's user call the connected one (receiveCall).
package io.rong.calllib;

import android.content.Context;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private static IRongReceivedCallListener receivedCallListener;
    // by user id
    private final Map<String, IRongCallListener> callListeners = new HashMap<>();
    private final Map<String, RongCallSession> sessions = new HashMap<>();
    private IVideoFrameListener videoFrameListener;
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

    private static String self() {
        return String.valueOf(RongIMClient.getInstance().getCurrentUserId());
    }

    public synchronized void setVoIPCallListener(IRongCallListener listener) {
        callListeners.put(self(), listener);
    }

    /** Stand-in helper (tests): forgets every user's call and call listener, as a new process would. */
    public synchronized void resetService() {
        callListeners.clear();
        sessions.clear();
    }

    /** The connected user's call, or null. */
    public synchronized RongCallSession getCallSession() {
        return sessions.get(self());
    }

    public synchronized void startCall(Conversation.ConversationType type, String targetId, List<String> userIds, List<String> observerUserIds,
                                       RongCallCommon.CallMediaType mediaType, String extra) {
        RongCallSession s = call(type, self(), targetId, userIds, mediaType, extra);
        tell(s.getSelfUserId(), l -> l.onCallOutgoing(s, surface(s)));
        userConnected(targetId);
    }

    /** Stand-in helper (tests): callerId calls the connected user from another phone; answers the ringing session. */
    public synchronized RongCallSession receiveCall(String callerId, RongCallCommon.CallMediaType mediaType, String extra) {
        call(Conversation.ConversationType.PRIVATE, callerId, self(), List.of(self()), mediaType, extra);
        RongCallSession in = getCallSession();
        RongIMClient.post(() -> {
            if (receivedCallListener != null) receivedCallListener.onReceivedCall(in);
        });
        return in;
    }

    /** The caller's and the callee's sessions of a new call. */
    private RongCallSession call(Conversation.ConversationType type, String caller, String callee, List<String> userIds,
                                 RongCallCommon.CallMediaType mediaType, String extra) {
        String callId = UUID.randomUUID().toString();
        RongCallSession s = new RongCallSession(callId, type, callee, userIds, mediaType, extra, caller, caller);
        sessions.put(caller, s);
        sessions.put(callee, new RongCallSession(callId, type, caller, List.of(callee), mediaType, extra, caller, callee));
        return s;
    }

    /** Stand-in hook of the IM client: userId connected; a call ringing for him reaches the received-call listener. */
    public synchronized void userConnected(String userId) {
        RongCallSession s = sessions.get(userId);
        if (s == null || s.startTime > 0 || userId.equals(s.getInviterUserId()) || !userId.equals(self())) return;
        RongIMClient.post(() -> {
            if (receivedCallListener != null && getCallSession() == s) receivedCallListener.onReceivedCall(s);
        });
    }

    public synchronized void acceptCall(String callId) {
        RongCallSession s = sessions.get(self());
        if (s == null || !s.getCallId().equals(callId) || s.startTime > 0) return;
        RongCallSession caller = sessions.get(s.getInviterUserId());
        long now = System.currentTimeMillis();
        s.startTime = now;
        tell(s.getInviterUserId(), l -> l.onRemoteUserAccept(s.getSelfUserId(), s.getMediaType()));
        connect(s, s.getInviterUserId());
        if (caller != null && caller.getCallId().equals(callId)) {
            caller.startTime = now;
            connect(caller, s.getSelfUserId());
        }
    }

    /** The user's side joins: his listener hears of the connection and of the other side's media. */
    private void connect(RongCallSession s, String remoteUserId) {
        boolean video = s.getMediaType() == RongCallCommon.CallMediaType.VIDEO;
        tell(s.getSelfUserId(), l -> {
            l.onCallConnected(s, surface(s));
            l.onRemoteUserJoined(remoteUserId, s.getMediaType(), 1, surface(s));
            if (video) l.onFirstRemoteVideoFrame(remoteUserId, 640, 480);
            else l.onFirstRemoteAudioFrame(remoteUserId);
        });
    }

    /** Ends the call for both sides. */
    public synchronized void hangUpCall(String callId) {
        String self = self();
        RongCallSession mine = sessions.get(self);
        if (mine == null || !mine.getCallId().equals(callId)) return;
        for (String user : new String[]{mine.getSelfUserId(), mine.getTargetId()}) {
            RongCallSession s = sessions.get(user);
            if (s == null || !s.getCallId().equals(callId)) continue;
            sessions.remove(user);
            RongCallCommon.CallDisconnectedReason reason = user.equals(self) ? RongCallCommon.CallDisconnectedReason.HANGUP
                    : RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP;
            tell(user, l -> l.onCallDisconnected(s, reason));
        }
    }

    /** Runs the event on the main thread with the user's listener (the one set then). */
    private void tell(String userId, Consumer<IRongCallListener> event) {
        RongIMClient.post(() -> {
            IRongCallListener l;
            synchronized (this) {
                l = callListeners.get(userId);
            }
            if (l != null) event.accept(l);
        });
    }

    private static SurfaceView surface(RongCallSession s) {
        Context context = RongIMClient.getInstance().getContext();
        return context != null && s.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? new SurfaceView(context) : null;
    }

    /**
     * This only flips a flag, because no camera runs here; the SDK switches capture between the
     * front and back cameras.
     */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isLocalAudioEnabled() {
        return localAudioEnabled;
    }

    /**
     * This is only stored here and read back by isLocalAudioEnabled; the SDK also mutes or unmutes
     * the microphone in the call.
     */
    public void setEnableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
    }

    /**
     * This is only stored; the SDK also stops or restarts the local camera video.
     */
    public void setEnableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
    }

    /**
     * This is only stored; the SDK routes call audio to the loudspeaker or the earpiece.
     */
    public void setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
    }

    /**
     * The listener is kept but never called here, unlike the SDK, which hands it each local camera
     * frame.
     */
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
