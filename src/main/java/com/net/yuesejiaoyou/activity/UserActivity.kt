package com.net.yuesejiaoyou.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.base.MyObserver
import com.net.yuesejiaoyou.bean.UserBean
import com.net.yuesejiaoyou.databinding.ActivityUserBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity
import com.net.yuesejiaoyou.utils.ImageUtils

/** A host's profile: picture, name, id and signature, with chat. Extras: `id` (host id), `free`. */
class UserActivity : BaseActivity<ActivityUserBinding>() {
    private var userId: String = ""

    override fun getViewBinding(): ActivityUserBinding = ActivityUserBinding.inflate(layoutInflater)

    override fun initView() {
        userId = intent.getStringExtra("id") ?: ""
        binding.fanhui.setOnClickListener { finish() }
        binding.ivChat.setOnClickListener { ConversationActivity.startAction(this, binding.tvName.text.toString(), userId) }
    }

    override fun initData() {
        val bean = intent.getSerializableExtra("user") as UserBean?
        if (bean != null) show(bean)
        UserManager.getUserInfo(userId, object : MyObserver<UserBean>() {
            override fun onPost(result: UserBean?) {
                if (result != null && isLife()) show(result)
            }
        }, true, this)
    }

    fun setUserInfo(user: UserBean) = show(user)

    private fun show(user: UserBean) {
        binding.tvName.text = user.nickname
        binding.tvId.text = "ID:$userId"
        ImageUtils.loadHead(user.photo, binding.ivAvater)
    }

    companion object {
        @JvmStatic
        fun startAction(context: Context, id: String) {
            context.startActivity(Intent(context, UserActivity::class.java).putExtra("id", id))
        }

        @JvmStatic
        fun startAction(context: Context, id: String, view: View?) = startAction(context, id)

        @JvmStatic
        fun startAction(activity: Activity, user: UserBean) {
            activity.startActivity(
                Intent(activity, UserActivity::class.java).putExtra("id", user.id.toString()).putExtra("user", user)
            )
        }
    }
}
