/*
 * Drives the host-verification form in two tests. `submitReachesTheResult` reaches the form from
 * the me tab through the guide screen and checks that an empty submit is refused. It then fills
 * every field through the pickers, the camera result, the video result, the wheel popups and the
 * editor screens. After submitting, it checks the fields and uploaded files the backend stored.
 * `pickLabels` opens the form directly, chooses the second of the server's labels on the label
 * screen, and feeds that result back to the form. `tap` clears earlier started-for-result screens
 * so each `getNextStartedActivityForResult` returns the screen the last tap opened.
 */
package com.net.yuesejiaoyou.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.LocalBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Host verification: the labels are picked from the server's list and come back to the form; the form is sent. */
public class AuthenticateTest extends AppTestBase {

    /**
     * Writes three bytes into the app's cache folder so each upload has content. The same name
     * overwrites the earlier file.
     */
    private static File file(String name) throws Exception {
        File f = new File(YhApplication.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    /** Taps a view once the screen has settled (taps within the same frame are ignored); forgets screens opened before. */
    private static void tap(View view) {
        // Runs pending main-thread work so the screen has settled before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf((Activity) view.getContext()).getNextStartedActivityForResult() != null) ;
        view.performClick();
    }

    /** Opens the picture picker (it ignores taps within 600 ms of the last), which hands back one picture. */
    private static void pick(View opener, File photo) {
        // Moves the looper clock by a second so the picker's 600 ms guard lets the next tap
        // through when `pick` runs several times in a row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(opener);
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        // Hands the picture to the result listener the opened picker registered in its shared
        // config, as a user's choice would. The list is a mutable copy.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    /**
     * Looks the id up in the popup window the app showed last.
     */
    private static View popup(int id) {
        return shadowOf(YhApplication.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** A signed-in user opens verification from the me tab, fills the form, submits, reaches the result; an empty form is refused. */
    @Test
    public void submitReachesTheResult() throws Exception {
        // The gender is set before sign-in so the user JSON the app stores carries it.
        backend.addUser("13800000021", "pw123456", "小芳").gender = "女"; // the entry is shown to women only
        MainActivity main = startSignedIn("13800000021");
        // Mounted storage and granted permissions keep the picker and camera paths from stopping
        // at storage or permission checks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(YhApplication.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.tab_mine).performClick();
        // Fragment 3 is the me tab; the test waits until it is resumed and its entry is visible.
        waitFor(() -> main.getFragments().get(3).isResumed() && main.getFragments().get(3).requireView().findViewById(R.id.auth).isShown());
        main.getFragments().get(3).requireView().findViewById(R.id.auth).performClick();
        launch(AnchorGuideActivity.class, waitForStart(AnchorGuideActivity.class)).findViewById(R.id.agree).performClick();
        AuthenticateActivity auth = launch(AuthenticateActivity.class, waitForStart(AuthenticateActivity.class));
        tap(auth.findViewById(R.id.submit));
        // The empty form is refused with the album picture as its first complaint.
        assertEquals("请上传相册图片", ShadowToast.getTextOfLatestToast());

        File photo = file("photo.jpg");
        File album = file("album.jpg");
        // The album file becomes 4,5,6 so its upload can be told apart from the photo's 1,2,3.
        Files.write(album.toPath(), new byte[]{4, 5, 6});
        pick(auth.findViewById(R.id.ll_left), album);
        // Each ID-card row opens a popup whose album choice leads to the picker.
        for (int row : new int[]{R.id.ll_idcard_1, R.id.ll_idcard_2}) {
            tap(auth.findViewById(row));
            pick(popup(R.id.pop_album), photo);
        }
        tap(auth.findViewById(R.id.iv_right));
        // The form asks the camera for a result with an output Uri. The test writes the picture at
        // that file name, and the submit later uploads those bytes as `picture`.
        Intent camera = shadowOf(auth).getNextStartedActivityForResult().intent;
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(Tools.getBaseFilePath(), shot.getLastPathSegment()).toPath(), new byte[]{1, 2, 3}); // the camera app's picture
        shadowOf(auth).receiveResult(camera, Activity.RESULT_OK, null);
        tap(auth.findViewById(R.id.iv_video));
        // The video comes back as a file Uri in the result's data.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("video.mp4"))));
        // Each wheel row opens a popup, and tapping sure keeps its preset value; height then
        // arrives as 170cm.
        for (int row : new int[]{R.id.ll_sex, R.id.ll_height, R.id.ll_weight, R.id.ll_xingzuo}) {
            tap(auth.findViewById(row));
            tap(popup(R.id.tv_sure));
        }
        int[] rows = {R.id.ll_nick, R.id.ll_phonenum, R.id.ll_weixin, R.id.ll_label, R.id.ll_sign};
        // Each text row opens an editor screen for a result. The test answers with the extra name
        // and value the form reads for that row.
        String[][] results = {{"nicheng", "小芳"}, {"phonenum", "13800000021"}, {"wxnum", "wx123"}, {"biaoqian", "温柔"}, {"signature", "你好"}};
        for (int i = 0; i < rows.length; i++) {
            tap(auth.findViewById(rows[i]));
            shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra(results[i][0], results[i][1]));
        }
        tap(auth.findViewById(R.id.submit));
        // Reaching the result screen shows the submit was accepted.
        waitForStart(AuthResultActivity.class);
        Map<String, String> sent = backend.verification(backend.user("13800000021").id);
        assertEquals("小芳", sent.get("nickname"));
        assertEquals("170cm", sent.get("height"));
        assertEquals("女", sent.get("sexname"));
        assertEquals("温柔", sent.get("label"));
        String idCard = sent.get("idCardUrl");
        // Each stored URL contains an "images/" object key, so the uploaded file is looked up from
        // that point on.
        assertNotNull(backend.object(LocalBackend.BUCKET, idCard.substring(idCard.indexOf("images/"))));
        String picture = sent.get("picture"), albumUrl = sent.get("xcimg");
        assertArrayEquals(new byte[]{1, 2, 3}, backend.object(LocalBackend.BUCKET, picture.substring(picture.indexOf("images/")))); // the camera's
        assertArrayEquals(new byte[]{4, 5, 6}, backend.object(LocalBackend.BUCKET, albumUrl.substring(albumUrl.indexOf("images/"))));
        assertNotNull(sent.get("videoId"));
        // Every request to the verification path went over HTTPS.
        assertSentOverHttps("/userext/renzheng");
    }

    @Test
    public void pickLabels() {
        // The form is built directly, with no signed-in session.
        AuthenticateActivity auth = Robolectric.buildActivity(AuthenticateActivity.class).setup().get();
        auth.findViewById(R.id.ll_label).performClick();
        Intent request = waitForStart(LabelActivity.class);
        LabelActivity label = launch(LabelActivity.class, request);
        RecyclerView list = label.findViewById(R.id.recyclerView);
        // The server's label list has three entries.
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        label.findViewById(R.id.confirm_tm).performClick();
        Intent result = shadowOf(label).getResultIntent();
        assertEquals("活泼", result.getStringExtra("biaoqian"));
        // The label screen's result goes back to the form under the request that opened it.
        shadowOf(auth).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("活泼", ((TextView) auth.findViewById(R.id.label_text)).getText().toString());
    }
}
