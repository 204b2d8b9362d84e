// Stand-in for the ShanYan one-key sign-in SDK's auth-page look (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig and
// its Builder). The stand-in draws no page: the Builder records each setting by name, and OneKeyLoginManager uses
// the custom views and the agreement checkbox's starting state. Only the setters the app calls.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShanYanUIConfig {

    /** A view added to the auth page, with the callback for a click on the view itself (may be null). */
    public static final class CustomView {
        public final View view;
        public final ShanYanCustomInterface listener;

        CustomView(View view, ShanYanCustomInterface listener) {
            this.view = view;
            this.listener = listener;
        }
    }

    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    private ShanYanUIConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new HashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** A recorded setting, keyed by the setter's name without "set" (e.g. "LogBtnText"); null when not set. */
    public Object get(String name) {
        return settings.get(name);
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    /** Whether the agreement checkbox starts checked (setPrivacyState; unchecked by default). */
    public boolean isPrivacyState() {
        return Boolean.TRUE.equals(settings.get("PrivacyState"));
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavColor(int color) { return put("NavColor", color); }
        public Builder setNavText(String text) { return put("NavText", text); }
        public Builder setNavReturnImgHidden(boolean hidden) { return put("NavReturnImgHidden", hidden); }
        public Builder setAuthNavHidden(boolean hidden) { return put("AuthNavHidden", hidden); }
        public Builder setLightColor(boolean light) { return put("LightColor", light); }
        public Builder setFullScreen(boolean fullScreen) { return put("FullScreen", fullScreen); }
        public Builder setAuthBGImgPath(Drawable background) { return put("AuthBGImgPath", background); }
        public Builder setAuthBgVideoPath(String uri) { return put("AuthBgVideoPath", uri); }

        public Builder setLogoHidden(boolean hidden) { return put("LogoHidden", hidden); }
        public Builder setLogoImgPath(Drawable logo) { return put("LogoImgPath", logo); }
        public Builder setLogoWidth(int dp) { return put("LogoWidth", dp); }
        public Builder setLogoHeight(int dp) { return put("LogoHeight", dp); }
        public Builder setLogoOffsetY(int dp) { return put("LogoOffsetY", dp); }
        public Builder setLogoOffsetBottomY(int dp) { return put("LogoOffsetBottomY", dp); }

        public Builder setNumberColor(int color) { return put("NumberColor", color); }
        public Builder setNumberSize(int sp) { return put("NumberSize", sp); }
        public Builder setNumberBold(boolean bold) { return put("NumberBold", bold); }
        public Builder setNumFieldHeight(int dp) { return put("NumFieldHeight", dp); }
        public Builder setNumFieldOffsetBottomY(int dp) { return put("NumFieldOffsetBottomY", dp); }

        public Builder setLogBtnText(String text) { return put("LogBtnText", text); }
        public Builder setLogBtnImgPath(Drawable background) { return put("LogBtnImgPath", background); }
        public Builder setLogBtnWidth(int dp) { return put("LogBtnWidth", dp); }
        public Builder setLogBtnHeight(int dp) { return put("LogBtnHeight", dp); }
        public Builder setLogBtnOffsetBottomY(int dp) { return put("LogBtnOffsetBottomY", dp); }

        public Builder setSloganHidden(boolean hidden) { return put("SloganHidden", hidden); }

        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("AppPrivacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("AppPrivacyColor", new int[]{baseColor, linkColor}); }
        public Builder setPrivacyText(String t1, String t2, String t3, String t4, String t5) {
            return put("PrivacyText", new String[]{t1, t2, t3, t4, t5});
        }
        public Builder setPrivacyOffsetBottomY(int dp) { return put("PrivacyOffsetBottomY", dp); }
        public Builder setPrivacyState(boolean checked) { return put("PrivacyState", checked); }
        public Builder setCheckBoxWH(int widthDp, int heightDp) { return put("CheckBoxWH", new int[]{widthDp, heightDp}); }
        public Builder setCheckedImgPath(Drawable checked) { return put("CheckedImgPath", checked); }
        public Builder setUncheckedImgPath(Drawable unchecked) { return put("UncheckedImgPath", unchecked); }

        /** Adds a view to the page. The two flags (the app passes false) change nothing in the stand-in. */
        public Builder addCustomView(View view, boolean flag1, boolean flag2, ShanYanCustomInterface listener) {
            customViews.add(new CustomView(view, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
