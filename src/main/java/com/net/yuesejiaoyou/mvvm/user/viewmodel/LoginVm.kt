/*
 * Drives the login screens: third-party, password and SMS-code login, SMS code sending, phone
 * binding and password reset. Each is a JSON POST built with postJson and answered through
 * subscribe with a success lambda and an error handler. The caller sets phone and shareCode first,
 * and phone must be set before getCode, codeLogin, bindPhone or modifyPwd. Results reach the UI
 * only through the LiveData fields loginSuc, getCodedSuc and threeLogin, using postValue, which
 * may be called off the main thread. Every successful login passes the returned User through
 * setUser before a status is posted.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.bean.User
import com.net.yuesejiaoyou.mvvm.user.bean.ThreeLoginMsg
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.utils.Tools
import com.network.ErrorInfo
import com.network.OnError
import com.umeng.analytics.AnalyticsConfig
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zhy.http.okhttp.OkHttpUtils

class LoginVm(application: Application) : BaseViewModel(application) {
    /**
     * Phone number sent as the account or phone field by every request except third-party login,
     * and also part of the SMS signature.
     */
    var phone: String? = null

    /**
     * Outcome of a login flow. NO_PHONE and NO_NAME mean the account still lacks a phone number or
     * a nickname. ERR is posted only by failed third-party and code logins.
     */
    var loginSuc = MutableLiveData<LoginStatus>()
    /**
     * Starts as false, becomes true after an SMS code is sent, and goes back to false when sending
     * fails.
     */
    var getCodedSuc = MutableLiveData<Boolean>(false)
    /**
     * Receives the third-party profile instead of a status when validationLogin returns no user or
     * fails with error code 10059.
     */
    var threeLogin = MutableLiveData<ThreeLoginMsg>()

    /**
     * 验证码是否发送过
     */
    var isGetCoded = false

    /**
     * 渠道码
     */
    var channelCode: String? = null

    /**
     * 邀请码
     */
    var shareCode: String? = null

    /**
     * Third-party login using the profile from authListener. Like every login path here, it calls
     * YhApplication.logout before sending the request.
     */
    fun login(uid: String, unionId: String, name: String, gender: String, iconurl: String) {
        showDialogLoading()
        YhApplication.logout()
        postJson("/userext/validationLogin")
                .add("unionid", unionId)
                .add("openid", uid)
                .add("nickname", name)
                .add("headimgurl", iconurl)
                .add("gender", gender)
                .add("inviteCode", shareCode)
                .add("platform", "android")
                .add("channelCode", AnalyticsConfig.getChannel(getApplication()))
                .post(User::class.java)
                .subscribe({
                    closeDialogLoading()
                    if (it != null) {
                        setUser(it)
                        // Phone is checked before nickname, so a user with neither gets NO_PHONE.
                        // Only a user with both gets SUC and has login marked finished.
                        if (TextUtils.isEmpty(it.phonenum)) loginSuc.postValue(LoginStatus.NO_PHONE) else if (TextUtils.isEmpty(it.nickname)) loginSuc.postValue(LoginStatus.NO_NAME) else {
                            loginSuc.postValue(LoginStatus.SUC)
                            UserManager.setLoginFinish(true)
                        }
                    } else {
                        // A null user body is handled the same way as error 10059: the profile is
                        // handed to the UI through threeLogin.
                        val msg = ThreeLoginMsg(uid, unionId, name, gender, iconurl)
                        threeLogin.postValue(msg)
                    }
                }, OnError {
                    closeDialogLoading()
                    if (it.errorCode == 10059) {
                        val msg = ThreeLoginMsg(uid, unionId, name, gender, iconurl)
                        threeLogin.postValue(msg)
                    } else {
                        MyToastUtils.showErr(it.errorMsg)
                        loginSuc.postValue(LoginStatus.ERR)
                    }
                })

    }

    /**
     * Password login with phone as the account. On success it posts only NO_NAME or SUC; a null
     * user or a failure only shows a toast and posts nothing.
     */
    fun login(passwordStr: String) {
        showDialogLoading()
        YhApplication.logout()
        postJson("/userext/login")
                .add("account", phone)
                .add("pass", passwordStr)
                .post(User::class.java)
                .subscribe({
                    closeDialogLoading()
                    if (it != null) {
                        setUser(it)
                        if (TextUtils.isEmpty(it.nickname)) loginSuc.postValue(LoginStatus.NO_NAME) else {
                            loginSuc.postValue(LoginStatus.SUC)
                            UserManager.setLoginFinish(true)
                        }
                    } else MyToastUtils.showErr("登录失败，请稍后重试")
                }, OnError {
                    closeDialogLoading()
                    MyToastUtils.showErr(it.errorMsg)
                })

    }

    /**
     * 获取验证码
     */
    fun getCode() {
        // Set before the request, so isGetCoded stays true even when sending fails.
        isGetCoded = true
        val androidId = Settings.Secure.getString((getApplication() as YhApplication).contentResolver, Settings.Secure.ANDROID_ID)
        val currTime = System.currentTimeMillis()
        // Signature input is the phone, the Android ID, the time in milliseconds and a fixed
        // suffix, joined in that order. The MD5 of this string goes in the sign header, and the
        // same time and device id are sent in the body.
        val key = phone + androidId + currTime + "SIGN_SALT_PLACEHOLDER"

        postJson("/userext/sendingSMS")
                .addHeader("sign", Tools.MD5(key))
                .add("time", currTime)
                .add("channel", "-p")
                .add("phoneNum", phone)
                .add("deviceId", androidId)
                .post(String::class.java)
                .subscribe({
                    getCodedSuc.postValue(true)
                    MyToastUtils.showSuc("已发送验证码")
                }, object : OnErrorCheckLogin(this@LoginVm) {
                    override fun onError(it: ErrorInfo) {
                        getCodedSuc.postValue(false)
                        MyToastUtils.showErr(it.errorMsg)
                    }
                })
    }

    /**
     * Logs in or registers with an SMS code. Success posts only NO_NAME or SUC, because the phone
     * number is not checked here.
     */
    fun codeLogin(text: String) {
        showDialogLoading()
        Log.e(this.TAG, "inviteCode:" + shareCode)
        YhApplication.logout()
        postJson("/userext/phoneRegister")
                .add("platform", "android")
                .add("phone", phone)
                .add("vCode", text)
                .add("inviteCode", shareCode)
                .add("channelCode", AnalyticsConfig.getChannel(getApplication()))
                .post(User::class.java)
                .subscribe({
                    closeDialogLoading()
                    setUser(it)
                    if (TextUtils.isEmpty(it.nickname)) loginSuc.postValue(LoginStatus.NO_NAME) else {
                        loginSuc.postValue(LoginStatus.SUC)
                        UserManager.setLoginFinish(true)
                    }
                }, OnError {
                    closeDialogLoading()
                    MyToastUtils.showErr(it.errorMsg)
                    loginSuc.postValue(LoginStatus.ERR)
                })

    }

    /**
     * Binds phone to the user already held by UserManager. On success it writes the phone into
     * that user and into the user_phone preference, then posts SUC and marks login finished.
     */
    fun bindPhone(code: String) {
        showDialogLoading()
        postJson("/userext/bandPhone")
                .add("vCode", code)
                .add("phone", phone)
                .post(String::class.java)
                .subscribe({
                    closeDialogLoading()
                    val user = UserManager.getUser()
                    // The safe call leaves nothing changed when UserManager holds no user.
                    user?.phonenum = phone
                    UserManager.setUser(Gson().toJson(user))
                    getApplication<YhApplication>().getSharedPreferences("Acitivity", Context.MODE_PRIVATE).edit().putString("user_phone", user?.phonenum).apply()
                    loginSuc.postValue(LoginStatus.SUC)
                    UserManager.setLoginFinish(true)
                }, object : OnErrorCheckLogin(this) {
                    override fun onError(it: ErrorInfo) {
                        closeDialogLoading()
                        MyToastUtils.showErr(it.errorMsg)
                    }
                })
    }

    /**
     * Receives the social auth result and starts the third-party login only when uid, name, gender
     * and iconurl are all present.
     */
    var authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            Log.e("TAG", "onStart: ")
        }

        override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
            val uid = map["uid"]
            val name = map["name"]
            val gender = map["gender"]
            val iconurl = map["iconurl"]
            // unionid falls back to uid when it is missing or empty. For uid=a and unionid="", the
            // unionId sent is a; for unionid=b, it is b.
            if (uid != null && name != null && gender != null && iconurl != null) login(uid, if (map["unionid"]?.isEmpty() != false) uid else map["unionid"]
                    ?: uid, name, gender, iconurl)
        }

        // Error and cancel only close the loading dialog; no status is posted.
        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
            closeDialogLoading()
        }

        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
            closeDialogLoading()
        }
    }

    /**
     * Stores the user under two key sets in the same Acitivity preferences file, each written with
     * apply. It then sets the token on OkHttpUtils, stores the user as JSON in UserManager and
     * signs the id in to MobclickAgent.
     */
    private fun setUser(user: User) {
        getApplication<YhApplication>().getSharedPreferences("Acitivity", Context.MODE_PRIVATE).apply {
            edit().putString("user_uid", user.id.toString())
                    .putString("user_nick", user.nickname)
                    .putString("user_head", user.photo)
                    .putString("user_sex", user.gender)
                    .putString("user_price", user.price)
                    .putString("user_token", user.token)
                    .putString("user_zhubo", user.isV.toString())
                    .putString("user_agent", user.isAgent.toString())
                    .putString("user_phone", user.phonenum)
                    .putString("user_invite", user.inviteNum)
                    .putString("user_city", user.city)
                    .putString("user_registerTime", user.registerTime).apply()

            // The second key set repeats most values under different names and sets FIRST to
            // false.
            edit().putString("username", user.username)
                    .putString("userid", user.id.toString())
                    .putString("nickname", user.nickname)
                    .putString("headpic", user.photo)
                    .putString("price", user.price)
                    .putString("sex", user.gender)
                    .putString("zhubo_bk", user.isV.toString())
                    .putString("token", user.token)
                    .putBoolean("FIRST", false).apply()
        }

        OkHttpUtils.token = user.token
        UserManager.setUser(Gson().toJson(user))
        MobclickAgent.onProfileSignIn(user.id.toString())
    }

    /**
     * SUC and ERR are final results; NO_PHONE and NO_NAME leave a login with a stored user that
     * still needs a step.
     */
    enum class LoginStatus {
        SUC, ERR, NO_PHONE, NO_NAME
    }

    /**
     * Resets the password using an SMS code and phone. Success posts SUC and marks login finished
     * without calling setUser.
     */
    fun modifyPwd(code: String, pwd1: String) {
        showDialogLoading()
        postJson("/userext/forgetPass")
                .add("vCode", code)
                .add("password", pwd1)
                .add("phone", phone)
                .post(String::class.java)
                .subscribe({
                    closeDialogLoading()
                    MyToastUtils.showSuc("修改密码成功")
                    loginSuc.postValue(LoginStatus.SUC)
                    UserManager.setLoginFinish(true)
                }, object : OnErrorCheckLogin(this) {
                    override fun onError(it: ErrorInfo) {
                        closeDialogLoading()
                        MyToastUtils.showErr(it.errorMsg)
                    }
                })
    }
}
