package com.net.yuesejiaoyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Host verification: the labels are picked from the server's list and come back to the form. */
public class AuthenticateTest extends AppTestBase {

    @Test
    public void pickLabels() {
        AuthenticateActivity auth = Robolectric.buildActivity(AuthenticateActivity.class).setup().get();
        auth.findViewById(R.id.ll_label).performClick();
        Intent request = waitForStart(LabelActivity.class);
        LabelActivity label = launch(LabelActivity.class, request);
        RecyclerView list = label.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        label.findViewById(R.id.confirm_tm).performClick();
        Intent result = shadowOf(label).getResultIntent();
        assertEquals("活泼", result.getStringExtra("biaoqian"));
        shadowOf(auth).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("活泼", ((TextView) auth.findViewById(R.id.label_text)).getText().toString());
    }
}
