/*
 * Drives the beauty panel inside the anchor's call screen and the camera screen opened from the me
 * tab. Every setting is checked in two places: MtSharedPreferences, and MtNative.settings, which
 * is read as a map from engine setter name to the last value passed. The click, pick, tab,
 * cuteClass and answerDialog helpers each idle the main looper after the tap, so work posted by
 * the tap finishes before the assertions run. Both screens are kept as controllers so the @After
 * method can end the call and destroy them.
 */
package com.zenrovo.mt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.activity.ZhuboActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.user.view.BeautyActivity;
import com.zenrovo.mt.fragment.MtAtmosphereFragment;
import com.zenrovo.mt.fragment.MtBeautyFragment;
import com.zenrovo.mt.fragment.MtCuteStickerFragment;
import com.zenrovo.mt.fragment.MtEffectFilterFragment;
import com.zenrovo.mt.fragment.MtExpressionFragment;
import com.zenrovo.mt.fragment.MtFaceShapeFragment;
import com.zenrovo.mt.fragment.MtFestivalStickerFragment;
import com.zenrovo.mt.fragment.MtFilterFragment;
import com.zenrovo.mt.fragment.MtFunnyFilterFragment;
import com.zenrovo.mt.fragment.MtGreenScreenFragment;
import com.zenrovo.mt.fragment.MtHotStickerFragment;
import com.zenrovo.mt.fragment.MtMagicFilterFragment;
import com.zenrovo.mt.fragment.MtMaskFragment;
import com.zenrovo.mt.fragment.MtPortraitFragment;
import com.zenrovo.mt.fragment.MtQuickBeautyFragment;
import com.zenrovo.mt.fragment.MtToneFilterFragment;
import com.zenrovo.mt.fragment.MtWatermarkFragment;
import com.zenrovo.mt.model.MtEffectFilterEnum;
import com.zenrovo.mt.model.MtToneFilterEnum;
import com.zenrovo.mt.utils.MtSharedPreferences;
import com.zenrovo.sdk.MtSDK;
import com.zenrovo.sdk.library.MtNative;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.LocalBackend;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The beauty panel in the anchor's video call screen; the licence stays refused. */
public class BeautyPanelTest extends AppTestBase {
    /**
     * Set only by openPanelInCall; it stays null in tests that never open a call.
     */
    private ActivityController<ZhuboActivity> callScreen;
    /**
     * Set only by the me-tab camera test.
     */
    private ActivityController<BeautyActivity> cameraScreen;

    /** The screens go away (the anchor hangs up first), so their timers and threads end with the test. */
    @After
    public void hangUp() {
        // The camera screen goes first; the call needs btn_endcall tapped before its activity is
        // torn down.
        if (cameraScreen != null) cameraScreen.pause().stop().destroy();
        if (callScreen == null) return;
        click(callScreen.get(), com.net.yuesejiaoyou.R.id.btn_endcall);
        callScreen.pause().stop().destroy();
    }

    /** The app sets the SDK up at its start; with no licence here the status is a refusal. */
    @Test
    public void licenceIsRefusedAtStart() {
        // The SDK must have been set up with the application context when the app started.
        assertSame(RuntimeEnvironment.getApplication(), MtSDK.get().getContext());
        // A negative status code is the refusal.
        assertTrue(MtSDK.get().initInfo.statusCode < 0);
    }

