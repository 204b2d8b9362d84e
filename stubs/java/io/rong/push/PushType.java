// Stand-in for io.rong.push.PushType of the RongCloud push SDK: which vendor push channel delivered a notification.
// The stand-in has no push channel (pushes come from the vendor's cloud), so nothing is ever delivered.
package io.rong.push;

public enum PushType {
    RONG
}
