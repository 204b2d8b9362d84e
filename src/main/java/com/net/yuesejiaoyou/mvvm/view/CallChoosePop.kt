/*
 * A centred popup offering two ways to call a user: with call cards or paid per minute. showCenter
 * dims the host activity's window to half alpha before showing, and the dismiss listener restores
 * full alpha. Each button dismisses the popup and then calls Util.startCall with the same
 * arguments; only the last flag differs.
 */
package com.net.yuesejiaoyou.mvvm.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.base.Util
import com.net.yuesejiaoyou.databinding.CallChoosePopBinding

class CallChoosePop(
    content: Activity?,
    uid: String,
    nick: String,
    head: String,
    isVideo: Boolean,
    freeCall: String,
    price: String
) : PopupWindow() {
    var mContent: Activity? = null
    var binding: CallChoosePopBinding?

    fun backgroundAlpha(bgAlpha: Float) {
        // Window alpha is changed through the attributes copy, which must be assigned back on the
        // window to take effect.
        val lp = mContent?.window?.attributes
        lp?.alpha = bgAlpha
        mContent?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mContent?.window?.attributes = lp
    }

    fun showCenter() {
        backgroundAlpha(0.5f)
        showAtLocation(
            mContent?.window?.decorView, Gravity.CENTER, 0, 0
        )
    }

    init {
        mContent = content
        binding = CallChoosePopBinding.inflate(LayoutInflater.from(content))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = R.style.popin
        // Being focusable lets the popup take key events such as back, which dismisses it.
        isFocusable = true
        contentView = binding?.root
        binding?.title?.text = "你可使用通话卡或悦币向TA发起视频聊天"
        // Pairs with showCenter, so every dismissal puts the window back to alpha 1.
        setOnDismissListener { backgroundAlpha(1f) }
        binding?.let { binding ->
            binding.freeCall.text = "免费体验（通话卡*$freeCall）"
            binding.moneyCall.text = "悦币拨打（" + price + " 悦币/分钟）"
            binding.freeCall.setOnClickListener {
                dismiss()
                // true here and false in the moneyCall handler is the only difference between the
                // two buttons.
                Util.startCall(mContent, uid, nick, head, isVideo, true)
            }
            binding.moneyCall.setOnClickListener {
                dismiss()
                Util.startCall(mContent, uid, nick, head, isVideo, false)
            }
        }
    }
}
