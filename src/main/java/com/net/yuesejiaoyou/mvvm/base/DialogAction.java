/*
 * Runs after a timed tip dialog closes, replacing the close-screen step.
 */
package com.net.yuesejiaoyou.mvvm.base;

public interface DialogAction {
    void onCancle();
}
