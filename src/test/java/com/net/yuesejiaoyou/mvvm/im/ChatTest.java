package com.net.yuesejiaoyou.mvvm.im;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import backend.LocalBackend;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;

/** Two accounts on one backend chat through the IM service. */
public class ChatTest extends AppTestBase {

    /** Signs the account in as the app keeps a session and opens MainActivity, which signs in to IM. */
    private MainActivity signIn(LocalBackend.Account account) throws Exception {
        String json = serverLogin(account.phone, account.pass);
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("getusered", true))
                .setup().visible().get();
        waitFor(() -> String.valueOf(account.id).equals(RongIMClient.getInstance().getCurrentUserId()));
        return main;
    }

    private static RecyclerView conversationList(MainActivity main) {
        main.findViewById(R.id.tab_message).performClick();
        waitFor(() -> main.getFragments().get(2).isResumed());
        Fragment list = main.getFragments().get(2).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConversationListFragment).findFirst().get();
        return (RecyclerView) list.requireView();
    }

    @Test
    public void receivedMessagesCountUntilTheChatOpens() throws Exception {
        LocalBackend.Account a = backend.addUser("13900000111", "pw123456", "小A");
        LocalBackend.Account b = backend.addUser("13900000112", "pw123456", "小B");
        MainActivity main = signIn(a);
        RecyclerView list = conversationList(main);
        for (String text : new String[]{"在吗", "你好"}) {
            RongIMClient.getInstance().sendFromOtherDevice("" + b.id, Conversation.ConversationType.PRIVATE, "" + a.id,
                    TextMessage.obtain(text));
        }
        TextView total = main.findViewById(R.id.unread);
        waitFor(() -> total.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals("2", total.getText().toString());
        View row = list.getChildAt(0);
        assertEquals("2", ((TextView) row.findViewById(R.id.rc_conversation_unread_count)).getText().toString());
        assertEquals("你好", ((TextView) row.findViewById(R.id.rc_conversation_content)).getText().toString());

        row.performClick();
        launch(ConversationActivity.class, waitForStart(ConversationActivity.class));
        waitFor(() -> total.getVisibility() == View.GONE);
    }
}
