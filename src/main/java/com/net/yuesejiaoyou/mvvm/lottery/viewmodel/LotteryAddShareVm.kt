/*
 * Posts a share entry for the prize held in lottery, sending the image string, the comment text
 * and the prize id as JSON. lottery must be set before add is called; while it is null, add sends
 * nothing. Success shows a tip, and a failure shows the server's error message.
 */
package com.net.yuesejiaoyou.mvvm.lottery.viewmodel

import android.app.Application
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.network.ErrorInfo

class LotteryAddShareVm(application: Application) : BaseViewModel(application) {
    var lottery: Lottery? = null
    fun add(content: String, split: String) {
        lottery?.let {
            // split is sent unchanged as sunImages, so it must already be in the form the server
            // expects.
            postJson("/delight/baskSingle/add")
                .add("sunImages", split)
                .add("sunComment", content)
                .add("prizeId",it.prizeId)
                .post(String::class.java).subscribe({
                    showTipSuc("分享成功", true)
                }, object : OnErrorCheckLogin() {
                    override fun onError(error: ErrorInfo) {
                        showTipErr(error.errorMsg)
                    }
                })
        }
    }
}
