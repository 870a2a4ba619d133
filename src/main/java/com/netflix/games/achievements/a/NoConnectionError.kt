/*
 * Sends one unlock request for a batch of achievement entries under a single profile and turns the
 * reply into Success or Failure results. NetworkError() rejects a null profile, builds one request
 * item per entry with flushPriorityEvent, wraps them with startSession and sends them through
 * graphQLRepository.JSONException with NORMAL and the profile id. buildResults matches each reply
 * item back to an entry by name through findEntry. An empty or missing reply, or an
 * ApolloException, gives every entry a Failure with one shared status. Name mismatches and Apollo
 * errors are also reported to achievementCl.
 */
package com.netflix.games.achievements.a

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType.achievementUnlock
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.a.JSONException.AuthFailureError
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.ParseError.UNLOCKED_NOTIFY_USER
import com.netflix.games.achievements.values
import com.netflix.mediaclient.a.e.c.a.NoConnectionError.NORMAL
import com.netflix.nfgsdk.internal.graphql.data.d.flush
import com.netflix.nfgsdk.internal.graphql.data.d.flushPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.d.getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.startSession

/**
 * Marks achievement as unlocked on the network.
 */
internal class NoConnectionError(
    private val profileId: String?,
    private val achievementsToUnlock: List<AchievementEntry>,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.ParseError,
    private val achievementCl: com.netflix.games.achievements.c.ParseError,
) {

    /**
     * Maps each reply item to at most one result, and mapNotNull drops items with an unrecognised
     * kind, no matching entry or a name mismatch. In a non-empty reply, entries without a usable
     * item are therefore left out. For example, entries A and B with a reply holding only a
     * success for A give a single Success for A.
     */
    private fun buildResults(apiResult: List<startSession.JSONException>?): List<AuthFailureError> {
        // If we don't have any results, lets consider all achievements Failed as Unavailable
        if (apiResult.isNullOrEmpty()) {
            // A null list and an empty list are handled the same way, so a reply with zero items
            // fails every entry instead of returning an empty list.
            return achievementsToUnlock.errorsFor(AchievementStatus.ERROR_UNAVAILABLE )
        }

        return apiResult.mapNotNull {
            // The string from NetworkError() is compared with the name of each of three reply
            // shapes to pick a branch; any other string falls through to else and yields nothing.
            when (it.NetworkError()) {
                getAllSnapshotsToSend.AuthFailureError.AuthFailureError().name -> {
                    val id = it.NoConnectionError()?.JSONException()
                    val success = it.NoConnectionError()
                    val achievement = achievementsToUnlock.findEntry(id)
                    // A null payload also makes id null, so either condition drops the item
                    // silently, without reporting it to achievementCl.
                    if (success == null || achievement == null) {
                        // just ignore success == null case
                        null
                    } else if (achievement.name == success.JSONException()) {
                        // all match
                        val status = values.NetworkError.NetworkError(
                            success.ParseError().toString(),
                            achievementUnlock,
                            achievement.name,
                            achievementCl,
                        )
                        // The copy keeps the entry's other fields, stores the value built by
                        // values.NetworkError.NetworkError as unlockTimestamp, and sets the state
                        // to UNLOCKED_NOTIFY_USER.
                        AuthFailureError.Success(
                            achievement.copy(
                                unlockTimestamp = status,
                                state = UNLOCKED_NOTIFY_USER,
                            )
                        )
                    } else {
                        // mismatch
                        val id = "mismatch ${achievement.name} of ${success.JSONException()} "
                        // A mismatch is reported to achievementCl as ERROR_INTERNAL, with the
                        // reply's name as the subject and an exception message that names both
                        // sides, but that entry gets no result.
                        achievementCl.NetworkError(
                            AchievementStatus.ERROR_INTERNAL,
                            achievementUnlock,
                            0,
                            success.JSONException(),
                            IllegalStateException(id),
                        )
                        null
                    }
                }

                // Turns the item into an ERROR_UNKNOWN_ACHIEVEMENT Failure that carries the error
                // value read from the payload. If the named entry is not in this batch, the let is
                // skipped and the item yields null.
                flush.ParseError.NetworkError().name -> {
                    val achievementId = it.JSONException()?.JSONException()
                    val error = it.JSONException()?.NoConnectionError()
                    val status = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT
                    achievementsToUnlock.findEntry(achievementId)
                        ?.let { AuthFailureError.Failure(status, it, error) }
                }

                // Follows the same pattern as the previous branch, but reads the
                // archived-achievement fields directly and uses ERROR_ARCHIVED_ACHIEVEMENT.
                com.netflix.nfgsdk.internal.graphql.data.d.startSession.AuthFailureError.ParseError().name -> {
                    val achievementId = it.onNGPAchievement_ArchivedAchievementError?.achievementName
                    val error = it.onNGPAchievement_ArchivedAchievementError?.message
                    val status = AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT
                    achievementsToUnlock.findEntry(achievementId)
                        ?.let { AuthFailureError.Failure(status, it, error) }
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * A null profileId returns before any network call, with an ERROR_USER_PROFILE_NOT_SELECTED
     * Failure for every entry.
     */
    suspend fun NetworkError(): List<AuthFailureError> {
        if (profileId == null) {
            return achievementsToUnlock.errorsFor(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
            )
        }
        // Builds one request item per entry, keyed by name. Duplicate names produce duplicate
        // items, and findEntry later matches only the first entry with that name.
        val unlock = achievementsToUnlock.map {
            flushPriorityEvent(
                it.name,
                values.NetworkError.NoConnectionError(),
            )
        }
        val startSession = startSession(unlock)

        // Only ApolloException is caught, so other exceptions reach the caller. A null data field
        // passes null to buildResults, which fails every entry as ERROR_UNAVAILABLE.
        return try {
            buildResults(
                graphQLRepository.JSONException(
                    startSession,
                    NORMAL,
                    profileId,
                ).data?.NoConnectionError()
            )
        } catch (e: ApolloException) {
            // ApolloNetworkException is a subclass of ApolloException, so network failures get
            // ERROR_NETWORK and all other Apollo errors get ERROR_INTERNAL.
            val status = if (e is ApolloNetworkException) {
                AchievementStatus.ERROR_NETWORK
            } else {
                AchievementStatus.ERROR_INTERNAL
            }
            // The whole batch is reported once, with the list's toString as the subject and 0 as
            // the third argument, before each entry gets the same status.
            achievementCl.NetworkError(
                status, achievementUnlock,
                0,
                achievementsToUnlock.toString(),
                e,
            )
            achievementsToUnlock.errorsFor(status)
        }
    }

    companion object {
        /**
         * Linear search that returns the first entry whose name equals id, or null.
         */
        private fun List<AchievementEntry>.findEntry(id: String?): AchievementEntry? =
            firstOrNull { it.name == id }

        /**
         * Builds a Failure with a null error for each entry, in list order; an empty list gives an
         * empty result.
         */
        private fun List<AchievementEntry>.errorsFor(status: AchievementStatus) =
            map {
                AuthFailureError.Failure(status, it, null)
            }
    }

}
