/*
 * Keeps the signed-in user's token and profile, cached profiles of other users and a few flags in
 * MMKV stores, exposed through static methods on a companion object. Token and user are read
 * lazily from the default store into in-memory fields, while setUser writes the store, updates the
 * field and posts to userObserver. Other users' profiles are looked up by id in the DBID store and
 * fetched from the server on a miss, then written back and pushed to RongIM's user info cache.
 * Chat filters and experience level follow the same cache-then-network pattern, reporting through
 * MyObserver.onPost with null on failure.
 */
package com.net.yuesejiaoyou.mvvm.base

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.base.MyObserver
import com.google.gson.Gson
import com.network.OnError
import com.net.yuesejiaoyou.activity.UserActivity
import com.net.yuesejiaoyou.bean.UserBean
import com.net.yuesejiaoyou.mvvm.bean.ChatFilersResult
import com.net.yuesejiaoyou.mvvm.bean.User
import com.net.yuesejiaoyou.mvvm.im.bean.message.NoticeMsg
import com.net.yuesejiaoyou.mvvm.user.bean.UserExp
import com.net.yuesejiaoyou.mvvm.user.view.UserHomePageActivity
import com.rxjava.rxlife.Scope
import com.rxjava.rxlife.life
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class UserManager {

    companion object {

        /**
         * Names the separate MMKV store holding other users' profile JSON keyed by user id, plus
         * the recom and children_status flags.
         */
        const val DBID = "userInfo2"

        /**
         * In-memory copy of the token; getToken re-reads the store whenever this is null or empty.
         */
        private var token: String? = null

        /**
         * Parsed signed-in user; while null, every getUser call re-reads and re-parses "user2".
         */
        private var mUser: User? = null

        /**
         * Seeded from getUser() when the companion is first initialized, so observers start with
         * whatever profile is already stored.
         */
        @JvmStatic
        var userObserver = MutableLiveData<User?>(getUser())

        @JvmStatic
        var noticeMsg = MutableLiveData<NoticeMsg>()

        /**
         * Last fetched experience result, which getExp also uses as its cache.
         */
        @JvmStatic
        var userExp = MutableLiveData<UserExp>()


        @JvmStatic
        fun getToken(): String? {
            // Once the key is missing, getString returns the "" default rather than null, so the
            // store is read again on every call.
            if (TextUtils.isEmpty(token)) {
                val kv = MMKV.defaultMMKV()
                token = kv?.getString("token", "")
            }
            return token
        }

        @JvmStatic
        fun getUser(): User? {
            if (mUser == null) {
                val kv = MMKV.defaultMMKV()
                val s = kv?.getString("user2", "")
                // Gson yields null for an empty string, so mUser stays null when nothing is
                // stored.
                mUser = Gson().fromJson(s, User::class.java)
            }
            return mUser
        }

        val user: User? @JvmName("user") get() = getUser()

        val isVip: Boolean @JvmName("isVip") get() = getIsVip()

        @JvmStatic
        fun getIsVip(): Boolean {
            val kv = MMKV.defaultMMKV()
            return kv != null && kv.getBoolean("vip", false)
        }

        @JvmStatic
        fun setToken(token2: String) {
            // A null store makes both branches no-ops, yet the field is still updated below.
            if (TextUtils.isEmpty(token2)) {
                val kv = MMKV.defaultMMKV()
                kv?.removeValueForKey("token")
            } else {
                val kv = MMKV.defaultMMKV()
                kv?.encode("token", token2)
            }
            // An empty token is kept as "", so the next getToken reads the store again.
            token = token2

            Log.e("token", "setToken")

        }


        @JvmStatic
        fun setUser(user: String?) {

            // Null or empty clears the stored and in-memory user but leaves the token and the
            // logined flag untouched.
            if (TextUtils.isEmpty(user)) {
                val kv = MMKV.defaultMMKV()
                kv?.removeValueForKey("user2")
                mUser = null
            } else {
                setLogined()
                mUser = Gson().fromJson(user, User::class.java)
                // With a null id this sets the literal text "null".
                CrashReport.setUserId(mUser?.id.toString())
                val kv = MMKV.defaultMMKV()
                kv?.encode("user2", user)
                val user1 = mUser
                if (user1 != null) {
                    val token = user1.token
                    // A user without a token keeps the previously stored token.
                    if (token != null) {
                        setToken(token)
                    }
                }
            }

            // postValue is usable from any thread; observers receive it later on the main thread,
            // and only the last of several quick posts is delivered.
            userObserver.postValue(mUser)

        }

        @JvmStatic
        fun setUser(user: User?) {

            if (user == null) {
                // Both overloads share one path: a User is serialized to JSON and parsed back, so
                // mUser becomes a fresh object.
                setUser("")
            } else {
                setUser(Gson().toJson(user))
            }


        }

        @JvmStatic
        fun isZhuBo(): Boolean {
            val user = getUser()
            return user != null && user.isV() == 1
        }

        @JvmStatic
        fun isLogin(): Boolean {
            // Only null counts as missing, so a "" token from getToken still passes when a user is
            // stored.
            return !(getToken() == null || getUser() == null)
        }

        @JvmStatic
        fun isLoginFinish(): Boolean {
            val kv = MMKV.defaultMMKV()
            // Separate from the "logined" flag that setLogined writes.
            return kv?.getBoolean("login_finish", false) ?: false
        }

        @JvmStatic
        fun setLoginFinish(login: Boolean) {
            val kv = MMKV.defaultMMKV()
            kv?.putBoolean("login_finish", login)
        }

        @JvmStatic
        fun getUserInfo(userId: String, myObserver: MyObserver<UserBean>?) {
            // Cache-first lookup: a null store reports null, a miss goes to the network without
            // lifecycle binding, and a hit reports the cached bean before refreshing RongIM.
            val kv = MMKV.mmkvWithID(DBID)
            if (kv == null) {
                myObserver?.onPost(null)
                return
            }
            val userString = kv.decodeString(userId, "")
            val user = Gson().fromJson(userString, UserBean::class.java)
            if (user == null) {
                getUserFromNet(userId, myObserver, null, null)
            } else {
                myObserver?.onPost(user)
                val userInfo = UserInfo(userId, user.nickname, Uri.parse(user.photo))
                // The raw cached JSON rides along as the RongIM extra, matching what
                // getUserFromNet stores.
                userInfo.extra = userString
                RongIM.getInstance().refreshUserInfoCache(userInfo)
            }

        }

        @JvmStatic
        fun goDetail(userId: Long, activity: Activity) {
            getUserInfo(userId.toString(), object : MyObserver<UserBean>() {
                override fun onPost(result: UserBean?) {
                    if (result != null) {
                        // Compares is_v as the string "1", whereas isZhuBo tests the integer isV()
                        // on User.
                        if (result.is_v == "1") {//主播
                            UserActivity.startAction(activity, result)
                        } else {//普通用户
                            UserHomePageActivity.starAction(activity, result)
                        }
                    }
                }
            })

        }

        @JvmStatic
        fun getUserInfo(userId: String): UserBean? {
            // Synchronous and cache-only: a miss returns null and never triggers a request.
            val kv = MMKV.mmkvWithID(DBID) ?: return null
            val userString = kv.decodeString(userId, "")
            return Gson().fromJson(userString, UserBean::class.java)

        }

        @JvmStatic
        fun getRecom(): Boolean {
            val kv = MMKV.mmkvWithID(DBID)
            // Defaults to true, and also returns true when the store cannot be opened.
            return kv == null || kv.getBoolean("recom", true)

        }

        @JvmStatic
        fun setRecom(recom: Boolean) {
            val kv = MMKV.mmkvWithID(DBID)
            kv?.putBoolean("recom", recom)

        }

        @JvmStatic
        fun isChildrenMode(): Boolean {
            val kv = MMKV.mmkvWithID(DBID)
            // False when the key is absent or the store cannot be opened.
            return kv != null && kv.getBoolean("children_status", false)

        }

        @JvmStatic
        fun setChildrenMode(status: Boolean) {
            val kv = MMKV.mmkvWithID(DBID)
            kv?.putBoolean("children_status", status)

        }

        // Loads from the network when isNet is set, otherwise from the local cache first.
        @JvmStatic
        @JvmOverloads
        fun getUserInfo(
            userId: String,
            myObserver: MyObserver<UserBean>?,
            isNet: Boolean,
            life: LifecycleOwner? = null,
            lifecycleOwner: Scope? = null
        ) {
            // An empty id returns without ever calling the observer, so callers waiting on onPost
            // get no answer.
            if (TextUtils.isEmpty(userId))
                return
            if (isNet) {
                getUserFromNet(userId, myObserver, life, lifecycleOwner)
            } else {
                getUserInfo(userId, myObserver)
            }
        }

        private fun getUserFromNet(
            userId: String,
            myObserver: MyObserver<UserBean>?,
            life: LifecycleOwner? = null,
            lifecycleOwner: Scope? = null
        ) {
            try {
                // A non-numeric userId makes toInt() throw here; the catch below reports null.
                val observableLife = RxHttp.postJson("/process/userdata/getZhuboInfo")
                    .add("zhuboId", userId.toInt())
                    .asResult(String::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                val onNext = Consumer<String> { data ->
                        if (data == null) {
                            myObserver?.onPost(null)
                        } else {
                            val jsonObject1 = JSONObject(data)
                            // The "result" field's JSON is parsed, cached under userId and reused
                            // as the RongIM extra.
                            val result = jsonObject1.getString("result")
                            val user = Gson().fromJson(result, UserBean::class.java)
                            val userInfo = UserInfo(userId, user.nickname, Uri.parse(user.photo))
                            val kv = MMKV.mmkvWithID(DBID)
                            kv?.encode(userId, result)
                            userInfo.extra = result
                            RongIM.getInstance().refreshUserInfoCache(userInfo)
                            myObserver?.onPost(user)
                        }
                    }
                val onError = Consumer<Throwable> {
                        myObserver?.onPost(null)
                    }
                // An owner takes precedence over a scope; with neither, the request is not tied to
                // any lifecycle.
                if (life != null) {
                    observableLife.life(life).subscribe(onNext, onError)
                } else if (lifecycleOwner != null) {
                    observableLife.life(lifecycleOwner).subscribe(onNext, onError)
                } else {
                    observableLife.subscribe(onNext, onError)
                }
            } catch (ignored: Exception) {
                myObserver?.onPost(null)
            }
        }


        @JvmStatic
        fun getChatFilers(myObserver: MyObserver<Set<String>>) {
            val kv = MMKV.defaultMMKV()
            var chart_filers: Set<String>? = null
            if (kv != null) {
                chart_filers = kv.getStringSet("chart_filers", null)
            }
            // Any stored set, including an empty one, counts as a hit; only a missing key triggers
            // a fetch.
            if (chart_filers != null) {
                myObserver.onPost(chart_filers)
            } else {
                getChatFilersForNet(myObserver)
            }
        }

        @JvmStatic
        fun clearChatFilers() {
            val kv = MMKV.defaultMMKV()
            // Removing the key makes the next getChatFilers call fetch from the server.
            kv?.removeValueForKey("chart_filers")

        }


        private fun getChatFilersForNet(myObserver: MyObserver<Set<String>>) {
            RxHttp.get("/chatSet/getChatFilters")
                .asResult(ChatFilersResult::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    myObserver.onPost(data.getChatFilers())
                    val kv = MMKV.defaultMMKV()
                    kv?.putStringSet("chart_filers", data.getChatFilers())
                }, {
                    myObserver.onPost(null)
                })
        }


        @JvmStatic
        fun setLogined() {
            val kv = MMKV.defaultMMKV()
            // Written on every non-empty setUser and never cleared in this class.
            kv?.putBoolean("logined", true)
        }

        @JvmStatic
        fun getIsLogined(): Boolean {
            val kv = MMKV.defaultMMKV()
            if (kv != null) {
                return kv.getBoolean("logined", false)
            }
            return false
        }

        @JvmStatic
        fun isTest(): Boolean {
            val kv = MMKV.defaultMMKV()
            if (kv != null) {
                // A missing "control" key defaults to "0", so this returns true; an unavailable
                // store returns false.
                val control = kv.getString("control", "0")
                return "0" == control
            }
            return false
        }

        @JvmStatic
        @JvmOverloads
        fun getExp(isFrom: Boolean = false, myObserver: MyObserver<UserExp>? = null, life: LifecycleOwner? = null) {
            // isFrom forces a request; otherwise a cached value is served and only an empty cache
            // fetches. Example: getExp(false, obs, null) with a cached value calls obs.onPost at
            // once.
            if (isFrom) {
                getUserExpFromNet(myObserver, life)
            } else if (userExp.value != null) {

                val currentState = life?.lifecycle?.currentState
                // With no owner the state is null, which is not DESTROYED, so the cached value is
                // delivered; a destroyed owner gets no callback at all.
                if (currentState != Lifecycle.State.DESTROYED && myObserver != null)
                    myObserver.onPost(userExp.value)


            } else {
                getUserExpFromNet(myObserver, life)
            }
        }


        private fun getUserExpFromNet(myObserver: MyObserver<UserExp>?, life: LifecycleOwner?) {
            val user = getUser()
            val userExpObservable = RxHttp.get("/userExp/level/selectOne")
                .add("userId", user?.id)
                .asResult(UserExp::class.java)
                .observeOn(AndroidSchedulers.mainThread())
            val onNext = Consumer<UserExp> { data ->
                if (data != null) {
                    // Only non-null results replace the cache, but the observer receives data even
                    // when it is null.
                    userExp.postValue(data)
                }

                myObserver?.onPost(data)

            }
            val onError = OnError {
                myObserver?.onPost(null)
            }
            // Binding to the owner ties the subscription to its lifecycle; without one it runs
            // unbound.
            if (life != null) {
                userExpObservable.life(life).subscribe(onNext, onError)
            } else {
                userExpObservable.subscribe(onNext, onError)
            }
        }
    }
}
