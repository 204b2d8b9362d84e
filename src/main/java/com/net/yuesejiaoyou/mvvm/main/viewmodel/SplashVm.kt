/*
 * Runs two login flows and reports each outcome through loginSuc. login signs in with third-party
 * account fields, and shanYanLogin signs in with a phone access token. Both send shareCode as the
 * invite code and the Umeng channel. On a non-null User reply, each flow stores the session
 * through setUser before posting a status. closeLoading runs on both the success and error paths,
 * so the caller can show a loading state before calling either method.
 */
package com.net.yuesejiaoyou.mvvm.main.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.bean.User
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError
import com.umeng.analytics.AnalyticsConfig
import com.umeng.analytics.MobclickAgent
import com.zhy.http.okhttp.OkHttpUtils

class SplashVm(application: Application) : BaseViewModel(application) {
    var channelCode: String? = null
    var shareCode: String? = null

    /**
     * Each login call posts one status here. NO_PHONE and NO_NAME mean the login succeeded and the
     * user was already saved, but the profile lacks that field.
     */
    val loginSuc = MutableLiveData<LoginStatus>()
    enum class LoginStatus {
        SUC, ERR, NO_PHONE, NO_NAME
    }

    fun login(uid: String, unionId: String, name: String, gender: String, iconurl: String) {
        post(
            postJson("/userext/wxlogin")
                .add("unionid", unionId)
                .add("openid", uid)
                .add("nickname", name)
                .add("headimgurl", iconurl)
                .add("gender", gender)
                .add("inviteCode", shareCode)
                .add("platform", "android")
                .add("channelCode", AnalyticsConfig.getChannel(getApplication())),
            User::class.java
        )
            .subscribe({
                closeLoading()
                // A null User reply is reported as ERR, and nothing is stored.
                if (it != null) {
                    setUser(it)
                    // The first matching branch wins. For example, a user with both an empty phone
                    // and an empty nickname gets NO_PHONE, not NO_NAME.
                    when {
                        TextUtils.isEmpty(it.phonenum) -> loginSuc.postValue(LoginStatus.NO_PHONE)
                        TextUtils.isEmpty(it.nickname) -> loginSuc.postValue(LoginStatus.NO_NAME)
                        else -> loginSuc.postValue(LoginStatus.SUC)
                    }
                } else {
                    loginSuc.postValue(LoginStatus.ERR)
                }

            }, object : OnError {
                override fun onError(it: ErrorInfo) {
                    closeLoading()
                    // The server's error message is shown as a toast before ERR is posted, so the
                    // observer does not need to show it again.
                    MyToastUtils.showErr(it.errorMsg)
                    loginSuc.postValue(LoginStatus.ERR)
                }

            })
    }

    fun shanYanLogin(accessToken: String) {
        post(
            postJson("/process/userdata/phoneAutoLoginV2")
                .add("appId", "YOUR_SHANYAN_APP_ID")
                .add("appKey", "YOUR_SHANYAN_APP_KEY")
                .add("accessToken", accessToken)
                .add("invitecode", shareCode)
                .add("channelCode", AnalyticsConfig.getChannel(getApplication()))
                .add("platform", "android"),
            User::class.java
        )
            .subscribe({
                closeLoading()

                // As in login, a null reply becomes ERR and nothing is stored.
                if (it != null) {
                    setUser(it)
                    when {
                        // This flow checks only the nickname; an empty phone number still yields
                        // SUC here.
                        TextUtils.isEmpty(it.nickname) -> loginSuc.postValue(LoginStatus.NO_NAME)
                        else -> loginSuc.postValue(LoginStatus.SUC)
                    }
                } else {
                    loginSuc.postValue(LoginStatus.ERR)
                }

            },
            object : OnError {
                override fun onError(it: ErrorInfo) {
                    closeLoading()
                    MyToastUtils.showErr(it.errorMsg)
                    loginSuc.postValue(LoginStatus.ERR)
                }

            })
    }

    /**
     * Persists the logged-in user in four places: the "Acitivity" SharedPreferences,
     * OkHttpUtils.token, UserManager as JSON, and the Umeng profile sign-in.
     */
    private fun setUser(it: User) {
        //user
        val userMap = (getApplication() as YhApplication).getSharedPreferences("Acitivity", Context.MODE_PRIVATE)

        // Several values are written twice, under "user_*" keys here and under shorter keys below.
        // Code that changes one key name must keep both sets consistent.
        userMap.edit()
            .putString("user_uid", "${it.id}")
            .putString("user_nick", it.nickname)
            .putString("user_head", it.photo)
            .putString("user_sex", it.gender)
            .putString("user_price", it.price)
            .putString("user_token", it.token)
            .putString("user_zhubo", "${it.isV}")
            .putString("user_agent", "${it.isAgent}")
            .putString("user_phone", it.phonenum)
            .putString("user_invite", it.inviteNum)
            .putString("user_city", it.city)
            .putString("user_registerTime", it.registerTime)
            .apply()

        // Written in a separate asynchronous apply, and the key FIRST is set to false.
        userMap.edit()
            .putString("username", it.username)
            .putString("userid", "${it.id}")
            .putString("nickname", it.nickname)
            .putString("headpic", it.photo)
            .putString("price", it.price)
            .putString("sex", it.gender)
            .putString("zhubo_bk", "${it.isV}")
            .putString("token", it.token)
            .putBoolean("FIRST", false)
            .apply()

        // The token goes into OkHttpUtils.token in addition to preferences.
        OkHttpUtils.token = it.token
        UserManager.setUser(Gson().toJson(it))

        // Registers the user id with Umeng analytics as the signed-in profile.
        MobclickAgent.onProfileSignIn("${it.id}")
    }

}
