package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Configuration
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import java.util.Locale

/**
 * Resources in the player's language; an instance is the player identity service's client logger (games/d).
 */
class NetworkError : com.netflix.nfgsdk.internal.playeridentity.NetworkError {
    companion object {
        /** The context in the current profile's language; the given one when no language is known. */
        @JvmStatic
        fun AuthFailureError(context: Context): Context {
            val language = NetflixPlatformProvider.getNetflixPlatform()?.NetworkError()
                ?.NoConnectionError(UserAgent::class.java)?.takeIf { it.values() }?.currentAppLanguage
                ?: return context
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale.forLanguageTag(language))
            return context.createConfigurationContext(configuration)
        }
    }
}
