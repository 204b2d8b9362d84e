// Stand-in for io.rong.callkit.BaseCallActivity of the RongCloud CallKit SDK (the kit's call screen base).
// The app has its own call screens and only names HeadsetPlugReceiver (for a log tag).
package io.rong.callkit;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseCallActivity extends AppCompatActivity {
    public static class HeadsetPlugReceiver {
    }
}
