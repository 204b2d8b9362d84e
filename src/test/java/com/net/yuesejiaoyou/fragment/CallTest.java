package com.net.yuesejiaoyou.fragment;

import android.Manifest;
import android.content.Intent;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.CallCommentActivity;
import com.net.yuesejiaoyou.activity.GukeActivity;
import com.net.yuesejiaoyou.base.Util;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;

import org.json.JSONObject;
import org.junit.Test;

import backend.LocalBackend;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A user video-calls a host: the call screen rings, the host answers, the user hangs up and rates the call. */
public class CallTest extends AppTestBase {

    @Test
    public void callHostThenHangUp() throws Exception {
        LocalBackend.Account host = backend.addUser("13900000051", "pw123456", "主播");
        host.isV = 1;
        host.price = "10";
        backend.addUser("13900000052", "pw123456", "我");
        String json = serverLogin("13900000052", "pw123456");
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        shadowOf(YhApplication.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Util.startCall(YhApplication.getApplication(), "" + host.id, host.nickname, "", true, false);
        Intent intent = waitForStart(GukeActivity.class);
        GukeActivity guke = launch(GukeActivity.class, intent);
        waitFor(() -> RongCallClient.getInstance().getCallSession() != null);
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        assertEquals("" + host.id, session.getTargetId());
        RongCallClient.getInstance().remoteAccept(session.getCallId());
        waitFor(() -> RongCallClient.getInstance().getCallSession().getStartTime() > 0);

        guke.findViewById(R.id.btn_endcall).performClick();
        waitForStart(CallCommentActivity.class);
        waitFor(() -> !backend.hangUps().isEmpty());
        assertEquals(backend.user("13900000052").id, backend.hangUps().get(0).get("userId"));
        assertEquals("1", backend.hangUps().get(0).get("status"));
    }
}
