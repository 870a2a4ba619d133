/*
 * Keeps the stored achievement entries of user profiles in step with the server. Each public
 * method first reads the current profile GUID from the user agent. With no user agent or no
 * current profile, observing yields a flow of one empty list, pending returns an empty list, and
 * updating does nothing. Updating rewrites matching entries in the database and may then call
 * sync. Sync handles the current profile and then every other stored profile: it marks entries
 * notified, then sends the remaining sync entries to the network in batches. The reply for each
 * batch sorts entries into three lists, which decide whether an entry is upserted, deleted or has
 * its retry count raised.
 */
package com.netflix.games.achievements.e

import android.content.Context
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.a.JSONException
import com.netflix.games.achievements.c.ParseError
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AuthFailureError
import com.netflix.games.achievements.db.ParseError as NotifyStatus
import com.netflix.games.achievements.values
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Class to provide Unlocked Achievements by merging Achievements from device
 * data base and server.
 */
internal class NetworkError(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val achievementDatabase: AuthFailureError,
    private val achievementNetwork: JSONException,
    private val achievementCl: ParseError,
) {

    /**
     * Observes the achievements of the current profile stored in the database.
     */
    fun observeAchievements(): Flow<List<AchievementEntry>> {
        // With a current profile, the flow comes straight from the database. Otherwise flowOf
        // returns a flow that emits one empty list and then completes.
        return userAgent?.currentProfileGuid?.let {
            achievementDatabase.observeEntries(it)
        } ?: flowOf(listOf())
    }

    /**
     * Marks the given achievements as awaiting server notification and, unless [forceSync]
     * is set, syncs the stored profiles.
     */
    suspend fun updateAchievements(
        achievementIds: List<String>?,
        forceSync: Boolean = values.NetworkError.NetworkError(context)
    ) {
        // A null ID list is passed on as an empty list. Only entries whose state passes
        // isNotifyUser get a new timestamp and the await-server-notify state. The resulting list,
        // even if empty, is upserted.
        userAgent?.currentProfileGuid?.let { profileGuid ->
            achievementDatabase.getEntriesByIds(profileGuid, achievementIds.orEmpty()).filter {
                NotifyStatus.isNotifyUser(it.state)
            }.map {
                it.copy(
                    notificationTimestamp = values.NetworkError.NetworkError(),
                    state = NotifyStatus.UNLOCKED_AWAIT_SERVER_NOTIFY
                )
            }
        }?.let { entry ->
            achievementDatabase.upsert(entry)
        }
        // When forceSync is true, the call ends after the database write and no network sync runs.
        // Its default value comes from values.NetworkError.NetworkError(context).
        if (forceSync) {
            return
        }
        userAgent?.currentProfileGuid?.let {
            sync(it, achievementDatabase, achievementNetwork, achievementCl)
        }
    }

    /**
     * Processes the current profile and returns its achievements from the database.
     */
    suspend fun pendingAchievements(): List<AchievementEntry> {
        // With no current profile, this returns early, so no refresh runs.
        val profileGuid = userAgent?.currentProfileGuid ?: return listOf()
        // The refresh is awaited before the entries are read on the next line.
        NoConnectionError.refreshAchievements(profileGuid, context, achievementDatabase, achievementNetwork)
        return achievementDatabase.getEntries(profileGuid)
    }

    companion object {
        /**
         * Marks and syncs the achievements of the given profile, then of every other stored profile.
         */
        suspend fun sync(
            profileGuid: String,
            db: AuthFailureError,
            network: JSONException,
            cl: ParseError
        ) {
            markNotified(profileGuid, db)
            syncProfile(profileGuid, db, network, cl)
            // The current GUID is removed from the stored list, so the current profile is not
            // synced a second time even when the database lists it.
            val otherProfiles = db.getProfileGuids().filter { it != profileGuid }
            for (guid in otherProfiles) {
                markNotified(guid, db)
                syncProfile(guid, db, network, cl)
            }
        }

        private suspend fun syncProfile(
            profileGuid: String,
            db: AuthFailureError,
            network: JSONException,
            cl: ParseError
        ) {
            val achievementEntries = db.getSyncEntries(profileGuid)
            if (achievementEntries.isEmpty()) {
                // Nothing to sync.
                return
            }

            // Achievements are sent to the server in batches of 10.
            for (batch in achievementEntries.chunked(10)) {
                // Each batch makes its own network call. For example, 23 entries give batches of
                // 10, 10 and 3, so three calls are made.
                val achievementsMap = network.updateAchievements(profileGuid, batch)
                val unlocked = ArrayList<AchievementEntry>()
                val notifying = ArrayList<AchievementEntry>()
                val ineligible = ArrayList<AchievementEntry>()

                // If the reply is empty, all three lists stay empty. The database is then left
                // untouched and the unlocked loop below does nothing for this batch.
                if (achievementsMap.isNotEmpty()) {
                    for (item in achievementsMap) {
                        // Each reply item is passed in together with the three lists, which are
                        // read only after this loop ends.
                        com.netflix.games.achievements.e.AuthFailureError.NoConnectionError(
                            item,
                            unlocked,
                            notifying,
                            ineligible
                        )
                    }
                    handleLists(unlocked, notifying, ineligible, profileGuid, db)
                }
                for (item in unlocked) {
                    // Metadata is looked up separately for each unlocked entry by its name. It is
                    // then passed to cl along with status OK and the entry's retry count.
                    val metadata = db.getMetadata(profileGuid, listOf(item.name))
                    cl.AuthFailureError(
                        AchievementStatus.OK,
                        item.name,
                        item.notifyRetryCount,
                        metadata
                    )
                }
            }
        }

        /**
         * Marks the matching stored achievements of the profile as notified, so the UI won't
         * show a notification for them again.
         */
        private suspend fun markNotified(profileGuid: String, db: AuthFailureError) {
            val achievementEntries = db.getSyncEntries(profileGuid)
            if (achievementEntries.isEmpty()) {
                return
            }
            achievementEntries.filter {
                // An entry is marked only when both the timestamp check and the retry-count check
                // pass. The list, even if empty, is then upserted.
                values.NetworkError.ParseError(it.notificationTimestamp) &&
                    values.NetworkError.JSONException(it.notifyRetryCount)
            }.map {
                it.copy(state = NotifyStatus.UNLOCKED_NOTIFIED)
            }.let {
                db.upsert(it)
            }
        }

        @Suppress("LongParameterList")
        private suspend fun handleLists(
            unlocked: List<AchievementEntry>,
            notifying: List<AchievementEntry>,
            ineligible: List<AchievementEntry>,
            profileGuid: String,
            db: AuthFailureError
        ) {
            // Unlocked entries are upserted, notifying entries are deleted, and ineligible entries
            // have their retry count raised for this profile. Each step is skipped when its list
            // is empty.
            if (unlocked.isNotEmpty()) {
                db.upsert(unlocked)
            }
            if (notifying.isNotEmpty()) {
                db.delete(notifying)
            }
            if (ineligible.isEmpty()) {
                return
            }
            db.incrementNotifyRetryCount(profileGuid, ineligible)
        }
    }
}
