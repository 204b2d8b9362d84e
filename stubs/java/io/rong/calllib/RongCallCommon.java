// Stand-in for io.rong.calllib.RongCallCommon of the RongCloud CallLib SDK: call enums.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType { AUDIO, VIDEO }

    /**
     * The SDK has more reasons than these, such as REJECT and BUSY_LINE.
     */
    public enum CallDisconnectedReason { CANCEL, HANGUP, REMOTE_HANGUP, OTHER_DEVICE_HAD_ACCEPTED }

    /** The stand-in's calls are local and never fail, so it reports no error codes. */
    public enum CallErrorCode { }
}
