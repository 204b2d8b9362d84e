/*
 * Presents a plain list of report reasons and sends the tapped one with the current user's id and
 * the reported user's id. The screen finishes only when the server accepts the report. On error it
 * stays open and toasts the message, so another reason can be sent.
 */
package com.net.yuesejiaoyou.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.ToastUtils
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.network.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

/** Reports a user: pick a reason and it is sent to the server. Extra `user`: the reported user's id (Int or String, as its callers put it). */
class ReportActivity : AppCompatActivity() {
    private val reasons = arrayOf("色情低俗", "政治敏感", "广告骚扰", "诈骗", "其他")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "举报"
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, reasons)
        list.setOnItemClickListener { _, _, position, _ -> report(reasons[position]) }
        setContentView(list)
    }

    private fun report(reason: String) {
        // The reported id is read from the extras without a type, so an Int or a String from
        // callers is sent as it is.
        RxHttp.get("/memberB?mode=A-user-mod&mode2=report")
            .setDomainToBaseUrlIfAbsent()
            .add("param1", UserManager.getUser()?.id)
            .add("param2", intent.extras?.get("user"))
            .add("param3", reason)
            .asResult(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.show("举报成功")
                finish()
            }, OnError { ToastUtils.show(it.errorMsg) })
    }
}
