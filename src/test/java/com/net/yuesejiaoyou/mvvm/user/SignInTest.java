package com.net.yuesejiaoyou.mvvm.user;

import android.app.Activity;
import android.content.Intent;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.databinding.ActivityPhoneLoginBinding;
import com.net.yuesejiaoyou.databinding.ActivityPrivateBinding;
import com.net.yuesejiaoyou.databinding.ActivityPwdLoginBinding;
import com.net.yuesejiaoyou.mvvm.base.BaseActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.main.view.SplashActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PhoneLoginActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PrivateActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PwdLoginActivity;
import com.net.yuesejiaoyou.mvvm.user.view.RegisterActivity;
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in jobs, from the launcher on. */
public class SignInTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static <T> T binding(Activity activity) {
        return (T) ((BaseActivity<?>) activity).getBinding();
    }

    /** First start: the consent screen; accepting needs the box, then sign-in continues. */
    @Test
    public void firstStartAsksConsentThenSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent consent = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(PrivateActivity.class.getName(), consent.getComponent().getClassName());
        PrivateActivity privacy = launch(PrivateActivity.class, consent);
        ActivityPrivateBinding b = binding(privacy);
        b.tvQd.performClick();
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        b.checkbox.setChecked(true);
        b.tvQd.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
        shadowOf(splash).receiveResult(consent, Activity.RESULT_OK, null);
        // no SIM: the one-key page can't open, so the phone sign-in screen follows
        waitForStart(PhoneLoginActivity.class);
    }

    @Test
    public void decliningConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent consent = shadowOf(splash).getNextStartedActivityForResult().intent;
        PrivateActivity privacy = launch(PrivateActivity.class, consent);
        ActivityPrivateBinding b = binding(privacy);
        b.tvClose.performClick();
        assertTrue(privacy.isFinishing());
        shadowOf(splash).receiveResult(consent, shadowOf(privacy).getResultCode(), null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheWebPage() {
        PrivateActivity privacy = Robolectric.buildActivity(PrivateActivity.class).setup().get();
        ActivityPrivateBinding b = binding(privacy);
        b.xieyi.performClick();
        Intent web = shadowOf(privacy).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals("http://www.site.example/yhxy/index.html", web.getStringExtra("url"));
    }

    /** One-key sign-in: the backend creates the user, who has no nickname yet and completes the profile. */
    @Test
    public void oneKeySignInCreatesUserAndAsksForProfile() {
        UserManager.setLogined();
        OneKeyLoginManager.getInstance().setSimPhoneNumber("13900000001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> OneKeyLoginManager.getInstance().isAuthPageOpen());
        OneKeyLoginManager.getInstance().setPrivacyChecked(true);
        assertTrue(OneKeyLoginManager.getInstance().performLoginClick());
        waitForStart(RegisterActivity.class);
        assertEquals(UserManager.getToken(), backend.user("13900000001").token);
    }

    /** SMS code sign-in: a wrong code shows the server's message, the right one signs in. */
    @Test
    public void smsCodeSignIn() {
        backend.addUser("13900000002", "pw123456", "小红");
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ActivityPhoneLoginBinding b = binding(login);
        b.checkbox.setChecked(true);
        b.phone.setText("13900000002");
        b.getCode.performClick();
        waitFor(() -> backend.lastSmsCode("13900000002") != null);
        b.pwd.setText("000000".equals(backend.lastSmsCode("13900000002")) ? "111111" : "000000");
        b.login.performClick();
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        b.pwd.setText(backend.lastSmsCode("13900000002"));
        b.login.performClick();
        waitForStart(MainActivity.class);
        assertEquals("小红", UserManager.getUser().getNickname());
    }

    @Test
    public void passwordSignIn() {
        backend.addUser("13900000003", "pw123456", "小刚");
        PwdLoginActivity login = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        ActivityPwdLoginBinding b = binding(login);
        b.checkbox.setChecked(true);
        b.phone.setText("13900000003");
        b.pwd.setText("pw123456");
        b.login.performClick();
        waitForStart(MainActivity.class);
        assertEquals(backend.user("13900000003").token, UserManager.getToken());
    }

    /** A later start with a stored session goes straight to the home screen; a 401 there sends the user back. */
    @Test
    public void storedSessionStartsAtHomeAndExpiredOneSignsOut() throws Exception {
        backend.addUser("13900000004", "pw123456", "小李");
        PwdLoginActivity login = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        ActivityPwdLoginBinding b = binding(login);
        b.checkbox.setChecked(true);
        b.phone.setText("13900000004");
        b.pwd.setText("pw123456");
        b.login.performClick();
        waitForStart(MainActivity.class);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = waitForStart(MainActivity.class);
        serverLogin("13900000004", "pw123456"); // signing in elsewhere ends this session
        launch(MainActivity.class, main);
        waitForStart(SplashActivity.class);
        assertEquals("", UserManager.getToken());
    }
}
