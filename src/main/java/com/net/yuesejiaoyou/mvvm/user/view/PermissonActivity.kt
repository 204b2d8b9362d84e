/*
 * startAction shows the explanation and close hides it, from wherever the permission request runs.
 * The companion holds only a weak reference to the shown instance, so the static field never keeps
 * a finished activity alive.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.content.Context
import android.content.Intent
import com.net.yuesejiaoyou.databinding.ActivityPermissonBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import java.lang.ref.WeakReference

/** Explains why a permission is asked for while the system prompt is on screen; close() removes it. */
class PermissonActivity : BaseActivity<ActivityPermissonBinding>() {

    override fun getViewBinding(): ActivityPermissonBinding = ActivityPermissonBinding.inflate(layoutInflater)

    override fun initView() {
        current = WeakReference(this)
        binding.title.text = intent.getStringExtra("title")
        binding.content.text = intent.getStringExtra("content")
        binding.close.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Clears the reference only if it still points here, so destroying an older instance
        // doesn't lose a newer one.
        if (current?.get() === this) current = null
        super.onDestroy()
    }

    companion object {
        private var current: WeakReference<PermissonActivity>? = null

        @JvmStatic
        fun startAction(context: Context, title: String?, content: String?) {
            val intent = Intent(context, PermissonActivity::class.java)
                .putExtra("title", title).putExtra("content", content)
            // Starting an activity from a non-Activity context needs a new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun close() {
            // Does nothing when no instance is shown or the instance was already collected.
            current?.get()?.finish()
            current = null
        }
    }
}
