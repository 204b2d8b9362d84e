// Stand-in for io.rong.calllib.IVideoFrameListener of the RongCloud CallLib SDK: may rework each local camera frame.
// The stand-in has no camera pipeline, so no frame is ever handed over.
package io.rong.calllib;

public interface IVideoFrameListener {
    CallVideoFrame processVideoFrame(CallVideoFrame frame);
}
