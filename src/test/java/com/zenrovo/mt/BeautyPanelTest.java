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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The beauty panel jobs that run without the vendor engine. */
public class BeautyPanelTest extends AppTestBase {

    /** The app sets the SDK up at its start; with no licence here the status is a refusal. */
    @Test
    public void licenceIsRefusedAtStart() {
        assertSame(RuntimeEnvironment.getApplication(), MtSDK.get().getContext());
        InitStatus status = MtSDK.get().initInfo;
        assertTrue(status.statusCode < 0);
    }

    /** Open the panel, pick skin beauty, nudge the slider: the value is kept. */
    @Test
    public void skinBeautySliderIsSaved() {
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
