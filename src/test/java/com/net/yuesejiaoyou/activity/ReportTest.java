/*
 * Launches ReportActivity directly for a second account and picks a reason from its list. The
 * backend must then hold exactly one report, from the signed-in user to that account, with that
 * reason.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.mvvm.base.UserManager;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.LocalBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a user: the reason reaches the backend, which keeps the report. */
public class ReportTest extends AppTestBase {

    @Test
    public void reportIsRecordedByTheBackend() throws Exception {
        LocalBackend.Account me = backend.addUser("13900000121", "pw123456", "小赵");
        LocalBackend.Account reported = backend.addUser("13900000122", "pw123456", "小钱");
        String json = serverLogin("13900000121", "pw123456");
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        ReportActivity report = launch(ReportActivity.class, new Intent().putExtra("user", reported.id));
        // The reason list has no id to look it up by, so it is reached as the first child of the
        // content view.
        ListView reasons = (ListView) ((ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0);
        // Position 3 is the reason asserted below. The screen finishing is taken as the sign that
        // the report request has been answered.
        shadowOf(reasons).performItemClick(3);
        waitFor(report::isFinishing);
        assertEquals(List.of(Map.of("from", me.id, "to", reported.id, "reason", "诈骗")), backend.reports());
    }
}
