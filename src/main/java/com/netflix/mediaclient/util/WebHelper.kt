/*
 * Configures WebViews and builds account-related URLs. applyRestrictiveSettings enables JavaScript
 * while turning off zoom, file and content access, automatic or multiple windows, and saved form
 * data. NoConnectionError appends query parameters to a given URL. NetworkError chooses a base
 * host from the environment value that ParseError.AuthFailureError returns for the context, then
 * appends a fixed path.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import com.netflix.games.ParseError
import com.netflix.mediaclient.service.deviceauth.NoConnectionError as NetflixEnvironment
import com.netflix.mediaclient.service.logging.LoggingHelper
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object shouldSample {

    /**
     * Applies standard security settings.
     */
    @JvmStatic
    fun applyRestrictiveSettings(settings: WebSettings) {
        with(settings) {
            javaScriptEnabled = true

            setSupportZoom(false)
            builtInZoomControls = false

            allowFileAccess = false
            // With file access already off, this setting also denies scripts in file URLs any
            // cross-origin reach.
            allowUniversalAccessFromFileURLs = false

            javaScriptCanOpenWindowsAutomatically = false
            setSupportMultipleWindows(false)

            allowContentAccess = false

            saveFormData = false
            @Suppress("DEPRECATION")
            savePassword = false
        }
    }

    /**
     * Appends params to the given url and returns an encoded string.
     */
    @JvmStatic
    fun NoConnectionError(
        url: String,
        nftoken: String? = null,
        esn: String? = null,
        inApp: Boolean = false,
        isNetflixSource: Boolean = true,
        gameId: String? = null,
        appVersion: String? = null
    ): String {
        return Uri.parse(url)
            .buildUpon()
            .apply {
                try {
                    if (isNetflixSource) {
                        appendQueryParameter("netflixsource", "android")
                    }
                    if (inApp) {
                        appendQueryParameter("inapp", "true")
                    }
                    if (nftoken != null) {
                        // The token is URL-decoded first so the builder's own encoding does not
                        // encode an already-encoded value twice; a '+' in the token becomes a
                        // space.
                        appendQueryParameter("nftoken", URLDecoder.decode(nftoken, "UTF-8"))
                    }
                    if (esn != null) {
                        appendQueryParameter("esn", esn)
                    }
                    if (gameId != null) {
                        appendQueryParameter("gameid", gameId)
                    }
                    if (appVersion != null) {
                        appendQueryParameter("appversion", appVersion)
                    }
                    appendQueryParameter("sdkversion", "0.13.0+461.32688418")
                } catch (e: UnsupportedEncodingException) {
                    // Should not happen, since UTF-8 is a standard character encoding.
                    LoggingHelper.reportHandledException(Throwable("should not happen", e))
                }
            }
            .build()
            .toString()
    }

    fun NetworkError(context: Context): String {
        // INT and TEST share one host, and any value other than these and STAGING falls through to
        // the production host.
        val baseUrl = when (ParseError.AuthFailureError(context)) {
            NetflixEnvironment.INT,
            NetflixEnvironment.TEST -> "https://develop.test.web.vendor.example"

            NetflixEnvironment.STAGING -> "https://develop.staging.web.vendor.example"
            else -> "https://www.vendor.example"
        }
        return StringBuilder()
            .append(baseUrl)
            .append('/')
            .append("youraccountlite")
            .toString()
    }

}
