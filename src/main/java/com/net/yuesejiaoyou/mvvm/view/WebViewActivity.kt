/*
 * An activity that shows a web page in a WebView. initView turns on JavaScript and pinch zoom and
 * turns off caching. initData reads the extras: url, and optionally type, params and title. When
 * type is POST, params is sent as the request body; otherwise the page is loaded with GET.
 * startAction sets only url and title, so pages opened through it are always loaded with GET.
 */
package com.net.yuesejiaoyou.mvvm.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.WebSettings
import com.net.yuesejiaoyou.databinding.ActivityWebviewBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    override fun initView() {
        super.initView()
        binding.basewebWebview.settings.javaScriptEnabled = true
        binding.basewebWebview.settings.builtInZoomControls = true
        // Zoom gestures work, but no on-screen zoom buttons are drawn.
        binding.basewebWebview.settings.displayZoomControls = false
        binding.basewebWebview.isVerticalScrollBarEnabled = false
        binding.basewebWebview.settings.setAppCacheEnabled(false)
        // With no cache, every load goes to the network.
        binding.basewebWebview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.basewebWebview.isHorizontalScrollBarEnabled = false
        defaultToolBar()
    }

    override fun initData() {
        super.initData()
        val intent = getIntent()
        val url = intent.getStringExtra("url")
        // Without a url extra nothing is loaded and the WebView stays blank.
        if (url != null) {
            // Pay pages are opened with type "POST" and their form in "params".
            if (intent.getStringExtra("type") == "POST") binding.basewebWebview.postUrl(url, intent.getStringExtra("params").orEmpty().toByteArray())
            else binding.basewebWebview.loadUrl(url)
        }
        val title = intent.getStringExtra("title")
        // The title is replaced only by a non-empty extra; otherwise the default stays.
        if (!TextUtils.isEmpty(title)) setTitle(title)
    }

    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Lets Java code call WebViewActivity.startAction directly, without going through
         * Companion.
         */
        @JvmStatic
        fun startAction(context: Context, title: String?, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
