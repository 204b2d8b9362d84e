// Stand-in for io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback of the
// RongCloud IMKit SDK: a plugin's answer to RongExtension.requestPermissionForPluginResult.
package io.rong.imkit.conversation.extension.component.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults);
}
