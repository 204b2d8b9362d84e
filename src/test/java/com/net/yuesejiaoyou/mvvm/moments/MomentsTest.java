package com.net.yuesejiaoyou.mvvm.moments;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.databinding.ActivityAddMomentsBinding;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.moments.view.AddMomentsActivity;
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;


import backend.LocalBackend;

import static org.junit.Assert.assertEquals;

/**
 * The moments jobs: publish, then the feed with like and delete. (Publishing with photos is not run here: the OSS
 * SDK's Apache HttpClient clashes with android-all's legacy org.apache.http under Robolectric.)
 */
public class MomentsTest extends AppTestBase {

    private LocalBackend.Account signIn(String phone) throws Exception {
        backend.addUser(phone, "pw123456", "小红");
        JSONObject user = JSONObject.parseObject(serverLogin(phone, "pw123456"));
        UserManager.setToken(user.getString("token"));
        UserManager.setUser(user.toJSONString());
        return backend.user(phone);
    }

    @Test
    public void publishThenLikeAndDeleteInFeed() throws Exception {
        LocalBackend.Account me = signIn("13900000011");

        AddMomentsActivity add = Robolectric.buildActivity(AddMomentsActivity.class).setup().get();
        ActivityAddMomentsBinding b = add.getBinding();
        b.content.setText("今天天气很好");
        b.top.rightTopText.performClick();
        waitFor(() -> backend.moments(me.id).size() == 1);
        LocalBackend.Moment m = backend.moments(me.id).get(0);
        assertEquals("今天天气很好", m.content);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MomentsListFragment feed = MomentsListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.requireView().findViewById(R.id.recyclerView);
        shadowIdle();
        assertEquals(1, list.getAdapter().getItemCount()); // header only: the post is in review
        backend.reviewMoments();
        feed.onActivityResult(182, Activity.RESULT_OK, null); // back from a detail without changes: reload
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        View row = list.getChildAt(1);
        row.findViewById(R.id.like).performClick();
        waitFor(() -> m.likes.contains(me.id));
        row.findViewById(R.id.del).performClick();
        waitFor(() -> backend.moments(me.id).isEmpty() && list.getAdapter().getItemCount() == 1);
    }

    private static void shadowIdle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) waitFor(() -> true);
    }
}
