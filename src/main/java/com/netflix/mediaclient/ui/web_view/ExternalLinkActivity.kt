/*
 * Activity that loads the URL from its EXTRA_URL extra into a WebView. startActivity builds that
 * intent and puts the ucid under EXTRA_UCID.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.shouldSample
import com.netflix.nfgsdk.databinding.ExternalWebBinding

/**
 * Shows a web page (help, community guidelines, the account page) inside the SDK; the toolbar's
 * navigation closes it.
 */
open class ExternalLinkActivity : SdkBaseActivity() {

    /**
     * Protected so subclasses can reach the views after onCreate sets it.
     */
    protected lateinit var binding: ExternalWebBinding

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExternalWebBinding.NoConnectionError(layoutInflater)
        setContentView(binding.root)
        binding.NoConnectionError.setNavigationOnClickListener { finish() }
        // The settings and client are set before loadUrl, so the first load uses them. A plain
        // WebViewClient keeps links inside this WebView.
        with(binding.AuthFailureError) {
            shouldSample.applyRestrictiveSettings(settings)
            webViewClient = WebViewClient()
            // Without the extra, nothing is loaded and the page stays blank.
            intent.getStringExtra(EXTRA_URL)?.let { loadUrl(it) }
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_UCID = "ucid"

        /** Opens the url; the profile's ucid goes with the page's intent. */
        fun startActivity(activity: Activity, url: String, ucid: String?) {
            // Launched from an activity, so no NEW_TASK flag is needed.
            activity.startActivity(
                Intent(activity, ExternalLinkActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_UCID, ucid)
            )
        }
    }
}
