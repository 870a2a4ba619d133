package com.netflix.games.achievements.a

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

/**
 * High level business logic for achievements.
 */
internal interface JSONException {
    /**
     * public API for interfacing with achievements, and updating progress/unlock.
     */
    suspend fun updateAchievements(profileId: String?, achievements: List<AchievementEntry?>): List<AuthFailureError>

    /**
     * sets the graphql repository used by later requests
     */
    fun setRepository(graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.ParseError)

    /**
     * offline variant of [updateAchievements]
     */
    suspend fun updateAchievementsOffline(profileId: String?, achievements: List<AchievementEntry?>): List<AuthFailureError>

    /**
     * Retrieves list of [AchievementEntry] from network and return a sealed class with the list or status indicating a failure.
     *
     * @return sealed [ParseError]
     */
    suspend fun fetchAchievements(profileId: String?): ParseError

    /**
     * sealed class for the results of Achievement retrieval
     */
    sealed interface ParseError {
        /**
         * status is OK exactly for Success; Failure carries the error status.
         */
        val status: AchievementStatus
        val achievements: List<AchievementEntry>?
        data class Success(override val achievements: List<AchievementEntry>?) : ParseError {
            override val status = AchievementStatus.OK
        }
        /**
         * achievements defaults to null, but callers may pass an empty list, so test the type or
         * status rather than the list.
         */
        data class Failure(override val status: AchievementStatus, override val achievements: List<AchievementEntry>? = null) : ParseError
    }
    sealed interface AuthFailureError {
        val status: AchievementStatus
        val achievement: AchievementEntry?
        data class Success(override val achievement: AchievementEntry) : AuthFailureError {
            override val status = AchievementStatus.OK
        }

        /**
         * Failure can still carry the entry it concerns, plus an optional message. The entry is
         * nullable because the input lists allow null entries.
         */
        data class Failure(override val status: AchievementStatus,
                           override val achievement: AchievementEntry? = null,
                           val errorMessage: String? = null) : AuthFailureError
    }
}
