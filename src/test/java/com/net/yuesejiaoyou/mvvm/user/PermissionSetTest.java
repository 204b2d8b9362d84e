/*
 * Builds PermissionSetActivity directly and checks that tapping item1 starts the system
 * application-details settings page for this app's own package.
 */
package com.net.yuesejiaoyou.mvvm.user;

import android.content.Intent;
import android.provider.Settings;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.mvvm.user.view.PermissionSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Permission settings: an item opens the system page of this app's permissions. */
public class PermissionSetTest extends AppTestBase {

    @Test
    public void itemOpensAppPermissionPage() {
        PermissionSetActivity set = Robolectric.buildActivity(PermissionSetActivity.class).setup().get();
        set.findViewById(R.id.item1).performClick();
        Intent page = shadowOf(set).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        // The data must be the package URI of the app itself, so the settings page opens for this
        // app and not another.
        assertEquals("package:" + set.getPackageName(), page.getDataString());
    }
}
