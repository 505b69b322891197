/*
 * Displays one web page in a WebView, taking its title from the intent extra "TITLE_TEXT" and its
 * URL from "WEB_URL". All setup happens in initView; the other lifecycle and click hooks are
 * empty.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityWebUrlBinding

class WebUrlActivity : BaseViewModelActivity<BaseViewModel,ActivityWebUrlBinding>(){
    override fun normalClick(view: View?) {
    }

    override fun singeClick(view: View?) {
    }

    override fun bindViewModel(
        viewBinding: ActivityWebUrlBinding,
        viewMode: BaseViewModel
    ) {
    }

    override fun getLayoutId() = R.layout.activity_web_url

    override fun initView() {
        setTransparentBars()
              setRootBackgroundColor(R.color.colorFFFFFF)
        showBackWithBarColor(R.color.colorFFFFFF)
        hideTitleBackground(this)
        // The string template turns a missing title extra into the text "null".
        setTitle("${intent.getStringExtra("TITLE_TEXT")}")
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        viewBinding.web.webViewClient = WebViewClient()
        val lastUrl = intent.getStringExtra("WEB_URL")
        // The !! throws if the WEB_URL extra is absent.
        viewBinding.web.loadUrl(lastUrl!!)
        viewBinding.web.settings.apply {
            javaScriptEnabled = true
            // Uses a cached copy of a resource whenever one exists, even if stale, and goes to the
            // network otherwise.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
