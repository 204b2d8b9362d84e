// Stand-in for io.rong.calllib.IRongReceivedCallListener of the RongCloud CallLib SDK: told of incoming calls.
package io.rong.calllib;

public interface IRongReceivedCallListener {
    void onReceivedCall(RongCallSession session);

    void onCheckPermission(RongCallSession session);
}
