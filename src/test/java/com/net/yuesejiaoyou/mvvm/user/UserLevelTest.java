package com.net.yuesejiaoyou.mvvm.user;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.databinding.ActivityUserLevelBinding;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.user.view.UserLevelActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** My level: the level the server counts from the user's experience, and what the next one needs. */
public class UserLevelTest extends AppTestBase {

    @Test
    public void showsLevelFromExperience() throws Exception {
        backend.addUser("13900000031", "pw123456", "小王").exp = 250;
        String json = serverLogin("13900000031", "pw123456");
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        UserLevelActivity level = Robolectric.buildActivity(UserLevelActivity.class).setup().get();
        ActivityUserLevelBinding b = (ActivityUserLevelBinding) level.getBinding();
        waitFor(() -> "2".contentEquals(b.levelNum.getText()));
        assertEquals("当前等级：Lv2", b.levelText.getText().toString());
        assertEquals("经验值250.0，还需50.0升至Lv3", b.nextLevel.getText().toString());
    }
}
