/*
 * Puts one account with one video on the backend, hosts the video grid in a bare FragmentActivity,
 * and follows a tap into VideoPlayActivity. The player receives the list through its intent; a
 * like tapped on its first page is checked on the backend, and a BuyFragment built with 1 then
 * lists that liked video.
 */
package com.net.yuesejiaoyou.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.Videoinfo;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.moments.view.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import backend.LocalBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A user's video grid shows the videos kept on the backend; tapping one opens the player on it, and a video
 *  liked there shows in the liked grid. */
public class VideoFragmentTest extends AppTestBase {

    @Test
    public void gridShowsBackendVideoAndOpensPlayer() throws Exception {
        LocalBackend.Account me = backend.addUser("13900000021", "pw123456", "小视频");
        // This file uses fastjson's JSONObject, so the login reply is parsed once and written back
        // as the stored user.
        JSONObject user = JSONObject.parseObject(serverLogin("13900000021", "pw123456"));
        UserManager.setToken(user.getString("token"));
        UserManager.setUser(user.toJSONString());
        // The video's id, vod-media-1, is what the player's list must carry first.
        LocalBackend.Video video = backend.addVideo(me.id, "vod-media-1", "", 1);

        // A plain FragmentActivity is enough as host; commitNow attaches the fragment before its
        // view is looked up.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoFragment grid = new VideoFragment(String.valueOf(me.id));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        RecyclerView list = grid.requireView().findViewById(R.id.theme_grre);
        waitFor(() -> list.getChildCount() == 2); // the video and the load-more footer

        list.getChildAt(0).performClick();
        Intent intent = waitForStart(VideoPlayActivity.class);
        VideoPlayActivity player = launch(VideoPlayActivity.class, intent);
        // The player gets its items as a serializable extra under the key list.
        @SuppressWarnings("unchecked")
        List<Videoinfo> shown = (List<Videoinfo>) intent.getSerializableExtra("list");
        assertEquals("vod-media-1", shown.get(0).getVideoId());
        assertNotNull(player.getMVideoListPlayer());

        RecyclerView pages = player.getBinding().recyclerView;
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).findViewById(R.id.id_like_video_quantity).performClick();
        // The like is recorded on the backend as the user's id in the video's likes.
        waitFor(() -> video.likes.contains(me.id));

        // BuyFragment(1) shows the liked grid, so two rows appear once the like exists.
        BuyFragment liked = new BuyFragment(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, liked).commitNow();
        RecyclerView likedList = liked.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> likedList.getChildCount() == 2); // the liked video and the load-more footer
    }
}
