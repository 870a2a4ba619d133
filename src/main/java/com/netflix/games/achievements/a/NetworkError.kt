/*
 * Implements the achievements interface by holding the GraphQL repository and handing each call to
 * a fresh worker object built with that repository and achievementCl. Until setRepository has been
 * called, every operation returns ERROR_PLATFORM_NOT_INITIALIZED without touching the network.
 */
package com.netflix.games.achievements.a

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

/**
 * Public API facade
 */

internal class NetworkError(
    private val achievementCl: com.netflix.games.achievements.c.ParseError
) : JSONException {

    /**
     * set through [setRepository]
     */
    private var graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.ParseError? = null

    /**
     * Keeps one Failure per input, nulls included, so the result has the same size and order as
     * the request.
     */
    private fun platformNotInitialized(achievements: List<AchievementEntry?>) =
        achievements.map { JSONException.AuthFailureError.Failure(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, it) }

    override suspend fun updateAchievements(profileId: String?, achievements: List<AchievementEntry?>): List<JSONException.AuthFailureError> {
        // Reading the property into a local once lets the null check smart-cast and gives the
        // whole call one repository even if setRepository runs meanwhile.
        val repository = graphQLRepository
        if(repository == null) {
            return platformNotInitialized(achievements)
        }
        // Null entries are dropped before delegation, so on this path, unlike the uninitialized
        // one, the result may be shorter than the input.
        return com.netflix.games.achievements.a.ParseError(profileId, achievements.filterNotNull(), repository, achievementCl).NetworkError()
    }

    override fun setRepository(graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.ParseError) {
        // Replaces any earlier repository for all later calls.
        this.graphQLRepository = graphQLRepository
    }

    override suspend fun updateAchievementsOffline(profileId: String?, achievements: List<AchievementEntry?>): List<JSONException.AuthFailureError> {
        val repository = graphQLRepository
        if(repository == null) {
            return platformNotInitialized(achievements)
        }
        return NoConnectionError(profileId, achievements.filterNotNull(), repository, achievementCl).NetworkError()
    }

    override suspend fun fetchAchievements(profileId: String?): JSONException.ParseError {
        val repository = graphQLRepository
        if(repository == null) {
            // Returns an empty list here rather than the Failure default of null.
            return JSONException.ParseError.Failure(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, listOf())
        }
        return com.netflix.games.achievements.a.AuthFailureError(profileId, repository, achievementCl).fetchAchievements()
    }
}
