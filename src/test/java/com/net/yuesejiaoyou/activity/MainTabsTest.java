/*
 * Signs a viewer in against the local backend, launches MainActivity directly, and checks that the
 * first tab and first page are selected. It then checks that the home fragment's anchor list fills
 * from the server. Only the second account has isV set to 1, and the list is expected to settle at
 * exactly that one entry.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.main.adapter.MoreGirlAdapter;
import com.net.yuesejiaoyou.mvvm.main.view.HomeFragment;
import com.net.yuesejiaoyou.mvvm.main.view.MoreGirlFragment;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The signed-in home screen opens on the home tab, which lists the anchors the server has. */
public class MainTabsTest extends AppTestBase {

    @Test
    public void homeTabListsAnchors() throws Exception {
        backend.addUser("13900000061", "pw123456", "观众");
        backend.addUser("13900000062", "pw123456", "新主播").isV = 1;
        String json = serverLogin("13900000061", "pw123456");
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("getusered", true));
        RadioGroup tabs = main.findViewById(R.id.radioGroup);
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        HomeFragment home = (HomeFragment) main.getFragments().get(0);
        // The list lives in a child fragment of HomeFragment, which is found by type rather than
        // by position.
        Fragment page = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoreGirlFragment).findFirst().get();
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        MoreGirlAdapter adapter = (MoreGirlAdapter) list.getAdapter();
        // The adapter fills asynchronously, so the test waits for the single expected item before
        // reading its nickname.
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("新主播", adapter.getData().get(0).getNickname());
    }
}
