/*
 * Gathers the game's access to the SDK: one getter per feature, the core SDK, and event
 * registration; only getNetflixSdk is never null.
 */
package com.netflix.android.api.common

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.games.achievements.Achievements

/**
 * The SDK as the game sees it. A component is null while the SDK cannot create it.
 */
interface NetflixSdkComponents {
    /**
     * The example game fetches these only after an INITIALIZED event and asserts them non-null.
     */
    fun getAchievements(): Achievements?

    fun getCloudSave(): CloudSave?

    fun getLeaderboards(): Leaderboards?

    fun getNetflixMessaging(): NetflixMessaging?

    fun getNetflixPlayerIdentity(): NetflixPlayerIdentity?

    fun getNetflixSdk(): NetflixSdk

    /**
     * Stats declares no members here.
     */
    fun getStats(): Stats?

    fun registerEventReceiver(sdkEventHandler: NetflixSdkEventHandler)
}
