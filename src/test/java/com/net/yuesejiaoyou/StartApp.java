/*
 * Runs the app under Robolectric the way a tap on its launcher icon would. It can first seed and
 * sign in a user, then it resolves the launcher activity and builds each activity the previous one
 * started, draining the main looper between hops. The last activity reached is printed, and its
 * decor view is drawn into a PNG file. The app's state is shared through its application object
 * and UserManager, so signIn must run before the first activity is built.
 */
package com.net.yuesejiaoyou;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;


import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): boots the app from its launcher intent against the local backend, follows the
 * screens it opens, prints the one it reaches and saves a screenshot. -Dstart.signedIn=true starts with a signed-in
 * user; -Dstart.screenshot=FILE names the picture (default target/start.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.signedIn")) signIn();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(YhApplication.getApplication().getPackageName());
        // found.get(0) needs the package to declare at least one launcher activity; with none, the
        // list is empty and get(0) throws.
        List<ResolveInfo> found = YhApplication.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        Intent intent = launcher.setClassName(launcher.getPackage(), found.get(0).activityInfo.name);
        Activity activity = null;
        // At most five hops are followed, so a screen that keeps restarting itself, or two screens
        // starting each other, stops after the fifth. The loop also ends as soon as a screen
        // starts nothing.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            // Fifty rounds of idling with 20 ms sleeps give about a second of wall time for
            // background replies posted to the main thread to land before the next started
            // activity is read.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            intent = shadowOf(YhApplication.getApplication()).getNextStartedActivity();
        }
        System.out.println("Reached: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of 0, so a dimension that has not been
        // laid out is raised to 1; a window with no size at all gives a 1x1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("start.screenshot", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    /** A user with a profile has signed in; the app keeps the session as after its own sign-in. */
    private void signIn() throws Exception {
        backend.addUser("13800000001", "secret1", "小明");
        UserManager.setUser(serverLogin("13800000001", "secret1"));
    }
}
