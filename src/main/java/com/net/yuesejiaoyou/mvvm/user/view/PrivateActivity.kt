/*
 * Shows the consent screen. Each 《用户协议》 and 《隐私政策》 mark in the text is a touchable span that opens
 * WebViewActivity with a title and page URL. Callers start it for a result through startAction.
 * The agree button returns RESULT_OK only when the checkbox is ticked, while the refuse button
 * finishes without setting a result, so the caller receives RESULT_CANCELED. The separate views
 * xieyi and tvXieyi2 open the same two pages through xieyiClick and xieyi2Click.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.databinding.ActivityPrivateBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.qmuiteam.qmui.span.QMUITouchableSpan

class PrivateActivity : BaseKtActivity<ActivityPrivateBinding, BaseViewModel>() {
    var content: String = "请确保你已满18岁并认真阅读《用户协议》、《隐私政策》，" +
            "点击同意表示你已阅读并同意全部条款。为保障你的帐号安全，请授权我们使用设备信息权限，" +
            "设备信息仅用于生成设备号。"

    companion object {
        const val PRIVATE = 11

        @JvmStatic
        fun startAction(context: Activity, result: Int) {
            context.startActivityForResult(
                Intent(context, PrivateActivity::class.java), result
            )
        }
    }

    override fun getViewBinding(): ActivityPrivateBinding {
        return ActivityPrivateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .init()

        binding.content.setMovementMethodDefault()
        binding.content.text = generateSp(binding.content, content)

        val appName = Tools.getAppName(context)

        binding.title.text = "欢迎使用$appName"
        binding.tvClose.text = "拒绝并退出$appName"

        binding.tvQd.setOnClickListener {
            if (binding.checkbox.isChecked) {
                setResult(RESULT_OK)
                finish()
            } else {
                MyToastUtils.showErr("请先阅读并同意用户协议")
            }

        }

        binding.tvClose.setOnClickListener {
            finish()
        }

        noDoubleClicks(binding.xieyi) {
            xieyiClick(this@PrivateActivity)
        }

        noDoubleClicks(binding.tvXieyi2) {
            xieyi2Click(this@PrivateActivity)
        }
    }

    override fun getOrientation(): Boolean {
        return false
    }


    /**
     * 获取span
     */
    private fun generateSp(tv: TextView, text: String): SpannableString {
        val sp = SpannableString(text)
        val str1 = "《用户协议》"
        // start begins at minus the marker length so the first indexOf searches from index 0. Each
        // later search resumes at the end of the previous match, so every occurrence gets its own
        // span. In the default content 《用户协议》 is found at 14 and spanned 14 to 20; the next search
        // from 20 returns -1 and stops the loop.
        var start = -str1.length
        var end: Int

        while (text.indexOf(str1, start + str1.length).also { start = it } > -1) {
            end = start + str1.length
            sp.setSpan(object :
                QMUITouchableSpan(
                    tv,
                    R.attr.app_skin_span_normal_text_color,
                    R.attr.app_skin_span_pressed_text_color,
                    R.attr.app_skin_span_normal_bg_color,
                    R.attr.app_skin_span_pressed_bg_color
                ) {
                override fun onSpanClick(widget: View) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("url", "http://www.site.example/yhxy/index.html")
                    startActivity(intent)
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val str2 = "《隐私政策》"
        // Reset so the search for 《隐私政策》 starts again at index 0, since both markers are six
        // characters long. In the default content it is found once, at 21, and spanned 21 to 27.
        start = -str1.length
        while (text.indexOf(str2, start + str2.length).also { start = it } > -1) {
            end = start + str2.length
            sp.setSpan(object :
                QMUITouchableSpan(
                    tv,
                    R.attr.app_skin_span_normal_text_color,
                    R.attr.app_skin_span_pressed_text_color,
                    R.attr.app_skin_span_normal_bg_color,
                    R.attr.app_skin_span_pressed_bg_color
                ) {
                override fun onSpanClick(widget: View) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra("url", "http://www.site.example/yinsi/index.html")
                    startActivity(intent)
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return sp
    }

    /**
     * 跳转用户协议
     */
    fun xieyiClick(mContent: Activity) {
        val intent = Intent(mContent, WebViewActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "http://www.site.example/yhxy/index.html")
        mContent.startActivity(intent)
    }

    /**
     * 跳转隐私协议
     */
    fun xieyi2Click(mContent: Activity) {
        val intent = Intent(mContent, WebViewActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", "http://www.site.example/yinsi/index.html")
        mContent.startActivity(intent)
    }
}
