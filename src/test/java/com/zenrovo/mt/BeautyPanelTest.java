package com.zenrovo.mt;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.mt.views.MtBeautyPanel;
import com.zenrovo.sdk.MtSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.auth.InitStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The beauty panel jobs that run without the vendor engine. */
public class BeautyPanelTest extends AppTestBase {

    /** No licence here: the SDK reports a refusal, never success. */
    @Test
    public void licenceIsRefused() {
        InitStatus status = MtSDK.get().initSDKNative(RuntimeEnvironment.getApplication(), "any-key");
        assertFalse(status.statusCode == 1 || status.statusCode == 2);
    }

    /** Open the panel, pick skin beauty, nudge the slider: the value is kept. */
    @Test
    public void skinBeautySliderIsSaved() {
        MtSDK.get().initSDKNative(RuntimeEnvironment.getApplication(), "any-key");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MtBeautyPanel panel = new MtBeautyPanel(activity).init(MtSDK.get());
        activity.setContentView(panel);
        panel.findViewById(R.id.beautyIV).performClick();
        panel.findViewById(R.id.beauty).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = panel.findViewById(R.id.recyclerView);
        assertEquals(6, items.getAdapter().getItemCount());

        int before = MtSharedPreferences.getInstance().getWhitenessValue();
        SeekBar bar = panel.findViewById(R.id.seekBar);
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(bar.getProgress(), MtSharedPreferences.getInstance().getWhitenessValue());
        assertEquals(before + bar.getKeyProgressIncrement(), bar.getProgress());
    }
}
