/*
 * Builds, for one application context, the services a game client uses: a NetflixPlatform made
 * from a GameAppContext, an event service, an identity service and achievements. The platform is
 * created lazily, and every other lazy service reads it while being built, so the first access to
 * any of them also creates the platform. All three services share the same application context and
 * logger. Each accessor method simply returns its lazy instance, which Kotlin's default
 * synchronized lazy builds at most once per holder.
 */
package com.netflix.games.d

import android.content.Context
import android.graphics.Color
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.netflix.games.a.valueOf
import com.netflix.games.achievements.Achievements
import com.netflix.games.e.NoConnectionError
import com.netflix.mediaclient.e.ServerError
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ParseError
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext

class NetworkError(context: Context) {
    /**
     * The application context, not the passed one, is kept because every service below holds it
     * for the holder's lifetime.
     */
    private val appContext = context.applicationContext
    /**
     * One logger instance is handed to the event, identity and achievements services alike.
     */
    private val logger = com.netflix.games.AuthFailureError()
    private val playerIdentityRepository = com.netflix.mediaclient.util.l10n.NetworkError()
    private val gameAppContext = GameAppContext.create(appContext)

    private val netflixPlatform: NetflixPlatform by lazy {
        NetflixPlatformProvider.createNetflixPlatform(gameAppContext)
    }

    private val eventService: NoConnectionError by lazy {
        // Inside with, `this` is the object returned by netflixPlatform.NetworkError(), and it
        // becomes the factory's third argument.
        with(netflixPlatform.NetworkError()) {
            com.netflix.games.e.JSONException.NoConnectionError(
                appContext,
                logger,
                this
            )
        }
    }

    private val identityService: com.netflix.games.a.AuthFailureError by lazy {
        with(netflixPlatform.NetworkError()) {
            // Both dependencies come from the receiver's NoConnectionError(Class) lookup;
            // requireNotNull throws IllegalArgumentException on a null result, so a missing
            // dependency fails on first access to identityService rather than being stored.
            valueOf.`ParseError$db20a7b`(
                requireNotNull(
                    NoConnectionError(UserAgent::class.java)
                ) as UserAgent,
                requireNotNull(
                    NoConnectionError(
                        ServerError.ParseError(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 265,
                            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 53613).toChar(),
                            Color.blue(0) + 47
                        ) as Class<ParseError>
                    )
                ) as com.netflix.nfgsdk.internal.g.NetworkError,
                playerIdentityRepository,
                logger
            )
        }
    }

    private val achievements: Achievements by lazy {
        com.netflix.games.achievements.ParseError.NoConnectionError.ParseError(
            appContext,
            netflixPlatform,
            logger
        )
    }

    /**
     * Calling any accessor first runs that service's initializer, and with it the platform's if
     * needed.
     */
    fun AuthFailureError(): NoConnectionError = eventService

    fun JSONException(): com.netflix.games.a.AuthFailureError = identityService

    fun NoConnectionError(): NetflixPlatform = netflixPlatform

    fun ParseError(): Achievements = achievements
}
