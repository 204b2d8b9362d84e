/*
 * Builds full-screen layouts for the ShanYan SDK one-key phone-number login page, adding custom
 * views that offer WeChat, QQ, phone-number or password login. Each public builder takes the
 * SplashActivity, inflates a layout, and wires click handlers. Those handlers either call back
 * into that activity (its authListener, loginQQ) or start other activities, and the builder
 * returns a built ShanYanUIConfig. The static isCheck flag is shared state: getUiConfig registers
 * an SDK action listener that writes it, and that config's WeChat and QQ buttons read it before
 * starting third-party login. The two agreement helpers open the same URLs that the configs pass
 * to the SDK's privacy text.
 */
package com.net.yuesejiaoyou.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.allen.library.shape.ShapeTextView;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.google.android.flexbox.FlexboxLayout;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.main.view.SplashActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PhoneLoginActivity;
import com.net.yuesejiaoyou.mvvm.user.view.u.InputPhoneActivity;
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils;
import com.net.yuesejiaoyou.mvvm.util.Tools;
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShanYanUtil {

    // 授权页协议勾选框的当前状态
    private static boolean isCheck;

    /**
     * Variant with a 400 dp bottom panel that holds the agreement links and the WeChat and phone
     * buttons, while the SDK's own nav bar, logo and slogan are hidden. Unlike getUiConfig, its
     * WeChat button does not check isCheck before starting login.
     */
    public ShanYanUIConfig getBeiWoUiConfig(SplashActivity context) {
        RelativeLayout customView1 = (RelativeLayout) View.inflate(context, R.layout.beiwo_start_bottom, null);

        // Full width and a fixed height, aligned to the parent's bottom, so the panel covers the
        // lower 400 dp of the full-screen page.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(400));
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        customView1.setLayoutParams(layoutParams2);

        View xieyi = customView1.findViewById(R.id.xieyi);
        View xieyi2 = customView1.findViewById(R.id.tv_xieyi2);
        xieyi.setOnClickListener(v -> xieyiClick(context));
        xieyi2.setOnClickListener(v -> xieyi2Click(context));
        // Defaults to true. For a logged-out user it takes the SplashActivity LiveData value, but
        // only when both the holder and its value are non-null, so a missing value keeps the
        // default true.
        boolean isCheckedbox = true;
        if (!UserManager.getIsLogined()) {
            if (SplashActivity.isPriceChecked != null && SplashActivity.isPriceChecked.getValue() != null) {
                isCheckedbox = SplashActivity.isPriceChecked.getValue();
            }
        }
        ShapeTextView weChat = customView1.findViewById(R.id.wechat);
        ShapeTextView phone = customView1.findViewById(R.id.phone);
        UMShareAPI shareAPI = UMShareAPI.get(context);
        weChat.setOnClickListener(v -> {
            // WeChat login starts only when the WeChat app is installed, and the authorization
            // result goes to the activity's authListener. Otherwise the user just sees an error
            // toast.
            if (shareAPI.isInstall(context, SHARE_MEDIA.WEIXIN)) {
                shareAPI.getPlatformInfo(context, SHARE_MEDIA.WEIXIN, context.authListener);
            } else {
                MyToastUtils.showErr("未安装微信");
            }
        });
        // Opens phone-number entry on top of the splash activity without finishing it.
        phone.setOnClickListener(v -> context.startActivity(new Intent(context, InputPhoneActivity.class)));

        // The number field sits 266 above the bottom and the login button sits 205 above it, so
        // the number appears just over the button. The negative privacy offset pushes the
        // agreement line lower still.
        return new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                .setLightColor(true)
                .setLogoHidden(true)//是否隐藏logo
                .setNumberColor(Color.parseColor("#FFF2254C"))// 手机号码字体颜色
                .setNumFieldOffsetBottomY(266)
                .setNumberSize(24) //设置手机号码字体大小
                .setNumberBold(true)
                .setNumFieldHeight(50)
                .setAuthBGImgPath(context.getResources().getDrawable(R.drawable.shanyan_demo_auth_no_bg))
                .setLogBtnText("本机号码一键登录")//设置登录按钮文字
                .setLogBtnImgPath(context.getResources().getDrawable(R.drawable.beibo_start_btn_bg))//设置登录按钮背景
                .setLogBtnOffsetBottomY(205)
                .setLogBtnWidth(290)
                .setLogBtnHeight(54)
                .setAppPrivacyOne("用户协议", "http://www.agreement.example/yhxy/index.html")//设置第一条协议名字和地址
                .setAppPrivacyTwo("隐私政策", "http://www.agreement.example/yinsi/index.html")//设置第二条协议名字和地址
                .setAppPrivacyColor(0xFFBBBBBB, 0xFFEE82EE)
                .setPrivacyText("请阅读并勾选",
                        "及",
                        "和",
                        "",
                        "并授权获取本机号码")
                .setPrivacyOffsetBottomY(-40)
                .setSloganHidden(true)
                .setPrivacyState(false)
                .addCustomView(customView1, false, false, null)
                .setFullScreen(true)
                .build();
    }


    /**
     * Variant that plays a background video and shows a logo, with WeChat, QQ and password icons
     * in a FlexboxLayout placed above the SDK login button.
     */
    public ShanYanUIConfig getUiConfig(SplashActivity context) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0, 0, 0, com.net.yuesejiaoyou.utils.Tools.dp2px(context, 30));

        FlexboxLayout customView1 = (FlexboxLayout) LayoutInflater.from(context).inflate(R.layout.login_other, null);

        // The icon row is 171 dp wide and lifted 191.5 dp off the bottom. That keeps it above the
        // login button, which sits at bottom offset 80 with height 50.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(Tools.dip2px(171), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, 0, 0, Tools.dip2px(191.5f));
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        customView1.setLayoutParams(layoutParams2);
        ImageView wechat = customView1.findViewById(R.id.iv_weixin);
        ImageView qq = customView1.findViewById(R.id.iv_qq);
        ImageView pwd = customView1.findViewById(R.id.iv_pwd);

        UMShareAPI shareAPI = UMShareAPI.get(context);
        wechat.setOnClickListener(v -> {
            // Third-party login is refused until the SDK listener below has set isCheck. A tap
            // before any event arrives therefore only shows the agreement toast.
            if (!isCheck) {
                MyToastUtils.showErr("请先阅读并同意用户协议");
                return;
            }
            if (shareAPI.isInstall(context, SHARE_MEDIA.WEIXIN)) {
                shareAPI.getPlatformInfo(context, SHARE_MEDIA.WEIXIN, context.authListener);
            } else {
                MyToastUtils.showErr("未安装微信");
            }
        });
        qq.setOnClickListener(v -> {
            if (!isCheck) {
                MyToastUtils.showErr("请先阅读并同意用户协议");
                return;
            }
            if (shareAPI.isInstall(context, SHARE_MEDIA.QQ)) {
                // QQ login is handed to the activity itself rather than to
                // UMShareAPI.getPlatformInfo as WeChat is.
                context.loginQQ();
            } else {
                MyToastUtils.showErr("未安装QQ");
            }
        });
        // Password login needs no agreement check here and always opens PhoneLoginActivity.
        pwd.setOnClickListener(v -> PhoneLoginActivity.startAction(context, false));
        qq.setVisibility(View.VISIBLE);
        // The listener is registered on the shared OneKeyLoginManager instance each time this
        // config is built. For events of type 2, a code of 1 sets isCheck to true and any other
        // code sets it to false. Events of other types leave isCheck unchanged.
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int type, int code, String data) {
                if (type == 2) {
                    if (code == 1) {
                        isCheck = true;
                    } else {
                        isCheck = false;
                    }
                }
            }
        });
        Drawable logoDrawable = context.getResources().getDrawable(R.drawable.login_logo);
        Drawable logBtnDrawable = context.getResources().getDrawable(R.drawable.bg_red3);
        return new ShanYanUIConfig.Builder()
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                .setLogoImgPath(logoDrawable)
                .setLightColor(true)
                .setLogoWidth(224)//单位dp
                .setLogoHeight(340)
                .setLogoOffsetY(40 )
                .setLogoHidden(false)//是否隐藏logo
                .setNumberColor(0xfffefefe)// 手机号码字体颜色
                .setNumberSize(24) //设置手机号码字体大小
                .setNumFieldOffsetBottomY(152)
                .setAuthBgVideoPath("android.resource://" + context.getPackageName() + "/" + R.raw.denglu)
                .setLogBtnText("本机号码一键登录")//设置登录按钮文字
                .setLogBtnImgPath(logBtnDrawable)//设置登录按钮背景
                .setLogBtnOffsetBottomY(80)
                .setLogBtnWidth(275)
                .setLogBtnHeight(50)
                .setAppPrivacyOne("用户协议", "http://www.agreement.example/yhxy/index.html")//设置第一条协议名字和地址
                .setAppPrivacyTwo("隐私政策", "http://www.agreement.example/yinsi/index.html")//设置第二条协议名字和地址
                .setAppPrivacyColor(0xFFBBBBBB, 0xFFEE82EE)
                .setPrivacyText("请阅读并勾选",
                        "及",
                        "和",
                        "",
                        "并授权获取本机号码")
                .setSloganHidden(true)
                .setPrivacyState(false)
                .setCheckBoxWH(15,15)
                .setCheckedImgPath(context.getDrawable(R.drawable.login_checkbox))
                .setUncheckedImgPath(context.getDrawable(R.drawable.login_checkbox))
                .addCustomView(customView1, false, false, null)
                .setFullScreen(true)
                .build();
    }

    /**
     * Builds a config with two custom views, the given Flexbox row and a bottom LinearLayout. The
     * caller supplies both views and the logo drawable, and the logo here is 144 by 144.
     */
    private ShanYanUIConfig getMeiliao(FlexboxLayout customView1, Drawable logoDrawable, SplashActivity context,LinearLayout bottomLayout) {
        return new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                .setLogoImgPath(logoDrawable)
                .setLightColor(true)
                .setLogoHeight(144)//单位dp
                .setLogoWidth(144)
                .setLogoOffsetBottomY(529 )
                .setLogoHidden(false)//是否隐藏logo
                .setNumberColor(Color.parseColor("#4C4C4C"))// 手机号码字体颜色
                .setNumFieldOffsetBottomY(488)
                .setNumberSize(21) //设置手机号码字体大小
                .setNumberBold(true)
                .setNumFieldHeight(50)
                .setAuthBGImgPath(context.getResources().getDrawable(R.drawable.shanyan_demo_auth_no_bg))
                .setLogBtnText("本机号码一键登录")//设置登录按钮文字
                .setLogBtnImgPath(context.getResources().getDrawable(R.drawable.normal_bg_bule))//设置登录按钮背景
                .setLogBtnOffsetBottomY(460)
                .setLogBtnWidth(275)
                .setLogBtnHeight(50)
                .setAppPrivacyOne("用户协议", "http://www.agreement.example/yhxy/index.html")//设置第一条协议名字和地址
                .setAppPrivacyTwo("隐私政策", "http://www.agreement.example/yinsi/index.html")//设置第二条协议名字和地址
                .setAppPrivacyColor(0xFFBBBBBB, 0xFFEE82EE)
                .setPrivacyText("请阅读并勾选",
                        "及",
                        "和",
                        "",
                        "并授权获取本机号码")
                .setPrivacyOffsetBottomY(-40)
                .setSloganHidden(true)
                .setPrivacyState(false)
                .addCustomView(customView1, false, false, null)
                .addCustomView(bottomLayout, false, false, null)
                .setFullScreen(true)
                .build();
    }


    /**
     * Uses the same title and URL as setAppPrivacyOne, so the custom link and the SDK's privacy
     * text open the same page in WebViewActivity.
     */
    public void xieyiClick(Activity context) {
        WebViewActivity.startAction(context, "用户协议", "http://www.agreement.example/yhxy/index.html");
    }

    /**
     * Matches setAppPrivacyTwo in the same way for the privacy policy page.
     */
    public void xieyi2Click(Activity context) {
        WebViewActivity.startAction(context, "隐私政策", "http://www.agreement.example/yinsi/index.html");
    }

}
