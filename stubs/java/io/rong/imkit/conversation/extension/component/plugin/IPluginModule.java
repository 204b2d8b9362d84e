// Stand-in for io.rong.imkit.conversation.extension.component.plugin.IPluginModule of the RongCloud IMKit SDK:
// a button of the chat input's plugin bar (album, video call, ...).
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    /** @param index the plugin's place in the bar; a request code from it is ((index + 1) << 8) + own code */
    void onClick(Fragment currentFragment, RongExtension extension, int index);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
