package com.lanberia.library_base.web

import android.os.Bundle
import android.webkit.WebView
import com.lanberia.library_base.base.BaseActivity

/**
 * A web page: loads the url handed in (arg_url); arg_title is its title.
 */
class WebpageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("arg_title")
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("arg_url") ?: "") })
    }
}
