// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager), which asks the carrier
// for the device's own phone number. A plain stand-in: no carrier, no page on screen. Only the members the app calls.
//
// Test-facing members (the app never calls them):
//   setSimPhoneNumber(String)    the number of the SIM card in the device; null (default: Robolectric has no SIM)
//                                makes getPhoneInfo and openLoginAuth fail. Kept in a static field.
//   isAuthPageOpen()             whether openLoginAuth opened the auth page and nothing has closed it.
//   setPrivacyChecked(boolean)   the user ticks/unticks the agreement box: reports ActionListener type 2, code 1/0.
//   performLoginClick()          the user presses the page's login button: with the box ticked, the login listener
//                                gets 1000 and {"token":"<SIM number>"}; returns false when nothing was sent.
//   performCustomViewClick(id)   the user taps the view with this id inside a custom view of the UI config (the app
//                                sets its WeChat/QQ/password click listeners there); returns false when not found.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    /** Success code of every callback, the code the app checks. */
    public static final int CODE_SUCCESS = 1000;
    /** Failure code: not initialised, or no SIM number to offer. */
    public static final int CODE_FAILURE = 1023;
    /** ActionListener type of the agreement checkbox. */
    public static final int ACTION_PRIVACY_CHECKBOX = 2;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static String simPhoneNumber;

    private Context context;
    private ShanYanUIConfig uiConfig;
    private ActionListener actionListener;
    private OneKeyLoginListener loginListener;
    private boolean finishOnLogin;
    private boolean authPageOpen;
    private boolean privacyChecked;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Test-facing: the device's SIM number, or null for none. */
    public void setSimPhoneNumber(String number) {
        simPhoneNumber = number;
    }

    /**
     * The appId is ignored and success is reported at once, before this method returns, whatever
     * id is given, while the SDK's init reports its result asynchronously and can fail.
     */
    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        listener.getInitStatus(CODE_SUCCESS, "init ok");
    }

    /**
     * Ignored in this stub, while the SDK's setDebug turns its debug logging on or off.
     */
    public void setDebug(boolean debug) {
    }

    /**
     * Answers at once from the static SIM number, with no network call, while the SDK pre-fetches
     * the number from the carrier over mobile data and replies asynchronously.
     */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (context == null) {
            listener.getPhoneInfoStatus(CODE_FAILURE, "not initialised");
        } else if (TextUtils.isEmpty(simPhoneNumber)) {
            listener.getPhoneInfoStatus(CODE_FAILURE, "no SIM card number");
        } else {
            listener.getPhoneInfoStatus(CODE_SUCCESS, "pre-fetch ok");
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        uiConfig = config;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /** Opens the auth page when there is a SIM number; finishOnLogin closes it after a login click. */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (context == null || TextUtils.isEmpty(simPhoneNumber)) {
            openListener.getOpenLoginAuthStatus(CODE_FAILURE, context == null ? "not initialised" : "no SIM card number");
            return;
        }
        this.finishOnLogin = finishOnLogin;
        this.loginListener = loginListener;
        privacyChecked = uiConfig != null && uiConfig.isPrivacyState();
        authPageOpen = true;
        openListener.getOpenLoginAuthStatus(CODE_SUCCESS, "auth page shown");
    }

    public void finishAuthActivity() {
        authPageOpen = false;
        loginListener = null;
    }

    /** Test-facing. */
    public boolean isAuthPageOpen() {
        return authPageOpen;
    }

    /** Test-facing: the user ticks or unticks the agreement box on the auth page. */
    public void setPrivacyChecked(boolean checked) {
        privacyChecked = checked;
        if (actionListener != null) {
            actionListener.ActionListner(ACTION_PRIVACY_CHECKBOX, checked ? 1 : 0, "");
        }
    }

    /** Test-facing: the user presses the login button. Nothing happens while the agreement box is unticked. */
    public boolean performLoginClick() {
        if (!authPageOpen || !privacyChecked) {
            return false;
        }
        OneKeyLoginListener listener = loginListener;
        String result;
        try {
            result = new JSONObject().put("token", simPhoneNumber).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (finishOnLogin) {
            finishAuthActivity();
        }
        listener.getOneKeyLoginStatus(CODE_SUCCESS, result);
        return true;
    }

    /** Test-facing: the user taps the view with this id inside one of the config's custom views. */
    public boolean performCustomViewClick(int viewId) {
        if (!authPageOpen || uiConfig == null) {
            return false;
        }
        for (ShanYanUIConfig.CustomView custom : uiConfig.getCustomViews()) {
            View view = custom.view.findViewById(viewId);
            if (view != null) {
                if (view == custom.view && custom.listener != null) {
                    custom.listener.onClick(view.getContext(), view);
                }
                view.performClick();
                return true;
            }
        }
        return false;
    }
}
