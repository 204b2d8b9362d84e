/*
 * A do-nothing implementation of the RongCloud call listener interface. Every callback has an
 * empty body, so a subclass overrides only the events it handles and every other event is dropped
 * with no effect; nothing here keeps state or depends on the order of calls.
 */
package com.net.yuesejiaoyou.mvvm.im.data;

import android.view.SurfaceView;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.util.HashMap;

/**
 * A call listener that ignores every event; screens subclass it and override only the events they
 * handle.
 */
public class MyRongCallListener implements IRongCallListener {
    /**
     * The local preview arrives as a SurfaceView in the outgoing and connected events; it is shown
     * nowhere unless a subclass overrides them.
     */
    @Override
    public void onCallOutgoing(RongCallSession session, SurfaceView localVideo) {
    }

    @Override
    public void onCallConnected(RongCallSession session, SurfaceView localVideo) {
    }

    @Override
    public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
    }

    @Override
    public void onRemoteUserRinging(String userId) {
    }

    @Override
    public void onRemoteUserAccept(String userId, RongCallCommon.CallMediaType mediaType) {
    }

    /**
     * Remote users are identified by their id string; this event also carries the remote
     * SurfaceView, which is ignored here.
     */
    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
    }

    @Override
    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
    }

    @Override
    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
    }

    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
    }

    @Override
    public void onError(RongCallCommon.CallErrorCode errorCode) {
    }

    @Override
    public void onRemoteCameraDisabled(String userId, boolean disabled) {
    }

    @Override
    public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
    }

    /**
     * The loss-rate and audio-level callbacks are ignored too, so a subclass sees no network or
     * volume data unless it overrides them.
     */
    @Override
    public void onNetworkSendLost(int mediaType, int lossRate) {
    }

    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int height, int width) {
    }

    @Override
    public void onFirstRemoteAudioFrame(String userId) {
    }

    @Override
    public void onAudioLevelSend(String level) {
    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> levels) {
    }

    /**
     * Published and unpublished streams of the same user are told apart by streamId and tag.
     */
    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
    }
}
