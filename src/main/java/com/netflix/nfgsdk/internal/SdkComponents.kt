/*
 * Builds one NetflixSdkImpl from a GameAppContext at construction and hands out feature objects
 * that it asks that sdk to create on first request, then caches. Each lazy getter uses
 * double-checked locking on this instance over a @Volatile field, so concurrent first calls
 * normally create an object once. The sdk itself is not lazy, and event handlers are passed on to
 * it rather than kept here.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.games.achievements.Achievements
import com.netflix.mediaclient.Log

/**
 * SDK components, each created lazily on first use.
 *
 * @param applicationContext application context, must not be null.
 */
class SdkComponents constructor(applicationContext: Context?) : NetflixSdkComponents {

    /**
     * Set once in init and never replaced; every lazy getter delegates creation to it.
     */
    private val netflixSdk: NetflixSdkImpl

    /**
     * Volatile so a thread reading outside the lock sees the reference written inside it; null
     * means not yet created.
     */
    @Volatile private var stats: Stats? = null
    @Volatile private var cloudSave: CloudSave? = null
    @Volatile private var leaderboards: Leaderboards? = null
    @Volatile private var netflixMessaging: NetflixMessaging? = null
    @Volatile private var achievements: Achievements? = null
    @Volatile private var netflixPlayerIdentity: NetflixPlayerIdentity? = null

    /**
     * Creates the sdk.
     */
    init {
        // The parameter type allows null, but null is rejected here with a RuntimeException before
        // any sdk is built.
        if (applicationContext == null) {
            throw RuntimeException("applicationContext can't be null")
        }

        Log.NetworkError("nf_GameSdkProvider", "NetflixSdkComponents creating the sdk.")

        // The sdk is built from a GameAppContext made from the application context, not from the
        // Context directly.
        val context = GameAppContext.create(applicationContext)
        netflixSdk = NetflixSdkImpl(context)

        Log.NetworkError("nf_GameSdkProvider", "NetflixSdkComponents sdk created.")
    }

    /**
     * Gets achievements.
     *
     * @return achievements
     */
    override fun getAchievements(): Achievements? {
        // Fast path: once created, the object is returned without taking the lock.
        achievements?.let { return it }
        // Every getter locks on this same instance, so first creations of different components run
        // one at a time.
        synchronized(this) {
            // Re-check inside the lock, since another thread may have created it between the
            // fast-path read and getting the lock.
            if (achievements == null) {
                achievements = netflixSdk.createAchievements()
            }
        }
        // Re-reads the field; if createAchievements returned null, the next call tries to create
        // it again.
        return achievements
    }

    /**
     * Gets cloud save.
     *
     * @return cloudsave
     */
    override fun getCloudSave(): CloudSave? {
        // Same double-checked pattern as getAchievements, including a retry on a null result.
        cloudSave?.let { return it }
        synchronized(this) {
            if (cloudSave == null) {
                cloudSave = netflixSdk.createCloudSave()
            }
        }
        return cloudSave
    }

    /**
     * Gets leaderboards.
     *
     * @return leaderboards.
     */
    override fun getLeaderboards(): Leaderboards? {
        leaderboards?.let { return it }
        synchronized(this) {
            if (leaderboards == null) {
                leaderboards = netflixSdk.createLeaderboards()
            }
        }
        return leaderboards
    }

    /**
     * Gets net flix messaging.
     *
     * @return netFlixMessaging
     */
    override fun getNetflixMessaging(): NetflixMessaging? {
        netflixMessaging?.let { return it }
        synchronized(this) {
            if (netflixMessaging == null) {
                netflixMessaging = netflixSdk.createMessaging()
            }
        }
        return netflixMessaging
    }

    /**
     * Gets net flix player identity.
     *
     * @return netFlixPlayerIdentity
     */
    override fun getNetflixPlayerIdentity(): NetflixPlayerIdentity? {
        netflixPlayerIdentity?.let { return it }
        synchronized(this) {
            if (netflixPlayerIdentity == null) {
                netflixPlayerIdentity = netflixSdk.createPlayerIdentity()
            }
        }
        return netflixPlayerIdentity
    }

    /**
     * Gets net flix sdk.
     *
     * @return netFlixSdk
     */
    override fun getNetflixSdk(): NetflixSdk {
        // Never null: the sdk exists from construction on.
        return netflixSdk
    }

    /**
     * Gets stats.
     *
     * @return stats
     */
    override fun getStats(): Stats? {
        stats?.let { return it }
        synchronized(this) {
            if (stats == null) {
                // A null from createStats leaves the field null, so creation is retried on the
                // next call.
                stats = netflixSdk.createStats()
            }
        }
        return stats
    }

    /**
     * Registers an event handler with the sdk.
     *
     * @param sdkEventHandler event handler.
     */
    override fun registerEventReceiver(sdkEventHandler: NetflixSdkEventHandler) {
        Log.NetworkError("nf_GameSdkProvider", "registerEventReceiver")
        // The handler is passed through to the sdk; this class keeps no reference to it.
        this.netflixSdk.addEventHandler(sdkEventHandler)
    }
}
