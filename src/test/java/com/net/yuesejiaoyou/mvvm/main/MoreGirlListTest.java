/*
 * Hosts MoreGirlFragment.newInstance(1) in a bare FragmentActivity instead of the main screen,
 * with two anchors and one non-anchor in the backend, and expects the list to hold only the two
 * anchors with the one added later first.
 */
package com.net.yuesejiaoyou.mvvm.main;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.mvvm.main.adapter.MoreGirlAdapter;
import com.net.yuesejiaoyou.mvvm.main.view.MoreGirlFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** A home list tab shows the anchors the server lists. */
public class MoreGirlListTest extends AppTestBase {

    @Test
    public void listShowsAnchors() {
        backend.addUser("13900000021", "pw123456", "主播甲").isV = 1;
        backend.addUser("13900000022", "pw123456", "观众");
        backend.addUser("13900000023", "pw123456", "主播乙").isV = 1;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreGirlFragment fragment = MoreGirlFragment.newInstance(1);
        // commitNow attaches the fragment at once, so its view exists for requireView on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        MoreGirlAdapter adapter = (MoreGirlAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("主播乙", adapter.getData().get(0).getNickname());
    }
}
