/*
 * Drives the moments tab of the main screen against the local backend: composing a moment with
 * photos that are uploaded to the backend's bucket, feed paging, and the detail screen's comments,
 * likes and delete. signIn stores the token in a field and in UserManager, and posted reuses that
 * token to post straight to the server and then passes review so the post shows in the feed.
 * Results from the detail and photo-preview screens are delivered by hand with receiveResult, and
 * the feed is checked after each one. Several steps sleep past a 600 ms repeat-tap guard before
 * tapping again.
 */
package com.net.yuesejiaoyou.mvvm.moments;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.moments.adapter.MomentsItemAdapter;
import com.net.yuesejiaoyou.mvvm.moments.view.AddMomentsActivity;
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsDetailActivity;
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsFragment;
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsListFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The moments jobs, from the moments tab of the main screen. */
public class MomentsTest extends AppTestBase {

    /**
     * Set by signIn and used by posted, so signIn must run before posted.
     */
    private String token;

    /**
     * Creates the user, logs in, stores the token and the login JSON in UserManager, and answers
     * the backend account so tests can look up its moments.
     */
    private LocalBackend.Account signIn(String phone) throws Exception {
        backend.addUser(phone, "pw123456", "小红");
        JSONObject user = JSONObject.parseObject(serverLogin(phone, "pw123456"));
        token = user.getString("token");
        UserManager.setToken(token);
        UserManager.setUser(user.toJSONString());
        return backend.user(phone);
    }

    /** Posts a moment at the backend as the signed-in user's other device would, and passes review. */
    private void posted(String content, String... picUrls) throws Exception {
        // Content is placed into the JSON body unescaped, so it must not contain quotes or
        // backslashes; picUrls are serialised as a JSON array, empty when none are given.
        Request r = new Request.Builder().url(backend.baseUrl() + "/yuese-appserver-new/userdynamic/addDynamic")
                .header("token", token).post(RequestBody.create(MediaType.get("application/json"),
                        "{\"content\":\"" + content + "\",\"picUrl\":" + JSON.toJSONString(picUrls) + "}")).build();
        new OkHttpClient().newCall(r).execute().close();
        // Review makes the post visible to the feed.
        backend.reviewMoments();
    }

