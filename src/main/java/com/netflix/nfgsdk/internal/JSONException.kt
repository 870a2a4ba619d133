/*
 * Builds SDK-facing state from the user agent and adds deep-link context to the Logger. The first
 * method converts the current user profile into a NetflixProfile, deriving its Locale from the app
 * language tag. It wraps that profile in a new NetflixSdkState together with the old state's
 * currentProfile. The deep-link method rebuilds the intent's URI with a source parameter. That
 * source comes from the parsed deep-link info, or else from the URI's first source query value.
 * The method then adds the URI and the info's handle to the Logger context.
 */
package com.netflix.nfgsdk.internal

import android.content.Intent
import android.net.Uri
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.DeepLinkSharedContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils

open class JSONException internal  constructor(){
    companion object {

        @JvmStatic
        fun AuthFailureError(userAgent: UserAgent, sdkState: NetflixSdkState): NetflixSdkState {
            val userProfile: UserProfile? = userAgent.currentProfile
            // Null when the user agent has no current profile, which gives a state with a null
            // first profile.
            val netflixUserProfile: NetflixProfile? = userProfile?.run {
                if (Log.AuthFailureError()) {
                    Log.AuthFailureError("nf_nfgSdk", "Current user profile: %s", this)
                }
                val gamerProfileId = gamerProfileId
                val loggingId = loggingId
                val gamerAccessToken = gamerAccessToken
                val ucid = ucid
                val langCountry = userAgent.currentAppLanguage
                if (Log.AuthFailureError()) {
                    Log.AuthFailureError("nf_nfgSdk", "getLocale:: langCountry: %s", langCountry)
                }
                var lang: String? = null
                var country: String? = null
                var variant: String? = null
                if (langCountry != null) {
                    // Tags with one to three dash-separated parts fill language, country and
                    // variant in order; for example, "en-US" gives en and US. Four or more parts
                    // leave all three null.
                    val split = langCountry.split("-")
                    if (split.size == 1) {
                        lang = split[0]
                    } else if (split.size == 2) {
                        lang = split[0]
                        country = split[1]
                    } else if (split.size == 3) {
                        lang = split[0]
                        country = split[1]
                        variant = split[2]
                    }
                }
                // Chinese languages get the traditional script for these regions and the simplified one otherwise.
                if (lang != null && (lang.equals("zh",true) || lang.equals("yue",true))) {
                    // The country is uppercased with the default locale. Examples: zh-TW gives
                    // zh-Hant and zh-CN gives zh-Hans, while a bare zh has no country and falls to
                    // Hans.
                    when (country?.uppercase(java.util.Locale.getDefault())) {
                        "AU", "BN", "HK", "ID", "MO", "TW", "US", "VN" -> {
                            lang += "-Hant"
                            if (Log.AuthFailureError()) {
                                Log.NetworkError("nf_nfgSdk", "getLocale:: adding: Hant")
                            }
                        }

                        else -> {
                            lang += "-Hans"
                            if (Log.AuthFailureError()) {
                                Log.NetworkError("nf_nfgSdk", "getLocale:: adding: Hans")
                            }
                        }
                    }
                }
                val locale = Locale(lang, country, variant)

                val netflixUserProfile =
                    NetflixProfile(gamerProfileId, loggingId, gamerAccessToken, ucid, locale)
                if (Log.AuthFailureError()) {
                    Log.AuthFailureError(
                        "nf_nfgSdk",
                        "Returned Netflix user profile: %s",
                        netflixUserProfile
                    )
                }
                netflixUserProfile
            }
            val netflixProfile = sdkState.currentProfile
            // The second argument is taken unchanged from the incoming state.
            return NetflixSdkState(netflixUserProfile, netflixProfile)
        }

        private fun getDeepLinkSources(deepLink: Uri?): List<String>? {
            return if (deepLink == null) {
                null
            } else try {
                // Any error, such as the UnsupportedOperationException that Uri throws for an
                // opaque URI like mailto:x, is logged and treated as no sources.
                deepLink.getQueryParameters("source")
            } catch (error: Throwable) {
                Log.ParseError("nf_nfgSdk_deep_link", error, "error retrieving source from deeplink uri")
                null
            }
        }

        private fun appendSource(builder: StringBuilder, deepLink: Uri?, source: String?) {
            // Nothing is appended unless StringUtils.NoConnectionError accepts the source.
            if (!StringUtils.isNotEmpty(source)) {
                return
            }
            if (deepLink != null) {
                if (StringUtils.isEmpty(deepLink.query)) {
                    builder.append("?")
                } else {
                    builder.append("&")
                }
            }
            builder.append("source=")
            builder.append(source)
        }

        @JvmStatic
        fun NoConnectionError(intent: Intent?) {
            if (intent == null) {
                return
            }

            val deepLinkInfo = com.netflix.mediaclient.util.`Request$ResourceLocationType`.NetworkError(intent)
            val deepLink = intent.data
            val trackingInfo = if (deepLink != null) StringBuilder(deepLink.toString()) else StringBuilder()
            // The parsed deep-link info's source wins. The first source query value is used only
            // when that source is missing or empty.
            if (deepLinkInfo != null && StringUtils.isNotEmpty(deepLinkInfo.NetworkError)) {
                appendSource(trackingInfo, deepLink, deepLinkInfo.NetworkError)
            } else {
                val sources = getDeepLinkSources(deepLink)
                if (sources != null && sources.isNotEmpty()) {
                    appendSource(trackingInfo, deepLink, sources[0])
                }
            }

            val handle = trackingInfo.toString()

            // With no URI and no source the handle is empty, and no DeepLinkInput is added.
            if (StringUtils.isNotEmpty(handle)) {
                Log.AuthFailureError("nf_nfgSdk_deep_link", "deeplink logging %s", handle)
                Logger.INSTANCE.addContext(DeepLinkInput(false, handle, 1.0))
            }

            val deepLinkHandle: String?
            if (deepLinkInfo != null) {
                deepLinkHandle = deepLinkInfo.NoConnectionError
                Logger.INSTANCE.addContext(DeepLinkSharedContext(deepLinkHandle))
            }
        }
    }
}
