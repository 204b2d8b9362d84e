package com.net.yuesejiaoyou.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.GukeActivity;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.activity.ZhuboActivity;
import com.net.yuesejiaoyou.base.Util;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.LocalBackend;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A viewer calls an anchor; one process plays both phones, each signed in as its own user in turn. */
public class CallTest extends AppTestBase {
    private LocalBackend.Account anchor, viewer;

    @Before
    public void users() {
        anchor = backend.addUser("13900000051", "pw123456", "主播");
        anchor.isV = 1;
        anchor.price = "10";
        viewer = backend.addUser("13900000052", "pw123456", "观众");
        shadowOf(YhApplication.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The user's phone is the one in use: he is signed in, and the other phone's IM is offline. */
    private void use(LocalBackend.Account user) throws Exception {
        RongIM.getInstance().logout();
        YhApplication.isCalling = false;
        String json = serverLogin(user.phone, user.pass);
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        RongIM.connect(String.valueOf(user.id), null);
    }

    /** The user's phone is in use with the app's main screen open. */
    private MainActivity phone(LocalBackend.Account user) throws Exception {
        use(user);
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("getusered", true));
        waitFor(() -> String.valueOf(user.id).equals(RongIMClient.getInstance().getCurrentUserId()));
        return main;
    }

    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void audioCall() throws Exception {
        phone(anchor);
        MainActivity main = phone(viewer);
        Util.startCall(main, "" + anchor.id, anchor.nickname, "", false, anchor.price);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.calls().isEmpty());

        viewer.money = 25;
        Util.startCall(main, "" + anchor.id, anchor.nickname, "", false, anchor.price);
        GukeActivity guke = launch(GukeActivity.class, waitForStart(GukeActivity.class));
        waitFor(() -> RongCallClient.getInstance().getCallSession() != null);

        phone(anchor);
        ZhuboActivity zhubo = launch(ZhuboActivity.class, waitForStart(ZhuboActivity.class));
        assertEquals("请求 语音通话...", ((TextView) zhubo.findViewById(R.id.tv_info)).getText().toString());
        zhubo.findViewById(R.id.exit_login).performClick();
        waitFor(() -> viewer.money == 15 && anchor.money == 10);
        pass(2);
        assertEquals("00:02", ((TextView) guke.findViewById(R.id.time)).getText().toString());

        backend.calls().get(0).startTime -= 60_000; // a minute passes: the viewer's next check pays the second one
        pass(15);
        waitFor(() -> viewer.money == 5);

        use(viewer);
        guke.findViewById(R.id.btn_endcall).performClick();
        waitFor(() -> zhubo.isFinishing() && guke.isFinishing());
        assertNull(RongCallClient.getInstance().getCallSession());
        assertTrue(backend.calls().get(0).endTime > 0);
        assertEquals(2, backend.hangUps().size());
    }
}
