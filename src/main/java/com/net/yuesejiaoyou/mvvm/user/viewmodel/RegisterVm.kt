/*
 * Finishes sign-up in one of two ways and reports the outcome through loginSuc. The public entry
 * uploadImage branches on threeLoginMsg. When it is set, threeLogin may first upload the chosen
 * picture to OSS and store the returned URL in threeLoginMsg.iconurl, then login posts the
 * third-party account and saves the returned user. When it is null, the picture is uploaded and
 * its URL handed to commit, which submits the profile fields. noHead skips the upload and commits
 * a default avatar instead. Callers set nick, genderStr, imagePath and, for the third-party path,
 * threeLoginMsg before calling.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.net.yuesejiaoyou.base.OSSManager
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.bean.User
import com.net.yuesejiaoyou.mvvm.user.bean.ThreeLoginMsg
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError
import com.umeng.analytics.AnalyticsConfig
import com.umeng.analytics.MobclickAgent
import com.zhy.http.okhttp.OkHttpUtils
import java.util.Random

class RegisterVm(application: Application) : BaseViewModel(application) {
    var channelCode: String? = null
    var shareCode: String? = null
    var threeLoginMsg: ThreeLoginMsg? = null
    var nick = ""
    var genderStr = ""
    var imagePath = ""
    /**
     * Receives SUC, NO_PHONE, NO_NAME or ERR; postValue is used because the values are set from
     * network and upload callbacks.
     */
    var loginSuc = MutableLiveData<LoginVm.LoginStatus>()
    /**
     * Each default avatar array holds exactly three URLs, matching the 0 to 2 range that noHead
     * draws with nextInt(3).
     */
    private val headsMan = arrayOf("https://cdn.example/defaulthead/11.png",
            "https://cdn.example/defaulthead/22.png",
            "https://cdn.example/defaulthead/33.png")
    private val headsWoman = arrayOf("https://cdn.example/defaulthead/44.png",
            "https://cdn.example/defaulthead/55.png",
            "https://cdn.example/defaulthead/66.png")

    /**
     * Does nothing when threeLoginMsg is null; with an empty imagePath, login sends whatever
     * iconurl threeLoginMsg already holds.
     */
    private fun threeLogin(activity: Activity) {
        if (threeLoginMsg != null) {
            showDialogLoading()
            if (imagePath.isNotEmpty()) {// 上传图片
                OSSManager.getInstance().uploadImage(activity, imagePath, object : OSSManager.UploadLishener {
                    override fun onSuccess(result: String) {
                        // Overwriting iconurl before login makes the uploaded picture the
                        // headimgurl that is sent.
                        threeLoginMsg?.iconurl = result
                        login()
                    }

                    override fun onFailure() {
                        closeDialogLoading()
                        MyToastUtils.showErr("上传失败")
                    }
                })
            } else {
                login()
            }
        }
    }

    private fun login() {
        // A no-op when threeLoginMsg is null. Gender "女" is sent as "2" and anything else,
        // including an empty string, as "1"; channelCode is read from the analytics channel, not
        // from the channelCode field.
        threeLoginMsg?.let {
            post(postJson("/userext/wxlogin").
            add("unionid", it.unionId).
            add("openid", it.uid).
            add("nickname", nick).
            add("headimgurl", it.iconurl).
            add("gender", if (genderStr == "女") "2" else "1").
            add("inviteCode", shareCode).
            add("platform", "android").
            add("channelCode", AnalyticsConfig.getChannel(getApplication()))
                    , User::class.java).subscribe({
                if (it != null) {
                    closeDialogLoading()
                    // The session is saved before the field checks, so NO_PHONE and NO_NAME
                    // results still leave the token and user stored.
                    setUser(it)
                    // 一个字段为空 就不登陆了
                    if (TextUtils.isEmpty(it.phonenum)) {
                        // Phone is checked before nickname, so a user missing both gets NO_PHONE.
                        loginSuc.postValue(LoginVm.LoginStatus.NO_PHONE)
                        return@subscribe
                    }
                    if (TextUtils.isEmpty(it.nickname)) {
                        loginSuc.postValue(LoginVm.LoginStatus.NO_NAME)
                        return@subscribe
                    }
                    loginSuc.postValue(LoginVm.LoginStatus.SUC)
                } else {
                    loginSuc.postValue(LoginVm.LoginStatus.ERR)
                    MyToastUtils.showErr("登录失败")
                }
            }, object : OnError {
                override fun onError(info: ErrorInfo?) {
                    closeDialogLoading()
                    MyToastUtils.showErr(info!!.errorMsg)
                    loginSuc.postValue(LoginVm.LoginStatus.ERR)
                }
            })
        }
    }

    /**
     * 上传图片
     */
    fun uploadImage(activity: Activity) {
        // Without threeLoginMsg the picture at imagePath is always uploaded; noHead is the path
        // that commits without a picture.
        if (threeLoginMsg == null) {
            showDialogLoading()
            OSSManager.getInstance().uploadImage(activity, imagePath, object : OSSManager.UploadLishener {
                override fun onSuccess(result: String) {
                    commit(result)
                }

                override fun onFailure() {
                    closeDialogLoading()
                    MyToastUtils.showErr("上传失败")
                }
            })
        } else {
            threeLogin(activity)
        }
    }

    /**
     * 提交修改
     */
    private fun commit(result: String) {
        // Sends the raw genderStr text, unlike login, which sends a numeric code; the response
        // body is ignored, and any success posts SUC.
        post(
                postJson("/userext/completingInfo")
                        .add("photo", result)
                        .add("nickname", nick)
                        .add("gender", genderStr)
                , String::class.java
        ).subscribe({
            closeDialogLoading()
            loginSuc.postValue(LoginVm.LoginStatus.SUC)
        }, object : OnErrorCheckLogin(this) {
            // On failure only the dialog and a toast react; no status is posted to loginSuc.
            override fun onError(it: ErrorInfo) {
                closeDialogLoading()
                MyToastUtils.showErr("提交失败" + it.errorMsg)
            }

        })
    }

    private fun setUser(user: User) {
        // Writes two key sets to the same preferences file; both batches use apply, so the disk
        // writes happen asynchronously.
        val sp = (getApplication() as YhApplication).getSharedPreferences("Acitivity", Context.MODE_PRIVATE)
        sp.edit()
                .putString("user_uid", user.id.toString())
                .putString("user_nick", user.nickname)
                .putString("user_head", user.photo)
                .putString("user_sex", user.gender)// 性别
                .putString("user_price", user.price)
                .putString("user_token", user.token)
                .putString("user_zhubo", user.isV.toString())
                .putString("user_agent", user.isAgent.toString())
                .putString("user_phone", user.phonenum)
                .putString("user_invite", user.inviteNum)
                .putString("user_city", user.city)
                .putString("user_registerTime", user.registerTime)
                .apply()

        sp.edit()
                .putString("username", user.username)
                .putString("userid", user.id.toString())
                .putString("nickname", user.nickname)
                .putString("headpic", user.photo)
                .putString("price", user.price)
                .putString("sex", user.gender)// 性别
                .putString("zhubo_bk", user.isV.toString())
                .putString("token", user.token)
                .putBoolean("FIRST", false)
                .apply()
        // The token is also kept in OkHttpUtils.token and the whole user in UserManager as JSON,
        // in addition to the preferences.
        OkHttpUtils.token = user.token
        UserManager.setUser(Gson().toJson(user))
        // Registers the sign-in with the analytics SDK under the user id.
        MobclickAgent.onProfileSignIn(user.id.toString())
    }

    // 没有头像时按性别随机选一个默认头像提交
    fun noHead() {
        // For example, nextInt(3) returning 1 with genderStr "男" commits headsMan[1]; any other
        // genderStr, including an empty one, picks from headsWoman.
        val index = Random().nextInt(3)
        if (genderStr == "男") {
            commit(headsMan[index])
        } else {
            commit(headsWoman[index])
        }
    }
}
