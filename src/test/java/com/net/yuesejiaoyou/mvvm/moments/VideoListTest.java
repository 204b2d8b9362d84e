package com.net.yuesejiaoyou.mvvm.moments;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.UpVideoActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.moments.view.VideoListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.LocalBackend;

/** The short-video grid lists the server's videos; the upload screen shows the user's free and paid counts. */
public class VideoListTest extends AppTestBase {

    private LocalBackend.Account signIn(String phone) throws Exception {
        backend.addUser(phone, "pw123456", "小蓝");
        JSONObject user = JSONObject.parseObject(serverLogin(phone, "pw123456"));
        UserManager.setToken(user.getString("token"));
        UserManager.setUser(user.toJSONString());
        return backend.user(phone);
    }

    @Test
    public void gridListsVideos() throws Exception {
        LocalBackend.Account me = signIn("13900000071");
        backend.addVideo(me.id, "v1", "", 1);
        backend.addVideo(me.id, "v2", "", 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoListFragment grid = VideoListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        RecyclerView list = grid.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void upVideoShowsCounts() throws Exception {
        LocalBackend.Account me = signIn("13900000072");
        backend.addVideo(me.id, "v1", "", 1).ispay = 1;
        UpVideoActivity up = Robolectric.buildActivity(UpVideoActivity.class).setup().get();
        TextView free = up.findViewById(R.id.freevideonumber), paid = up.findViewById(R.id.rewardvideonumber);
        waitFor(() -> "0".equals(free.getText().toString()) && "1".equals(paid.getText().toString()));
    }
}
