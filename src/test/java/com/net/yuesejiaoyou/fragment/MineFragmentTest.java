/*
 * Signs in a host account, opens the main screen's me tab, edits the nickname through the profile
 * editor, and checks the copy the backend keeps.
 */
package com.net.yuesejiaoyou.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.EditActivity;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.user.view.MeFragment;

import org.json.JSONObject;
import org.junit.Test;

/** The me tab: a host taps the avatar, edits the nickname, and the server keeps it. */
public class MineFragmentTest extends AppTestBase {

    @Test
    public void hostEditsNickname() throws Exception {
        // isV = 1 makes the new account a host on the backend.
        backend.addUser("13900000071", "pw123456", "旧昵称").isV = 1;
        String json = serverLogin("13900000071", "pw123456");
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("getusered", true));
        // The host flag is also written to the 'Acitivity' prefs, as user_zhubo set to 1.
        main.getSharedPreferences("Acitivity", 0).edit().putString("user_zhubo", "1").apply();
        main.findViewById(R.id.tab_mine).performClick();
        // Index 3 of the main screen's fragments is the me tab.
        MeFragment mine = (MeFragment) main.getFragments().get(3);
        waitFor(() -> mine.getView() != null);
        mine.requireView().findViewById(R.id.head).performClick();
        EditActivity edit = launch(EditActivity.class, waitForStart(EditActivity.class));
        ((EditText) edit.findViewById(R.id.edit_nickname)).setText("新昵称");
        edit.findViewById(R.id.besure).performClick();
        waitFor(edit::isFinishing);
        // The check reads the backend's account, so it passes only if the save reached the server.
        assertEquals("新昵称", backend.user("13900000071").nickname);
    }
}
