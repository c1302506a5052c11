/*
 * Shows a url in a full-screen WebView. The route fields decide whether the action bar is hidden,
 * whether title replaces the screen title, and whether the url is requested by POST or GET.
 */
package com.lorvaria.cleaner.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.ServiceLocator

/**
 * 通用网页: 显示 htmlUrl, 标题栏按 withHead / showTitle / title 设置
 */
@Route(path = "/web/CommonWebViewActivity")
class CommonWebViewActivity : AppCompatActivity() {
    /**
     * These fields keep the defaults below unless CommonWebViewActivity$$ARouter$$Autowired.inject
     * fills them from intent extras before onCreate reads them.
     */
    @Autowired(name = "htmlUrl")
    @JvmField
    var htmlUrl: String? = null

    @Autowired(name = "title")
    @JvmField
    var pageTitle: String? = null

    @Autowired(name = "withHead")
    @JvmField
    var withHead = true

    @Autowired(name = "showTitle")
    @JvmField
    var showTitle = true

    @Autowired(name = "usePost")
    @JvmField
    var usePost = false

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.getInstance().register(this)
        if (!withHead) {
            supportActionBar?.hide()
        }
        if (showTitle && pageTitle != null) {
            title = pageTitle
        }
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // With no url the WebView stays blank; with usePost the request is sent with an empty
        // body.
        val url = htmlUrl ?: return
        if (usePost) {
            webView.postUrl(url, ByteArray(0))
        } else {
            webView.loadUrl(url)
        }
    }
}
