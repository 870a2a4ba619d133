/*
 * Fetches the player's achievements for one profile from the server through the GraphQL repository
 * and converts each returned item into an AchievementEntry. The single method runs the query. It
 * returns a Failure status for a missing profile, an empty response or an Apollo error. Otherwise
 * it maps every item to an entry whose state depends on the item's detail type. Numeric strings in
 * the response are turned into Longs by values.NetworkError.NetworkError, which is also given
 * achievementCl and the item's name.
 */
package com.netflix.games.achievements.a

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementType
import com.netflix.games.achievements.values
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.d.`$values` as dataValues
import com.netflix.nfgsdk.internal.graphql.data.d.reportOnStartSession

/**
 * Class for fetching latest achievements from server
 */

internal class AuthFailureError(
    private val profileId: String?,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.ParseError,
    private val achievementCl: com.netflix.games.achievements.c.ParseError
) {
    /**
     * Returns Success only with a non-empty list, and every Failure carries a status with no
     * entries. Exceptions other than ApolloException are not caught here and reach the caller.
     */
    suspend fun fetchAchievements(): JSONException.ParseError {
        // Without a profile no query is sent, and the result is ERROR_USER_PROFILE_NOT_SELECTED.
        if(profileId == null) return JSONException.ParseError.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        val query = com.netflix.nfgsdk.internal.graphql.data.AuthFailureError()
        try {
            val response = graphQLRepository.JSONException(query, profileId)
            val responseAchievements = response.data?.NetworkError()
            // A missing data payload and an empty list are treated the same way, as
            // ERROR_UNAVAILABLE, so callers never see Success with zero entries.
            if( responseAchievements.isNullOrEmpty()) {
                return JSONException.ParseError.Failure(AchievementStatus.ERROR_UNAVAILABLE)
            }
            // Indexing the first item is only reached after the emptiness check above.
            Log.NetworkError(
                "nf_achievements_RequestAchievements",
                "got achievements from server count: ${responseAchievements.size}, ${responseAchievements[0].ParseError()}"
            )

            val achievements = responseAchievements.map { achievement ->
                val achievementDetail = achievement.ParseError().NoConnectionError().AuthFailureError()

                // These defaults remain when the detail type matches neither branch below or a
                // field is absent: zeros and false, except that the else branch marks the item
                // completed.
                var needed = 0L
                var progress = 0L
                var maxProgress = 0L
                var unlocked = false
                var inProgress = false
                var completed = false
                // Example: for the first type name, an item that reports a progress value gets
                // inProgress = true and completed = false. For the second, completed is true and
                // unlocked follows the detail's flag, falling back to false when that flag is
                // missing.
                when(achievementDetail.NetworkError()) {
                    dataValues.AuthFailureError.NetworkError().name -> {
                        achievementDetail.AuthFailureError()?.let {
                            it.NetworkError()?.let {
                                needed = values.NetworkError.NetworkError(
                                    it.toString(),
                                    AchievementActionType.listAchievements,
                                    achievement.ParseError().AuthFailureError(),
                                    achievementCl
                                )
                            }
                            // inProgress is set only when a progress value exists, so a
                            // first-branch item without one ends with all three flags false.
                            it.NoConnectionError()?.let {
                                progress = values.NetworkError.NetworkError(
                                    it.toString(),
                                    AchievementActionType.listAchievements,
                                    achievement.ParseError().AuthFailureError(),
                                    achievementCl
                                )
                                inProgress = true
                            }
                        }
                    }

                    reportOnStartSession.AuthFailureError.JSONException().name -> {
                        unlocked = achievementDetail.ParseError()?.NoConnectionError() ?: false
                        completed = true
                    }

                    else -> completed = true
                }

                // The label is read for every item regardless of branch. If it is null,
                // maxProgress stays 0 and the title, descriptions and icon URLs are null.
                val nflxAchievement = achievement.ParseError().NetworkError()
                val nflxLabel = nflxAchievement?.NetworkError()
                nflxLabel?.values()?.let {
                    maxProgress = values.NetworkError.NetworkError(
                        it.toString(),
                        AchievementActionType.listAchievements,
                        achievement.ParseError().AuthFailureError(),
                        achievementCl
                    )
                }

                // The three flags are combined by stateOf into the stored status.
                val status = com.netflix.games.achievements.db.ParseError.stateOf(
                    unlocked,
                    completed,
                    inProgress
                )

                val entryId = achievement.ParseError().AuthFailureError()

                // The entry is always GOAL_BASED. needed, progress and maxProgress go into the
                // three timestamp fields, and the trailing positional values are fixed.
                AchievementEntry(
                    profileGuid = profileId,
                    name = entryId,
                    title = nflxLabel?.AuthFailureError(),
                    lockedDescription = nflxLabel?.ParseError(),
                    unlockedDescription = nflxLabel?.JSONException(),
                    lockedIconUrl = nflxLabel?.NoConnectionError()?.let { it.toString() },
                    unlockedIconUrl = nflxLabel?.NetworkError()?.let { it.toString() },
                    unlockTimestamp = needed,
                    notificationTimestamp = progress,
                    remoteCreateTimestamp = maxProgress,
                    achievementType = AchievementType.GOAL_BASED,
                    null,
                    0L,
                    status,
                    0,
                    0
                )
            }
            // The list holds one entry per server item, in the server's order.
            return JSONException.ParseError.Success(achievements)

        } catch(e: ApolloException) {
            // Network failures map to ERROR_NETWORK and every other Apollo failure to
            // ERROR_INTERNAL. The status and exception are reported through achievementCl with a
            // count of 0 before returning.
            val platformResult = if(e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL
            achievementCl.NetworkError(platformResult, AchievementActionType.listAchievements, 0, null, e)
            return JSONException.ParseError.Failure(platformResult)
        }
    }
}
