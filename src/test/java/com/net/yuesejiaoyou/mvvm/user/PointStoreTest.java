package com.net.yuesejiaoyou.mvvm.user;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.databinding.ActivityPointStoreBinding;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.user.view.PointStoreActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Point store: points buy a VIP card; the server takes the points and the user becomes VIP. */
public class PointStoreTest extends AppTestBase {

    @Test
    public void pointsBuyVipCard() throws Exception {
        backend.addUser("13900000041", "pw123456", "小赵").score = 5000;
        String json = serverLogin("13900000041", "pw123456");
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        PointStoreActivity store = Robolectric.buildActivity(PointStoreActivity.class).setup().get();
        ActivityPointStoreBinding b = (ActivityPointStoreBinding) store.getBinding();
        waitFor(() -> "5000".contentEquals(b.points.getText()) && b.recyclerView.getAdapter().getItemCount() == 3);
        assertFalse(UserManager.getIsVip());
        RecyclerView list = b.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2000".contentEquals(b.points.getText()) && UserManager.getIsVip());
        assertEquals(2000, backend.user("13900000041").score);
    }
}
