package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.session.GamePlaySessionProvider

/**
 * This is a convenient class for outside clients to obtain a handle to the [NetflixPlatform].
 * It holds a single [NetflixPlatform] reference that is updated when
 * [createNetflixPlatform] is called.
 */
object NetflixPlatformProvider {

    /**
     * Each createNetflixPlatform call replaces this, and no earlier instance is kept.
     */
    @Volatile
    private var platformImpl: NetflixPlatformImpl? = null

    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatform {
        platformImpl = NetflixPlatformFactory.createNetflixPlatform(clientContext)
        return platformImpl!!
    }

    /**
     * Returns null when there is no platform, no registry or no session provider.
     */
    @JvmStatic
    fun getGamePlaySessionId(): String? {
        val platformImpl = platformImpl
        val registry =
            platformImpl?.NetworkError()
        val sessionProvider = registry?.NoConnectionError(GamePlaySessionProvider::class.java)
        return sessionProvider?.getSessionId()
    }

    @JvmStatic
    fun getNetflixPlatform(): NetflixPlatformImpl? {
        return platformImpl
    }

    @Synchronized
    fun <T : Agent> registerAgentReadyListener(
        clazz: Class<T>, listener: AgentReadyListener<in T>
    ) {
        val impl = platformImpl
        // With no platform yet, the listener fails at once instead of waiting for one.
        if (impl != null) {
            impl.addAgentReadyListener(clazz, listener)
        } else {
            listener.onFailed()
        }
    }
}
