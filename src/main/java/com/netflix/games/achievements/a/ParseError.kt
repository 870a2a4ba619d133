/*
 * Sends one read-receipt request for a batch of achievement entries under a single profile and
 * converts the reply into Success or Failure results. NetworkError() rejects a null profile,
 * builds one item per entry with endSession, wraps them with canSendEvent and sends them through
 * graphQLRepository.JSONException with NORMAL and the profile id. buildResults pairs reply items
 * with entries by name using findEntry. A missing or empty reply, or an ApolloException, gives
 * every entry a Failure with the same status. Mismatches and Apollo errors are also reported to
 * achievementCl under achievementReadReceipt.
 */
package com.netflix.games.achievements.a

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType.achievementReadReceipt
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.a.JSONException.AuthFailureError
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.ParseError.UNLOCKED_NOTIFIED
import com.netflix.games.achievements.values
import com.netflix.mediaclient.a.e.c.a.NoConnectionError.NORMAL
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.d.dumpSession
import com.netflix.nfgsdk.internal.graphql.data.d.endSession
import com.netflix.nfgsdk.internal.graphql.data.d.flush
import com.netflix.nfgsdk.internal.graphql.data.d.reportOnDiscreteEvent

/**
 * Marks achievement notification seen by user on the network
 */
internal class ParseError(
    private val profileId: String?,
    private val achievementsToNotify: List<AchievementEntry>,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.ParseError,
    private val achievementCl: com.netflix.games.achievements.c.ParseError,
) {

    /**
     * Yields at most one result per reply item, so entries with no usable item are left out of a
     * non-empty reply's results. For example, three entries answered by one success and one
     * unrecognised item give a single Success.
     */
    private fun buildResults(apiResult: List<canSendEvent.JSONException>?): List<AuthFailureError> {
        // If we don't have any results, lets consider all achievements Failed as Unavailable
        if (apiResult.isNullOrEmpty()) {
            // A null reply and a reply with zero items are treated alike and fail the whole batch
            // instead of returning nothing.
            return achievementsToNotify.errorsFor(AchievementStatus.ERROR_UNAVAILABLE )
        }

        return apiResult.mapNotNull {
            // The string from ParseError() is matched against the name of each of three reply
            // shapes; any other value reaches else and the item is dropped.
            when (it.ParseError()) {
                dumpSession.JSONException.AuthFailureError().name -> {
                    val id = it.AuthFailureError()?.ParseError()
                    val success = it.AuthFailureError()
                    val achievement = achievementsToNotify.findEntry(id)

                    // If the payload is null, id is null as well, so both checks lead to the same
                    // silent drop with nothing reported.
                    if (success == null || achievement == null) {
                        // just ignore success == null case
                        null
                    } else if (achievement.name == success.ParseError()) {
                        // all match
                        val fail = values.NetworkError.NetworkError(
                            success.JSONException().toString(),
                            achievementReadReceipt,
                            achievement.name,
                            achievementCl,
                        )
                        // Returns a copy of the entry with the value from
                        // values.NetworkError.NetworkError stored as notificationTimestamp and the
                        // state set to UNLOCKED_NOTIFIED; all other fields are unchanged.
                        AuthFailureError.Success(
                            achievement.copy(
                                notificationTimestamp = fail,
                                state = UNLOCKED_NOTIFIED
                            )
                        )
                    } else {
                        // mismatch
                        val id = "mismatch ${achievement.name} of ${success.ParseError()} "
                        // The mismatch is reported as ERROR_INTERNAL with an exception whose
                        // message names both sides, and the entry gets no result.
                        achievementCl.NetworkError(
                            AchievementStatus.ERROR_INTERNAL, achievementReadReceipt,
                            0,
                            success.ParseError(),
                            IllegalStateException(id),
                        )
                        null
                    }
                }

                // Produces an ERROR_UNKNOWN_ACHIEVEMENT Failure with the payload's error value,
                // but only when the named entry is in this batch; otherwise the let is skipped and
                // the item is null.
                flush.ParseError.NetworkError().name -> {
                    val achievementId = it.NoConnectionError()?.NetworkError()
                    val error = it.NoConnectionError()?.ParseError()
                    val status = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT
                    achievementsToNotify.findEntry(achievementId)
                        ?.let { AuthFailureError.Failure(status, it, error) }
                }

                // Works like the unknown-achievement branch but reports
                // ERROR_ARCHIVED_ACHIEVEMENT, reading the name through achievementName.
                reportOnDiscreteEvent.NetworkError.ParseError().name -> {
                    val achievementId = it.JSONException()?.achievementName
                    val error = it.JSONException()?.NoConnectionError()
                    val status = AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT
                    achievementsToNotify.findEntry(achievementId)
                        ?.let { AuthFailureError.Failure(status, it, error) }
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * With no profileId selected, every entry fails with ERROR_USER_PROFILE_NOT_SELECTED and no
     * request is sent.
     */
    suspend fun NetworkError(): List<AuthFailureError> {
        if (profileId == null) {
            return achievementsToNotify.errorsFor(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
            )
        }
        // Builds one item per entry from its name, so entries that share a name are sent twice but
        // resolve to the first matching entry.
        val notify = achievementsToNotify.map {
            endSession(
                it.name,
                values.NetworkError.NoConnectionError(),
            )
        }
        val readRceipt = canSendEvent(notify)

        // Exceptions other than ApolloException propagate to the caller. A null data field makes
        // buildResults fail every entry as ERROR_UNAVAILABLE.
        return try {
            buildResults(
                graphQLRepository.JSONException(
                    readRceipt,
                    NORMAL,
                    profileId,
                ).data?.AuthFailureError()
            )
        } catch (e: ApolloException) {
            // The ApolloNetworkException subclass maps to ERROR_NETWORK; any other Apollo failure
            // maps to ERROR_INTERNAL.
            val status = if (e is ApolloNetworkException) {
                AchievementStatus.ERROR_NETWORK
            } else {
                AchievementStatus.ERROR_INTERNAL
            }
            // Reports the failure once for the whole batch, using the list's toString as the
            // subject, before the same status is applied to every entry.
            achievementCl.NetworkError(
                status,
                achievementReadReceipt,
                0,
                achievementsToNotify.toString(),
                e
            )
            achievementsToNotify.errorsFor(status)
        }
    }

    companion object {
        /**
         * Returns the first entry whose name equals id, or null if none does.
         */
        private fun List<AchievementEntry>.findEntry(id: String?): AchievementEntry? =
            firstOrNull { it.name == id }

        /**
         * Builds one Failure per entry in the same order, with no error text; an empty list maps
         * to an empty list.
         */
        private fun List<AchievementEntry>.errorsFor(status: AchievementStatus) =
            map {
                AuthFailureError.Failure(status, it, null)
            }
    }

}
