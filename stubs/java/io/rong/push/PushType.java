// Stand-in for io.rong.push.PushType of the RongCloud push SDK: which vendor push channel delivered a notification.
// The stand-in has one channel: the RongIMClient stand-in's pushes.
package io.rong.push;

public enum PushType {
    RONG
}
