package com.net.yuesejiaoyou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.luck.picture.lib.utils.DoubleUtils;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.main.view.SplashActivity;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zenrovo.mt.utils.MtJsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.rong.calllib.RongCallClient;
import io.rong.imlib.RongIMClient;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

import org.json.JSONObject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app (its manifest's Application) against a fresh local backend. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected LocalBackend backend;
    /** Rx tasks (a request and its answer) scheduled in this test and not yet run through. */
    protected final AtomicInteger rxTasks = new AtomicInteger();
    /** The app's requests to its servers (203.0.113.x) as it addresses them, before its client sends them to the backend. */
    private final List<HttpUrl> appRequests = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() throws Exception {
        RxJavaPlugins.setScheduleHandler(task -> {
            rxTasks.incrementAndGet();
            AtomicBoolean ran = new AtomicBoolean(); // a periodic task runs again
            return () -> {
                try {
                    task.run();
                } finally {
                    if (ran.compareAndSet(false, true)) rxTasks.decrementAndGet();
                }
            };
        });
        // the view-model factory keeps the Application of the JVM's first test; view models would use its preferences
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        // the picture picker's double-tap guard keeps the last test's clock, which starts again at each test (near 0, where
        // a device's uptime is large: the first tap must count however little clock time the test has used)
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, -600_000L);
        backend = new LocalBackend();
        System.setProperty(YhApplication.BACKEND_PROPERTY, backend.start());
        OkHttpClient.Builder client = RxHttpPlugins.getOkHttpClient().newBuilder();
        client.interceptors().add(0, chain -> {
            if (chain.request().url().host().startsWith("203.0.113.")) appRequests.add(chain.request().url());
            return chain.proceed(chain.request());
        });
        RxHttpPlugins.init(client.build());
        OkHttpUtils.initClient(RxHttpPlugins.getOkHttpClient());
        // Android creates the manifest's content providers as the process starts; Robolectric does not.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.net.yuesejiaoyou.com.liulishuo.okdownload");
    }

    /** The app keeps its session and the stand-ins their device state in statics, which outlive a test. */
    @After
    public void stopBackend() {
        // Answers on their way would reach the screens after they are gone, or the next test's main thread.
        waitUpTo(3_000, () -> rxTasks.get() <= 0 && RxHttpPlugins.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // A device destroys the screens of an ended session; their timers (a call's charge clock) would act in the next test.
        for (ActivityController<?> c : launched) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        launched.clear();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the layout passes the teardown asked for
        } catch (RuntimeException ignored) {
        }
        UserManager.setToken("");
        UserManager.setUser("");
        OneKeyLoginManager.getInstance().setSimPhoneNumber(null);
        UMShareAPI.clearInstalledAccounts();
        shadowOf(Looper.getMainLooper()).idle(); // lets the static live data (UserManager.userObserver) deliver its last post
        RongIMClient.getInstance().resetService();
        RongCallClient.getInstance().resetService();
        YhApplication.isCalling = false;
        RxJavaPlugins.reset();
        clearStatic(OkDownload.class, "singleton");
        clearStatic(MtJsonParser.class, "instance");
        backend.stop();
        System.clearProperty(YhApplication.BACKEND_PROPERTY);
    }

    /** Drops a singleton that keeps this test's context or folders (a device starts a new process). */
    private static void clearStatic(Class<?> cls, String field) {
        try {
            Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in at the backend directly (as another device would); answers the user JSON. */
    protected String serverLogin(String phone, String pass) throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl() + "/yuese-appserver-new/userext/login")
                .post(RequestBody.create(MediaType.get("application/json"),
                        "{\"account\":\"" + phone + "\",\"pass\":\"" + pass + "\"}"))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getJSONObject("data").toString();
        }
    }

    /** Signs this user (password pw123456) in as a stored session and starts the app from the launcher to the home screen. */
    protected MainActivity startSignedIn(String phone) throws Exception {
        String json = serverLogin(phone, "pw123456");
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        return launch(MainActivity.class, waitForStart(MainActivity.class));
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads). The looper's clock moves
     * with the time waited, as a device's does, so animations that end a refresh or a removal finish meanwhile.
     */
    protected static void waitFor(BooleanSupplier condition) {
        assertTrue("timed out", waitUpTo(10_000, condition));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper as waitFor does, for at most this long; answers whether the condition came to hold. */
    private static boolean waitUpTo(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    /** Asserts that the app sent a request to this path of its servers, and each one over HTTPS. */
    protected void assertSentOverHttps(String path) {
        assertTrue("not sent: " + path, appRequests.stream().anyMatch(url -> url.encodedPath().endsWith(path)));
        assertTrue("sent in clear: " + path, appRequests.stream().filter(url -> url.encodedPath().endsWith(path)).allMatch(HttpUrl::isHttps));
    }

    /** Waits for the next activity the app starts, and returns its intent. */
    protected static Intent waitForStart(Class<? extends Activity> cls) {
        ShadowApplication app = shadowOf(YhApplication.getApplication());
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = app.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Asserts that each view is on screen with a size, and that none of them covers another, so a user can read and tap them. */
    protected static void assertReadable(View... views) {
        Rect[] at = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            at[i] = new Rect();
            assertTrue("not on screen: " + views[i], views[i].isShown() && views[i].getGlobalVisibleRect(at[i]));
            for (int j = 0; j < i; j++) assertFalse("overlap: " + views[i] + " " + views[j], Rect.intersects(at[i], at[j]));
        }
    }

    /** Launches the activity the way the app started it. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return start(cls, intent).get();
    }

    /** As launch, answering the screen's controller (to recreate it as the system does on rotation). */
    protected static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        launched.add(c);
        return c.setup();
    }

    private static final List<ActivityController<?>> launched = new ArrayList<>();
}