    /** The moments tab's feed page. */
    private static MomentsListFragment feed(MainActivity main) {
        // Clicking the tab creates the moments hub, taken as index 1 of getFragments; its first
        // child MomentsListFragment is the feed, and get throws if none exists.
        main.findViewById(R.id.tab_moments).performClick();
        MomentsFragment hub = (MomentsFragment) main.getFragments().get(1);
        return (MomentsListFragment) hub.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MomentsListFragment).findFirst().get();
    }

    @Test
    public void postWithTwoPhotos() throws Exception {
        LocalBackend.Account me = signIn("13900000012");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("getusered", true));
        View page = feed(main).requireView();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        main.getFragments().get(1).requireView().findViewById(R.id.share).performClick();
        AddMomentsActivity add = launch(AddMomentsActivity.class, waitForStart(AddMomentsActivity.class));
        add.getBinding().top.rightTopText.performClick();
        // Publishing with empty content is refused with a toast before anything is sent.
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());

        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ArrayList<LocalMedia> photos = new ArrayList<>();
        // Three small files with distinct bytes, so each upload can later be compared byte for
        // byte with its source.
        for (String name : new String[]{"sea.jpg", "cat.jpg", "dog.jpg"}) {
            File f = new File(add.getCacheDir(), name);
            Files.write(f.toPath(), ("jpeg " + name).getBytes());
            LocalMedia media = new LocalMedia();
            media.setRealPath(f.getPath());
            photos.add(media);
        }
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // the album ignores taps within 600 ms of the last
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        RecyclerView grid = add.getBinding().choosePhoto;
        grid.getChildAt(0).performClick(); // the add cell
        // Hands the three photos straight to the picker's result listener instead of driving the
        // picker screens.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(photos);
        // Four cells: the three photos plus the add cell.
        waitFor(() -> grid.getChildCount() == 4);
        grid.getChildAt(2).performClick(); // the preview, where the third photo is unselected
        // The preview returns only the first two paths as its selected photos, dropping the third.
        ArrayList<String> kept = new ArrayList<>(List.of(photos.get(0).getRealPath(), photos.get(1).getRealPath()));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", kept));
        add.getBinding().content.setText("海边和猫");
        // Waits out the 600 ms repeat-tap guard, since publish was already tapped once above.
        Thread.sleep(700);
        add.getBinding().top.rightTopText.performClick();
        waitFor(() -> backend.moments(me.id).size() == 1);
        // The stored picUrl lists the uploaded photos comma-separated, in the order picked.
        String[] urls = backend.moments(me.id).get(0).picUrl.split(",");
        assertEquals(2, urls.length);
        for (int i = 0; i < 2; i++) {
            // The object key is the part of the URL after the bucket name and its slash, so
            // .../BUCKET/abc.jpg gives abc.jpg.
            String key = urls[i].substring(urls[i].indexOf(LocalBackend.BUCKET) + LocalBackend.BUCKET.length() + 1);
            assertArrayEquals(Files.readAllBytes(new File(photos.get(i).getRealPath()).toPath()), backend.object(LocalBackend.BUCKET, key));
        }

        backend.reviewMoments();
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        // Child 0 is the pinned-moment header and child 1 the new moment, whose image box must
        // hold two pictures.
        waitFor(() -> rows.getChildCount() == 2 && ((ViewGroup) rows.getChildAt(1).findViewById(R.id.flexBox)).getChildCount() == 2);
    }

    @Test
    public void onePhotoNamedWithOneUnderscore() throws Exception {
        signIn("13900000014");
        posted("海边", backend.baseUrl() + "/" + LocalBackend.BUCKET + "/moment_photo.jpg"); // a name with no size in it
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("getusered", true));
        RecyclerView rows = feed(main).requireView().findViewById(R.id.recyclerView);
        // The single picture shows once in the feed row and once in the detail's header row.
        waitFor(() -> rows.getChildCount() == 2 && ((ViewGroup) rows.getChildAt(1).findViewById(R.id.flexBox)).getChildCount() == 1);
        rows.getChildAt(1).performClick();
        MomentsDetailActivity detail = launch(MomentsDetailActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        assertEquals(1, ((ViewGroup) detail.getBinding().recyclerView.getChildAt(0).findViewById(R.id.flexBox)).getChildCount());
    }

    @Test
    public void loadMoreShowsPageTwo() throws Exception {
        signIn("13900000013");
        // Eleven posts, one more than the feed's first page of ten.
        for (int i = 1; i <= 11; i++) posted("动态" + i);
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("getusered", true));
        View page = feed(main).requireView();
        MomentsItemAdapter adapter = (MomentsItemAdapter) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> adapter.getData().size() == 11);
        // Newest first: the first post made is the last item, at index 10, after loading more.
        assertEquals("动态1", adapter.getData().get(10).getContent());
    }

    @Test
    public void detailCommentsLikeAndDelete() throws Exception {
        LocalBackend.Account me = signIn("13900000011");
        posted("今天天气很好");
        // The waits below read this moment's comments and likes directly.
        LocalBackend.Moment m = backend.moments(me.id).get(0);
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("getusered", true));
        RecyclerView rows = feed(main).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2); // the pinned-moment header and the moment

        rows.getChildAt(1).performClick();
        // The intent started for result is kept so the detail's result can be delivered back to
        // the feed later.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        MomentsDetailActivity detail = launch(MomentsDetailActivity.class, opened.intent);
        RecyclerView page = detail.getBinding().recyclerView;
        // Row 0 of the detail list is the moment itself, which shows the comment count.
        TextView count = page.getChildAt(0).findViewById(R.id.comment);
        String[] texts = {"拍得真好", "下次一起去"};
        for (int i = 0; i < texts.length; i++) {
            Thread.sleep(700); // the send button ignores a second tap within 600 ms
            detail.getBinding().comment.setText(texts[i]);
            detail.getBinding().addComment.performClick();
            String n = String.valueOf(i + 1);
            // After each send, the backend's comment count and the shown count must both equal the
            // number sent so far.
            waitFor(() -> n.equals(String.valueOf(m.comments.size())) && n.equals(count.getText().toString()));
        }
        // Comments are stored in sending order, so the later text is at index 1.
        assertEquals("下次一起去", m.comments.get(1).get("content"));

        TextView like = page.getChildAt(0).findViewById(R.id.like);
        // The first tap adds this user to the likes and shows 1; the second tap, after the
        // repeat-tap guard, removes it and shows 0.
        like.performClick();
        waitFor(() -> m.likes.contains(me.id) && "1".equals(like.getText().toString()));
        Thread.sleep(700);
        like.performClick();
        waitFor(() -> m.likes.isEmpty() && "0".equals(like.getText().toString()));

        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent()); // back to the feed
        // The feed row picks up both comments from the detail's result.
        waitFor(() -> "2".contentEquals(((TextView) rows.getChildAt(1).findViewById(R.id.comment)).getText()));

        rows.getChildAt(1).performClick();
        ShadowActivity.IntentForResult again = shadowOf(main).getNextStartedActivityForResult();
        MomentsDetailActivity second = launch(MomentsDetailActivity.class, again.intent);
        // Deleting from the detail removes the moment in the backend and closes the screen.
        second.getBinding().recyclerView.getChildAt(0).findViewById(R.id.del).performClick();
        waitFor(() -> backend.moments(me.id).isEmpty() && second.isFinishing());
        shadowOf(main).receiveResult(again.intent, shadowOf(second).getResultCode(), null); // setResult(RESULT_OK) leaves no data
        // Once the result reaches the feed, the deleted moment leaves the adapter, which is then
        // empty.
        waitFor(() -> ((MomentsItemAdapter) rows.getAdapter()).getData().isEmpty());
    }
}