    /** Beauty, face shape, the switch, reset, a filter in each tab, quick beauty and the watermark reach the engine and are kept. */
    @Test
    public void anchorTunesBeautyInVideoCall() throws Exception {
        ZhuboActivity call = openPanelInCall();
        MtSharedPreferences prefs = MtSharedPreferences.getInstance();
        SeekBar bar = call.findViewById(R.id.seekBar);

        click(call, R.id.beauty);
        // The first item of the beauty list is the one the slider then controls; whiteness is
        // checked below.
        list(call, MtBeautyFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        // lower returns the slider's new value, which both the preference and the engine must now
        // hold.
        int whiteness = lower(bar);
        assertEquals(whiteness, prefs.getWhitenessValue());
        assertEquals(whiteness, MtNative.settings.get("setSkinWhitening"));
        // enableLL toggles the beauty switch; the first tap turns it off, and the second turns it
        // back on.
        click(call, R.id.enableLL);
        assertEquals(false, MtNative.settings.get("setBeautyEnable"));
        assertFalse(prefs.isFaceBeautyEnable());
        click(call, R.id.enableLL);
        assertEquals(true, MtNative.settings.get("setBeautyEnable"));
        click(call, R.id.btn_reset);
        // Cancelling the reset dialog must leave the lowered value in place.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(whiteness, prefs.getWhitenessValue());
        click(call, R.id.btn_reset);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the reset restores whiteness to 70, in the preference and in the engine
        // alike.
        assertEquals(70, prefs.getWhitenessValue());
        assertEquals(70, MtNative.settings.get("setSkinWhitening"));

        // btn_back_2 leaves the beauty sub-panel for the panel's top level.
        click(call, R.id.btn_back_2);
        click(call, R.id.face_trim);
        pick(call, MtFaceShapeFragment.class, 1);
        int cheek = lower(bar);
        assertEquals(cheek, prefs.getCheekThinningValue());
        // The face-shape item sets the preference named cheek thinning, while the engine receives
        // setChinSlimming.
        assertEquals(cheek, MtNative.settings.get("setChinSlimming"));

        click(call, R.id.btn_back_2);
        click(call, R.id.filter);
        pick(call, MtFilterFragment.class, 2);
        // The item is picked by position, so its filter name is read from what the engine
        // received; the value is a list of [name, strength].
        String filter = (String) ((List<?>) MtNative.settings.get("setBeautyFilter")).get(0);
        int strength = lower(bar);
        // After lowering, the same filter name goes to the engine with the new strength.
        assertEquals(Arrays.asList(filter, strength), MtNative.settings.get("setBeautyFilter"));
        assertEquals(strength, prefs.getBeautyFilterValue(filter));
        tab(call, 1);
        pick(call, MtEffectFilterFragment.class, 1);
        strength = lower(bar);
        // Effect filters reach the engine by index with a strength, but their preference is keyed
        // by the enum's display name.
        assertEquals(Arrays.asList(1, strength), MtNative.settings.get("setEffectFilter"));
        assertEquals(strength, prefs.getEffectFilterValue(MtEffectFilterEnum.KA_TONG.getFilterName(call)));
        tab(call, 2);
        pick(call, MtFunnyFilterFragment.class, 2);
        // Funny filters send only an index, with no strength.
        assertEquals(2, MtNative.settings.get("setFunnyFilter"));
        tab(call, 3);
        pick(call, MtMagicFilterFragment.class, 1);
        assertEquals(1, MtNative.settings.get("setMagicFilter"));
        tab(call, 4);
        pick(call, MtToneFilterFragment.class, 1);
        strength = lower(bar);
        assertEquals(Arrays.asList(1, strength), MtNative.settings.get("setToneFilter"));
        assertEquals(strength, prefs.getToneFilterValue(MtToneFilterEnum.WARM.getFilterName(call)));

        click(call, R.id.btn_back);
        click(call, R.id.quick_beauty);
        pick(call, MtQuickBeautyFragment.class, 1);
        strength = lower(bar);
        assertEquals(Arrays.asList(1, strength), MtNative.settings.get("setBeautyStyle"));
        assertEquals(strength, prefs.getQuickBeautyValue("LOLITA_DEFAULT"));

        click(call, R.id.btn_back);
        click(call, R.id.cute);
        cuteClass(call, 4);
        pick(call, MtWatermarkFragment.class, 0);
        // The top-left watermark sends four values, ending with the image file name.
        assertEquals(Arrays.asList(5, 5, 20, "watermark.png"), MtNative.settings.get("setWatermark"));
        assertEquals("TOP_LEFT", prefs.getWatermarkName());
    }

    /** The sticker tabs list the catalogue, a download fails behind the refused licence, and a green screen comes from the gallery. */
    @Test
    @Config(shadows = ShadowMimeBitmapFactory.class)
    public void stickerCataloguesAndGreenScreen() throws Exception {
        ZhuboActivity call = openPanelInCall();
        click(call, R.id.cute);
        cuteClass(call, 0);
        RecyclerView hot = list(call, MtHotStickerFragment.class);
        waitFor(() -> hot.getAdapter() != null);
        // The hot sticker tab lists three catalogue entries once its adapter is set.
        assertEquals(3, hot.getAdapter().getItemCount());
        tab(call, 1);
        assertEquals(2, list(call, MtFestivalStickerFragment.class).getAdapter().getItemCount());
        tab(call, 2);
        assertEquals(2, list(call, MtCuteStickerFragment.class).getAdapter().getItemCount());
        tab(call, 0);
        pick(call, MtHotStickerFragment.class, 0);
        // With the licence refused, the download ends in a toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The engine's recorded sticker stays the empty string.
        assertEquals("", MtNative.settings.get("setSticker"));

        // The cute-class positions pair by index with the page classes below; position 4 is the
        // watermark page used in the earlier test, and 6 is the green screen.
        int[] classes = {1, 2, 3, 5};
        List<Class<? extends Fragment>> pages = Arrays.asList(MtExpressionFragment.class, MtMaskFragment.class,
                MtAtmosphereFragment.class, MtPortraitFragment.class);
        for (int i = 0; i < classes.length; i++) {
            click(call, R.id.btn_back);
            cuteClass(call, classes[i]);
            RecyclerView items = list(call, pages.get(i));
            waitFor(() -> items.getAdapter() != null);
            assertEquals(3, items.getAdapter().getItemCount());
        }

        click(call, R.id.btn_back);
        cuteClass(call, 6);
        RecyclerView backgrounds = list(call, MtGreenScreenFragment.class);
        // The green screen list starts with four items, and the add tile is at position 0.
        waitFor(() -> backgrounds.getAdapter() != null && backgrounds.getAdapter().getItemCount() == 4);
        // A text file, whose content is not an image, is offered to test the format check.
        File notImage = new File(call.getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("text".getBytes());
        }
        pickFromGallery(call, backgrounds, notImage);
        assertEquals("暂时只兼容png和jpg格式的背景图", ShadowToast.getTextOfLatestToast());
        // The rejected file adds nothing to the list.
        assertEquals(4, backgrounds.getAdapter().getItemCount());
        File png = new File(call.getCacheDir(), "background.png");
        // The file is copied from a drawable resource, so its content is a real image that the
        // format check accepts.
        try (InputStream in = call.getResources().openRawResource(R.drawable.icon_green_screen);
             FileOutputStream out = new FileOutputStream(png)) {
            out.write(in.readAllBytes());
        }
        pickFromGallery(call, backgrounds, png);
        // The accepted picture adds a fifth item, is selected, and its name goes to both the
        // preference and the engine.
        assertEquals(5, backgrounds.getAdapter().getItemCount());
        String name = MtSharedPreferences.getInstance().getGreenScreen();
        assertEquals(name, MtNative.settings.get("setGreenScreen"));
        // The picked file is copied into the SDK's green screen folder under the saved name with
        // .png.
        assertTrue(new File(MtSDK.get().getGreenScreenPath(), name + ".png").exists());

        click(call, R.id.btn_delete);
        // Deleting needs the dialog's confirm; afterwards the list, the engine's value and the
        // copied file must all be back to their state before the pick.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(4, backgrounds.getAdapter().getItemCount());
        assertEquals("", MtNative.settings.get("setGreenScreen"));
        assertFalse(new File(MtSDK.get().getGreenScreenPath(), name + ".png").exists());
    }

    /** Me tab → beauty: the camera preview opens with the panel, and switching the camera opens the other one. */
    @Test
    public void meTabOpensBeautyCamera() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 is registered as front-facing and camera 1 as back-facing, so a switch is seen
        // as opening id 1.
        ShadowCamera.addCameraInfo(0, front);
        ShadowCamera.addCameraInfo(1, back);
        backend.addUser("13900000133", "pw123456", "用户");
        MainActivity main = startSignedIn("13900000133");
        click(main, com.net.yuesejiaoyou.R.id.tab_mine);
        // Index 3 of the home screen's fragments is the me tab's page; it has no view until the
        // tab is shown.
        waitFor(() -> main.getFragments().get(3).getView() != null);
        main.getFragments().get(3).requireView().findViewById(com.net.yuesejiaoyou.R.id.beauty).performClick();
        // The started intent is built into a controller kept in cameraScreen so that teardown can
        // destroy it.
        cameraScreen = Robolectric.buildActivity(BeautyActivity.class, waitForStart(BeautyActivity.class)).setup();
        BeautyActivity camera = cameraScreen.get();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.beautyModeContainer).getVisibility());
        click(camera, com.net.yuesejiaoyou.R.id.switchCam);
        waitFor(() -> ShadowCamera.getLastOpenedCameraId() == 1);
    }

    /** Robolectric's legacy BitmapFactory leaves outMimeType unset; a device reads it from the file's content. */
    @Implements(BitmapFactory.class)
    public static class ShadowMimeBitmapFactory extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeFile(String path, BitmapFactory.Options options) {
            // Decodes through the inherited shadow first, then fills outMimeType from the file's
            // leading bytes; options must not be null.
            Bitmap bitmap = ShadowBitmapFactory.decodeFile(path, options);
            // guessContentTypeFromStream needs mark and reset support, which the
            // BufferedInputStream supplies; it yields null for content it does not recognise, such
            // as the text file.
            try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                options.outMimeType = URLConnection.guessContentTypeFromStream(in);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return bitmap;
        }
    }

    /** A viewer video-calls the signed-in anchor, who accepts and opens the beauty panel with the call's beauty button. */
    private ZhuboActivity openPanelInCall() throws Exception {
        // The host gets isV set to 1 before signing in; the viewer account only supplies the
        // caller id.
        LocalBackend.Account host = backend.addUser("13900000131", "pw123456", "主播");
        host.isV = 1;
        LocalBackend.Account viewer = backend.addUser("13900000132", "pw123456", "观众");
        String json = serverLogin("13900000131", "pw123456");
        UserManager.setUser(json);
        // Both the user JSON and its token are stored, as a real sign-in leaves them.
        UserManager.setToken(new JSONObject(json).getString("token"));
        // Starting MainActivity with the getusered extra comes before the incoming call is
        // delivered.
        launch(MainActivity.class, new Intent().putExtra("getusered", true));
        // The incoming video call carries the viewer's id as a string and a JSON payload with its
        // name and room.
        RongCallClient.getInstance().receiveCall("" + viewer.id, RongCallCommon.CallMediaType.VIDEO,
                "{\"img\":\"\",\"name\":\"观众\",\"roomId\":\"1\",\"isFree\":false}");
        // The call screen's controller is kept in callScreen so that the @After method can hang up
        // and destroy it.
        callScreen = Robolectric.buildActivity(ZhuboActivity.class, waitForStart(ZhuboActivity.class)).setup();
        ZhuboActivity call = callScreen.get();
        click(call, com.net.yuesejiaoyou.R.id.exit_login);
        View panel = call.findViewById(com.net.yuesejiaoyou.R.id.beauty_control);
        // The panel must start hidden and appear only after the call's beauty button is tapped.
        assertEquals(View.GONE, panel.getVisibility());
        click(call, com.net.yuesejiaoyou.R.id.btn_camera_beauty);
        assertEquals(View.VISIBLE, panel.getVisibility());
        return call;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the tap posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the slider one step down, as the user's key press does; answers the new value. */
    private static int lower(SeekBar bar) {
        int before = bar.getProgress();
        // A left key press lowers the bar by its key step and goes through the same change
        // callback a user's move would.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        shadowOf(Looper.getMainLooper()).idle();
        // The bar must not already be at its minimum, or nothing changes and this check fails.
        assertTrue(bar.getProgress() < before);
        return bar.getProgress();
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        // Idled first so that fragments added by the last tap are attached before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Reversed so that the most recently added fragment of the class wins when earlier
        // instances of it remain.
        Collections.reverse(fragments);
        Fragment fragment = fragments.stream().filter(page::isInstance).findFirst().get();
        return fragment.requireView().findViewById(R.id.recyclerView);
    }

    private static void pick(FragmentActivity activity, Class<? extends Fragment> page, int position) {
        RecyclerView items = list(activity, page);
        // The item is clicked only after its view holder has been bound.
        waitFor(() -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tab(Activity activity, int position) {
        // The indicator's first child holds one view per tab, in tab order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicatorView)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void cuteClass(Activity activity, int position) {
        RecyclerView classes = activity.findViewById(R.id.cute_recyclerview);
        // Scrolling first makes sure a view holder exists for positions beyond the visible ones.
        classes.scrollToPosition(position);
        waitFor(() -> classes.findViewHolderForAdapterPosition(position) != null);
        classes.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add tile and answers the gallery with the file (the media store gives its path). */
    private static void pickFromGallery(Activity activity, RecyclerView backgrounds, File file) {
        // Position 0 is the add tile; tapping it must start an ACTION_PICK for a result.
        backgrounds.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri uri = Uri.parse("content://gallery/images/" + file.getName());
        RoboCursor cursor = new RoboCursor();
        // The cursor for the picked URI answers the media store's DATA column with the file's
        // path, which the screen reads to find the file.
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{file.getAbsolutePath()}});
        shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
        // The pick's result carries the content URI, just as a gallery returns it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
