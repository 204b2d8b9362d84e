package com.net.yuesejiaoyou.mvvm.moments;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.moments.adapter.MomentsItemAdapter;
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsDetailActivity;
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsFragment;
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import backend.LocalBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The moments jobs, from the moments tab of the main screen. */
public class MomentsTest extends AppTestBase {

    private String token;

    private LocalBackend.Account signIn(String phone) throws Exception {
        backend.addUser(phone, "pw123456", "小红");
        JSONObject user = JSONObject.parseObject(serverLogin(phone, "pw123456"));
        token = user.getString("token");
        UserManager.setToken(token);
        UserManager.setUser(user.toJSONString());
        return backend.user(phone);
    }

    /** Posts a moment at the backend as the signed-in user's other device would, and passes review. */
    private void posted(String content) throws Exception {
        Request r = new Request.Builder().url(backend.baseUrl() + "/yuese-appserver-new/userdynamic/addDynamic")
                .header("token", token).post(RequestBody.create(MediaType.get("application/json"),
                        "{\"content\":\"" + content + "\",\"picUrl\":[]}")).build();
        new OkHttpClient().newCall(r).execute().close();
        backend.reviewMoments();
    }

    private static RecyclerView feed(MainActivity main) {
        main.findViewById(R.id.tab_moments).performClick();
        MomentsFragment hub = (MomentsFragment) main.getFragments().get(1);
        MomentsListFragment list = (MomentsListFragment) hub.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MomentsListFragment).findFirst().get();
        return list.requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void detailCommentsLikeAndDelete() throws Exception {
        LocalBackend.Account me = signIn("13900000011");
        posted("今天天气很好");
        LocalBackend.Moment m = backend.moments(me.id).get(0);
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("getusered", true));
        RecyclerView rows = feed(main);
        waitFor(() -> rows.getChildCount() == 2); // the pinned-moment header and the moment

        rows.getChildAt(1).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        MomentsDetailActivity detail = launch(MomentsDetailActivity.class, opened.intent);
        RecyclerView page = detail.getBinding().recyclerView;
        TextView count = page.getChildAt(0).findViewById(R.id.comment);
        String[] texts = {"拍得真好", "下次一起去"};
        for (int i = 0; i < texts.length; i++) {
            Thread.sleep(700); // the send button ignores a second tap within 600 ms
            detail.getBinding().comment.setText(texts[i]);
            detail.getBinding().addComment.performClick();
            String n = String.valueOf(i + 1);
            waitFor(() -> n.equals(String.valueOf(m.comments.size())) && n.equals(count.getText().toString()));
        }
        assertEquals("下次一起去", m.comments.get(1).get("content"));

        TextView like = page.getChildAt(0).findViewById(R.id.like);
        like.performClick();
        waitFor(() -> m.likes.contains(me.id) && "1".equals(like.getText().toString()));
        Thread.sleep(700);
        like.performClick();
        waitFor(() -> m.likes.isEmpty() && "0".equals(like.getText().toString()));

        page.getChildAt(0).findViewById(R.id.del).performClick();
        waitFor(() -> backend.moments(me.id).isEmpty() && detail.isFinishing());
        // setResult(RESULT_OK) leaves no data on Android (Robolectric's shadow keeps the like's earlier result data)
        shadowOf(main).receiveResult(opened.intent, shadowOf(detail).getResultCode(), null);
        waitFor(() -> ((MomentsItemAdapter) rows.getAdapter()).getData().isEmpty());
    }
}
