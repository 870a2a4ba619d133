package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import com.netflix.mediaclient.NoConnectionError
import com.netflix.mediaclient.util.StringUtils

/**
 * Web view activity for account pages that can close itself from JavaScript.
 */
class AccountWebViewActivity : ExternalLinkActivity() {

    companion object : NoConnectionError(AccountWebViewActivity::class.java.simpleName) {

        private fun buildIntent(context: Context, url: String): Intent {
            // Fails with IllegalArgumentException when StringUtils.AuthFailureError returns true for the
            // url, so no intent is built.
            require(!StringUtils.isEmpty(url)) { "URL is empty!" }
            // Only http or https URLs pass URLUtil.isNetworkUrl; any other scheme throws
            // IllegalArgumentException here.
            require(URLUtil.isNetworkUrl(url)) { "Url $url is not a network URL!" }
            return Intent(context, AccountWebViewActivity::class.java).apply {
                putExtra("url", url)
            }
        }

        fun startActivity(activity: Activity, url: String) {
            activity.startActivity(buildIntent(activity, url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webViewer = binding.AuthFailureError
        // Page scripts reach the bridge as window.nfandroid, so renaming this string breaks calls
        // like nfandroid.exit().
        webViewer.addJavascriptInterface(ResponseToastJSBridge(), "nfandroid")
    }

    /**
     * JavaScript bridge exposed to the page as `nfandroid`.
     */
    inner class ResponseToastJSBridge {

        /**
         * Closes this activity unless it is already finishing.
         */
        @JavascriptInterface
        fun exit() {
            // Repeated exit() calls close the activity only once.
            if (!isFinishing) {
                finish()
            }
        }
    }
}
