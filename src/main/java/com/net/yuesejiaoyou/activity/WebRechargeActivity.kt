/*
 * Shows a payment page in a WebView built in code. The url and referer come from intent extras.
 * Every http or https navigation is reloaded in the same view with that Referer header. Any other
 * scheme is handed to the system as ACTION_VIEW, and a failure to start it is caught.
 */
package com.net.yuesejiaoyou.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** H5 payment page: loads the "url" extra with the "referer" extra as Referer header; "title" is the screen title. */
class WebRechargeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val referer = intent.getStringExtra("referer").orEmpty()
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The prefix "http" also matches https URLs.
                if (url.startsWith("http")) {
                    view.loadUrl(url, mapOf("Referer" to referer))
                } else {
                    // weixin:// and other app schemes go to the app that handles them
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
                // Returning true for every URL stops the WebView from following links itself; the
                // http branch reloads them explicitly with the header.
                return true
            }
        }
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url").orEmpty(), mapOf("Referer" to referer))
    }
}
