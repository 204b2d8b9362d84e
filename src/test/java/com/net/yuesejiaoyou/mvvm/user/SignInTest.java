/*
 * Covers the app's sign-in paths under Robolectric against the test base's backend. These run from
 * the consent flow that the splash screen starts for a result, through code, password, one-key and
 * third-party login, to password reset and phone binding. Screens are driven through their
 * data-binding objects, fetched with the unchecked binding helper, and outcomes are read back from
 * the backend's accounts, SMS codes and stored objects or from UserManager. Flows that need an SMS
 * code first wait until the backend has issued one and then type exactly that code. Where a second
 * tap follows within 600 ms, the test sleeps first so that the app's tap guard does not swallow
 * it.
 */
package com.net.yuesejiaoyou.mvvm.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.databinding.ActivityBindPhoneMmvmBinding;
import com.net.yuesejiaoyou.databinding.ActivityModifyPwdBinding;
import com.net.yuesejiaoyou.databinding.ActivityPhoneLoginBinding;
import com.net.yuesejiaoyou.databinding.ActivityPrivateBinding;
import com.net.yuesejiaoyou.databinding.ActivityPwdLoginBinding;
import com.net.yuesejiaoyou.databinding.ActivityRegisterBinding;
import com.net.yuesejiaoyou.mvvm.base.BaseActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.main.view.SplashActivity;
import com.net.yuesejiaoyou.mvvm.user.bean.ThreeLoginMsg;
import com.net.yuesejiaoyou.mvvm.user.view.BindPhoneActivity;
import com.net.yuesejiaoyou.mvvm.user.view.ModifyPwdActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PhoneLoginActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PrivateActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PwdLoginActivity;
import com.net.yuesejiaoyou.mvvm.user.view.RegisterActivity;
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import backend.LocalBackend;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in jobs, from the launcher on. */
public class SignInTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static <T> T binding(Activity activity) {
        // Each screen here extends BaseActivity; the binding is cast to whatever type the caller
        // assigns it to, so a wrong type fails with ClassCastException only at that assignment.
        return (T) ((BaseActivity<?>) activity).getBinding();
    }

    /** First start: the consent screen; accepting needs the box, then sign-in continues. */
    @Test
    public void firstStartAsksConsentThenSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the consent screen for a result, so its intent comes from the shadow's
        // started-for-result queue and is later handed back through receiveResult.
        Intent consent = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(PrivateActivity.class.getName(), consent.getComponent().getClassName());
        PrivateActivity privacy = launch(PrivateActivity.class, consent);
        ActivityPrivateBinding b = binding(privacy);
        // With the box unticked, the confirm tap only shows the toast and sets no result.
        b.tvQd.performClick();
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        b.checkbox.setChecked(true);
        b.tvQd.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
        // Robolectric does not pass the result back by itself; receiveResult delivers it to the
        // splash's onActivityResult, which then continues the sign-in.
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
        // Whatever result code the closed consent screen set is passed back unchanged, and the
        // splash must finish on it.
        shadowOf(splash).receiveResult(consent, shadowOf(privacy).getResultCode(), null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheWebPage() {
        // Built directly, without the splash, because only the link's intent is checked.
        PrivateActivity privacy = Robolectric.buildActivity(PrivateActivity.class).setup().get();
        ActivityPrivateBinding b = binding(privacy);
        b.xieyi.performClick();
        Intent web = shadowOf(privacy).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals("http://www.site.example/yhxy/index.html", web.getStringExtra("url"));
    }

    /**
     * One-key sign-in: the backend creates the user, who has no nickname yet, completes the profile (nickname,
     * gender from the sheet, avatar uploaded to the object store after the dialog and sheet for it show) and lands
     * on the home screen.
     */
    @Test
    public void oneKeySignInThenCompleteProfile() throws Exception {
        UserManager.setLogined();
        // A SIM number set here lets the one-key page open, unlike the first test, where no number
        // is set and the phone sign-in screen follows instead.
        OneKeyLoginManager.getInstance().setSimPhoneNumber("13900000001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The auth page opens asynchronously, so the test waits for it before ticking privacy and
        // pressing login.
        waitFor(() -> OneKeyLoginManager.getInstance().isAuthPageOpen());
        OneKeyLoginManager.getInstance().setPrivacyChecked(true);
        assertTrue(OneKeyLoginManager.getInstance().performLoginClick());
        RegisterActivity register = launch(RegisterActivity.class, waitForStart(RegisterActivity.class));
        // The token the app stored must be the one the backend issued to the account it created
        // for this number.
        assertEquals(UserManager.getToken(), backend.user("13900000001").token);

        ActivityRegisterBinding b = binding(register);
        b.tvNick.setText("小新");
        b.tvGender.performClick();
        shown("女").performClick();
        assertEquals("女", b.tvGender.getText().toString());
        b.tvCommit.performClick(); // no avatar yet: the dialog offers a random one or the picture sheet
        shown("设置头像").performClick();
        // Only checks that the picture sheet shows 相册; the sheet is dismissed without a pick,
        // since the image path is set directly below.
        shown("相册");
        ShadowDialog.getLatestDialog().dismiss();
        File avatar = File.createTempFile("avatar", ".png");
        // A few bytes are enough: only their exact copy in the object store is checked, not a
        // decoded image.
        Files.write(avatar.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        register.viewModel.setImagePath(avatar.getPath()); // what the picture picker hands back
        Thread.sleep(700); // taps within 600 ms count once
        b.tvCommit.performClick();
        // Committing uploads the avatar and saves the profile; the home screen starting marks the
        // end of both.
        waitForStart(MainActivity.class);
        LocalBackend.Account user = backend.user("13900000001");
        assertEquals("小新", user.nickname);
        assertEquals("女", user.gender);
        // The object key is whatever follows the bucket name and its slash in the photo URL: for
        // ".../app-bucket/avatar/a.png" the index lands after "app-bucket", the +1 skips the
        // slash, and the key is "avatar/a.png".
        String key = user.photo.substring(user.photo.indexOf(LocalBackend.BUCKET) + LocalBackend.BUCKET.length() + 1);
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), backend.object(LocalBackend.BUCKET, key));
    }

    /** The clickable view showing this text in the latest dialog, which must be laid out with a width. */
    private static View shown(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the target, ignoring case, so
        // removeIf keeps only exact matches; the poll repeats until the latest dialog holds one.
        waitFor(() -> {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(v -> !text.equals(((TextView) v).getText().toString()));
            return !found.isEmpty();
        });
        View v = found.get(0);
        // A matched view with zero width has not been laid out, so tapping it would prove nothing
        // about what the user sees.
        assertTrue(text + " is not shown", v.getWidth() > 0);
        while (!v.isClickable()) v = (View) v.getParent();
        return v;
    }

    /** SMS code sign-in: a wrong code shows the server's message, the right one signs in. */
    @Test
    public void smsCodeSignIn() throws Exception {
        backend.addUser("13900000002", "pw123456", "小红");
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ActivityPhoneLoginBinding b = binding(login);
        // The agreement box must be ticked, as in every sign-in screen test here, before any
        // request is made.
        b.checkbox.setChecked(true);
        b.phone.setText("13900000002");
        b.getCode.performClick();
        // The backend keeps each phone's last issued code; once one appears, the code request has
        // reached the server.
        waitFor(() -> backend.lastSmsCode("13900000002") != null);
        // Types a code sure to differ from the issued one: 000000, or 111111 if 000000 happens to
        // be the issued code.
        b.pwd.setText("000000".equals(backend.lastSmsCode("13900000002")) ? "111111" : "000000");
        b.login.performClick();
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A wrong attempt leaves the issued code valid, so that same code is typed next.
        b.pwd.setText(backend.lastSmsCode("13900000002"));
        Thread.sleep(700); // taps within 600 ms count once
        b.login.performClick();
        waitForStart(MainActivity.class);
        // The nickname comes from the account made by addUser, showing that the existing user was
        // signed in rather than a new one registered.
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
        assertSentOverHttps("/userext/login");
    }

    @Test
    public void passwordReset() throws Exception {
        backend.addUser("13900000005", "old12345", "小王");
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        ActivityModifyPwdBinding b = binding(screen);
        b.phone.setText("13900000005");
        b.getCode.performClick();
        waitFor(() -> backend.lastSmsCode("13900000005") != null);
        b.code.setText(backend.lastSmsCode("13900000005"));
        b.pwd.setText("new12345");
        b.pwd2.setText("new12345");
        b.login.performClick();
        // The reset screen finishes after a successful change; the backend's stored password must
        // then be the new one.
        waitFor(screen::isFinishing);
        assertEquals("new12345", backend.user("13900000005").pass);
    }

    @Test
    public void bindPhone() throws Exception {
        backend.addUser("13900000006", "pw123456", "小赵");
        // Binding needs a signed-in user, so the stored user JSON, token included, comes from a
        // direct server login.
        UserManager.setUser(serverLogin("13900000006", "pw123456"));
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ActivityBindPhoneMmvmBinding b = binding(screen);
        // A number other than the account's own is bound.
        b.phone.setText("13900000007");
        b.getCode.performClick();
        waitFor(() -> backend.lastSmsCode("13900000007") != null);
        b.pwd.setText(backend.lastSmsCode("13900000007"));
        b.login.performClick();
        waitForStart(MainActivity.class);
        assertEquals("13900000007", UserManager.getUser().getPhonenum());
        // The new number now belongs to the same account, so looking it up gives the original
        // nickname.
        assertEquals("小赵", backend.user("13900000007").nickname);
    }

    /** WeChat sign-in of a new WeChat user goes on to the profile screen with the WeChat name. */
    @Test
    public void weChatSignIn() {
        Map<String, String> account = new HashMap<>();
        account.put("uid", "wx-open-1");
        account.put("unionid", "wx-union-1");
        account.put("name", "微信用户");
        account.put("gender", "女");
        account.put("iconurl", "http://example.invalid/head.png");
        // The map is the account data that the WeChat login will hand to the app: ids, name,
        // gender and avatar URL.
        UMShareAPI.setInstalledAccount(SHARE_MEDIA.WEIXIN, account);
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ActivityPhoneLoginBinding b = binding(login);
        b.checkbox.setChecked(true);
        b.weixin.performClick();
        Intent register = waitForStart(RegisterActivity.class);
        ThreeLoginMsg three = register.getParcelableExtra("three");
        // The profile screen receives the WeChat name in the "three" extra, to fill the profile
        // with.
        assertEquals("微信用户", three.getName());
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

        // A fresh splash with the stored session skips sign-in; the home screen's intent is kept
        // so it can be relaunched below.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = waitForStart(MainActivity.class);
        serverLogin("13900000004", "pw123456"); // signing in elsewhere ends this session
        // The relaunched home screen calls the server with the old token, which the second login
        // has replaced, so the app sends the user back to the splash.
        launch(MainActivity.class, main);
        waitForStart(SplashActivity.class);
        assertEquals("", UserManager.getToken());
    }
}
