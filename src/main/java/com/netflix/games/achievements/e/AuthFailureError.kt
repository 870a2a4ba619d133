/*
 * Unlocks achievements for the current profile and keeps a local achievement database in step with
 * the server. In offline mode it only rewrites stored entries to LOCKED_AWAIT_SERVER_UNLOCK. In
 * online mode it stores that pending state, sends the entry to achievementNetwork and rewrites or
 * drops it from the reply. The companion routine works per profile, active profile first: it times
 * out stale pending entries, sends the rest in chunks of ten, and sorts the replies into upserts,
 * deletes and retry-count increments. Each upserted or deleted entry is then reported through the
 * parser. Both unlock paths compare the profile guid read at the start and at the end, and fail if
 * the two differ.
 */
package com.netflix.games.achievements.e

import android.content.Context
import android.os.SystemClock
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.UnlockAchievementResult
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.ParseError
import com.netflix.games.achievements.values
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.first

/**
 * Holds no state of its own beyond these four collaborators, so each call reads the profile guid
 * again from userAgent.
 */
internal class AuthFailureError(
    private val context: Context,
    private val userAgent: UserAgent,
    private val databaseManager: com.netflix.games.achievements.db.AuthFailureError,
    private val achievementNetwork: com.netflix.games.achievements.a.JSONException
) {

    /**
     * Applies the server reply for a single online unlock to the database and turns it into the
     * caller's result.
     */
    private suspend fun handleUnlockResults(
        results: List<com.netflix.games.achievements.a.JSONException.AuthFailureError>,
        profileGuid: String,
        entry: AchievementEntry
    ): UnlockAchievementResult {
        // An empty reply is treated as an unknown achievement, and the database is left untouched.
        if (results.isEmpty()) {
            return UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                JSONException.JSONException(entry.name)
            )
        }

        // Only the first result is read, because the request sent from the public method holds
        // exactly one entry.
        val result = results.first()

        if (result.status != AchievementStatus.OK) {
            if (result.status == AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT
                || result.status == AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT) {
                // Unknown or archived on the server: drop the local entry
                result.achievement?.name?.let {
                    // Uses the name the server returned, so nothing is changed when the reply
                    // carries no achievement.
                    databaseManager.updateEntry(profileGuid, it)
                }
            } else {
                // Any other error: put the entry back to LOCKED
                databaseManager.upsert(entry.copy(
                    state = ParseError.LOCKED,
                    unlockTimestamp = values.NetworkError.NetworkError()
                ))
            }

            // Every non-OK status ends here after the database step, and the server status is
            // passed through to the caller.
            return UnlockAchievementResult.Failure(
                result.status,
                JSONException.JSONException(entry.name)
            )
        }

        // An OK status with no achievement body still counts as a failure, reported with status
        // OK.
        val entryAfterUnlock = result.achievement ?: return UnlockAchievementResult.Failure(
            result.status,
            JSONException.JSONException(entry.name)
        )

        // The server's copy of the entry replaces the local one, and then logProfile runs for the
        // profile.
        databaseManager.upsert(entryAfterUnlock)
        databaseManager.logProfile(profileGuid)

        return UnlockAchievementResult.Success(successAchievement(entryAfterUnlock))
    }

    /**
     * isLocked is derived from the stored state through ParseError.isLocked rather than taken from
     * the server status.
     */
    private fun successAchievement(entryAfterUnlock: AchievementEntry) = com.netflix.games.achievements.AuthFailureError.NetworkError(
        name = entryAfterUnlock.name,
        isLocked = ParseError.isLocked(entryAfterUnlock.state)
    )

    /**
     * Marks the entry for a later server unlock without any network call.
     */
    private suspend fun unlockOffline(
        profileGuid: String,
        achievementId: String
    ): UnlockAchievementResult {
        Log.NetworkError("nf_achievement_unlock", "unlockOffline $achievementId")

        val profileGuidWhenOperationStarted = userAgent.currentProfileGuid

        // A database with no entries at all fails fast, before the per-profile lookup runs.
        if (databaseManager.isEmpty()) {
            return UnlockAchievementResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, JSONException.JSONException(achievementId))
        }

        val entries = databaseManager.getEntriesByIds(profileGuid, listOf(achievementId))
        if (entries.isEmpty()) {
            return UnlockAchievementResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, JSONException.JSONException(achievementId))
        }
        // Entries that fail isHiddenOrLocked, such as one already unlocked, are not rewritten, and
        // they keep their stored state and timestamp.
        val achievementsToUnlockLaterOnReconnect = entries
            .filter { ParseError.isHiddenOrLocked(it.state) }
            .map {
                it.copy(
                    state = ParseError.LOCKED_AWAIT_SERVER_UNLOCK,
                    unlockTimestamp = values.NetworkError.NetworkError()
                )
            }

        // If nothing needed rewriting, the stored first entry is reported as it is, so the result
        // reflects its current state.
        val achievement = if (achievementsToUnlockLaterOnReconnect.isEmpty()) {
            successAchievement(entries.first())
        } else {
            databaseManager.upsert(achievementsToUnlockLaterOnReconnect)
            successAchievement(achievementsToUnlockLaterOnReconnect.first())
        }

        val profileGuidWhenOperationEnded = userAgent.currentProfileGuid

        // The writes above are kept even when this returns the profile-switch failure.
        return if (profileGuidWhenOperationEnded != profileGuidWhenOperationStarted) {
            UnlockAchievementResult.Failure(
                AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
                JSONException.JSONException(achievementId)
            )
        } else {
            UnlockAchievementResult.Success(achievement = achievement)
        }
    }

    /**
     * Returns without refreshing while observeCount reports more than zero entries for the
     * profile, otherwise it hands off to NoConnectionError.refreshAchievements.
     */
    private suspend fun sendUnlockEvents(profileGuid: String) {
        val fireAndForgetTasksMayStillBeRunning = databaseManager.observeCount(profileGuid).first() > 0
        if (fireAndForgetTasksMayStillBeRunning) {
            return
        }

        NoConnectionError.refreshAchievements(
            profileGuid,
            context,
            databaseManager,
            achievementNetwork
        )
    }

    /**
     * Public unlock entry point, and the isOffline flag selects the path. A missing current
     * profile fails before either path runs.
     */
    suspend fun ParseError(achievementId: String, isOffline: Boolean): UnlockAchievementResult {
        val profileGuid = userAgent.currentProfileGuid ?: return UnlockAchievementResult.Failure(
            AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
            JSONException.JSONException(achievementId)
        )

        if (isOffline) {
            return unlockOffline(profileGuid, achievementId)
        } else {
            // The guid is read a second time here, and this read is the baseline for the
            // profile-switch check at the end of the online path.
            val profileGuidWhenOperationStarted = userAgent.currentProfileGuid
            // Runs before the lookup below, so any refresh it starts can change the entry that is
            // read.
            sendUnlockEvents(profileGuid)

            val entryToUnlock = databaseManager.getEntriesByIds(profileGuid, listOf(achievementId)).firstOrNull()
                ?: return UnlockAchievementResult.Failure(
                    AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                    JSONException.JSONException(achievementId)
                )

            // An unlocked entry returns success without a database write or a network call.
            if (ParseError.isUnlocked(entryToUnlock.state)) {
                // Achievement already unlocked
                return UnlockAchievementResult.Success(successAchievement(entryToUnlock))
            }

            // An entry that is already pending is sent as is, keeping its timestamp. Any other
            // entry gets the pending state with a null timestamp.
            val entryCopy = if (ParseError.isAwaitingServerUnlock(entryToUnlock.state)) {
                entryToUnlock
            } else {
                entryToUnlock.copy(
                    unlockTimestamp = null,
                    state = ParseError.LOCKED_AWAIT_SERVER_UNLOCK
                )
            }
            // The pending state is stored before the request, so it stays in the database if the
            // call below throws.
            databaseManager.upsert(entryCopy)

            val unlockRequestResult = achievementNetwork.updateAchievementsOffline(profileGuid, listOf(entryCopy))

            val unlockOperationResult = handleUnlockResults(unlockRequestResult, profileGuid, entryCopy)

            val profileGuidWhenOperationEnded = userAgent.currentProfileGuid

            return if (profileGuidWhenOperationEnded != profileGuidWhenOperationStarted) {
                UnlockAchievementResult.Failure(
                    AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
                    JSONException.JSONException(achievementId)
                )
            } else {
                unlockOperationResult
            }
        }
    }

    companion object JSONException {

        /**
         * Builds the locked placeholder Achievement that every failure result in this file
         * carries, named after the entry or id.
         */
        fun JSONException(name: String): Achievement =
            com.netflix.games.achievements.AuthFailureError.NetworkError(name = name, isLocked = true)

        /**
         * Routes one result into a list by status. OK goes to successEntries, archived or unknown
         * go to unknownEntries, and ERROR_INTERNAL goes to incrementEntries. Any other status, or
         * a result with no achievement, is dropped.
         */
        fun NoConnectionError(
            result: com.netflix.games.achievements.a.JSONException.AuthFailureError,
            successEntries: MutableList<AchievementEntry>,
            unknownEntries: MutableList<AchievementEntry>,
            incrementEntries: MutableList<AchievementEntry>
        ) {
            if (result.status == AchievementStatus.OK) {
                result.achievement?.let { successEntries.add(it) }
            } else if (result.status == AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT || result.status == AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT) {
                result.achievement?.let { unknownEntries.add(it) }
            } else if (result.status == AchievementStatus.ERROR_INTERNAL) {
                result.achievement?.let { incrementEntries.add(it) }
            }
        }

        private suspend fun sendAwaitUnlockEvents(
            profileGuid: String,
            db: com.netflix.games.achievements.db.AuthFailureError,
            network: com.netflix.games.achievements.a.JSONException,
            parser: com.netflix.games.achievements.c.ParseError
        ) {
            // A profile with no pending entries causes no log line and no request.
            val entries = db.getPendingEntries(profileGuid)
            if (entries.isEmpty()) return

            Log.NetworkError(
                "nf_achievement_unlock",
                "sendAwaitUnlockEventsOfProfile $profileGuid"
            )
            unlockInChunks(
                profileGuid = profileGuid,
                entries = entries,
                db = db,
                network = network,
                parser = parser
            )
        }

        private suspend fun unlockInChunks(
            profileGuid: String,
            entries: List<AchievementEntry>,
            db: com.netflix.games.achievements.db.AuthFailureError,
            network: com.netflix.games.achievements.a.JSONException,
            parser: com.netflix.games.achievements.c.ParseError
        ) {
            // Sends at most ten entries per request, so 23 pending entries become three requests
            // of 10, 10 and 3. The chunks run one after another.
            entries.chunked(10).forEach { achievementsChunk ->
                val requestStartTimeMs = SystemClock.elapsedRealtime()
                val results = network.updateAchievementsOffline(profileGuid, achievementsChunk)
                val timeTakenMs = SystemClock.elapsedRealtime() - requestStartTimeMs
                Log.NetworkError(
                    "nf_achievement_unlock",
                    "$profileGuid unlock (${achievementsChunk.size}) took $timeTakenMs ms"
                )
                // Each chunk's reply is applied before the next chunk is sent.
                sendUnlockResults(results, parser, db, profileGuid)
            }
        }

        private suspend fun sendUnlockResults(
            results: List<com.netflix.games.achievements.a.JSONException.AuthFailureError>,
            parser: com.netflix.games.achievements.c.ParseError,
            db: com.netflix.games.achievements.db.AuthFailureError,
            profileGuid: String
        ) {
            // An empty reply leaves the chunk's entries as they are in the database.
            if (results.isEmpty()) return

            val toBeUnlocked = mutableListOf<AchievementEntry>()
            val toBeRemoved = mutableListOf<AchievementEntry>()
            val toBeIncremented = mutableListOf<AchievementEntry>()

            for (result in results) {
                NoConnectionError(result, toBeUnlocked, toBeRemoved, toBeIncremented)
            }
            // Database writes happen before reporting, so getMetadata in reportEntries runs after
            // the upserts and deletes.
            applyResults(toBeUnlocked, toBeRemoved, toBeIncremented, profileGuid, db)
            reportEntries(toBeUnlocked, toBeRemoved, parser, profileGuid, db)
        }

        /**
         * Each write is skipped when its list is empty. Entries in toBeIncremented only get their
         * retry count raised through incrementUnlockRetryCount.
         */
        private suspend fun applyResults(
            toBeUnlocked: List<AchievementEntry>,
            toBeRemoved: List<AchievementEntry>,
            toBeIncremented: List<AchievementEntry>,
            profileGuid: String,
            db: com.netflix.games.achievements.db.AuthFailureError
        ) {
            if (toBeUnlocked.isNotEmpty()) db.upsert(toBeUnlocked)
            if (toBeRemoved.isNotEmpty()) db.delete(toBeRemoved)
            if (toBeIncremented.isEmpty()) return
            db.incrementUnlockRetryCount(profileGuid, toBeIncremented)
        }

        /**
         * Sends one parser.NetworkError call per entry, each with its own getMetadata lookup. Only
         * unlocked and removed entries are reported; incremented entries are not.
         */
        private suspend fun reportEntries(
            toBeUnlocked: List<AchievementEntry>,
            toBeRemoved: List<AchievementEntry>,
            parser: com.netflix.games.achievements.c.ParseError,
            profileGuid: String,
            db: com.netflix.games.achievements.db.AuthFailureError
        ) {
            toBeUnlocked.forEach { entry ->
                val entryId = entry.name
                val gBackendId = entry.unlockRetryCount
                val status = AchievementStatus.OK
                parser.NetworkError(
                    backendId = gBackendId,
                    status = status.name,
                    entryIds = listOf(entryId),
                    metadata = db.getMetadata(
                        profileGuid = profileGuid,
                        achievementIds = listOf(entryId)
                    )
                )
            }
            toBeRemoved.forEach { entry ->
                val entryId = entry.name
                // Removed entries are all reported as ERROR_UNKNOWN_ACHIEVEMENT, even when the
                // server answered ERROR_ARCHIVED_ACHIEVEMENT.
                val gBackendId = entry.unlockRetryCount
                val status = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT
                parser.NetworkError(
                    backendId = gBackendId,
                    status = status.name,
                    entryIds = listOf(entryId),
                    metadata = db.getMetadata(
                        profileGuid = profileGuid,
                        achievementIds = listOf(entryId)
                    )
                )
            }
        }

        /**
         * Finds pending entries that pass both values.NetworkError checks, reports each as
         * ERROR_TIMED_OUT, and stores it back as LOCKED with a null timestamp.
         */
        private suspend fun timeOutEntries(
            profileGuid: String,
            db: com.netflix.games.achievements.db.AuthFailureError,
            parser: com.netflix.games.achievements.c.ParseError
        ) {
            val entries = db.getPendingEntries(profileGuid)
            if (entries.isEmpty()) return
            // An entry is expired only when both filters pass, one on its timestamp and one on its
            // retry count.
            val expiredEntries = entries
                .filter { values.NetworkError.ParseError(it.unlockTimestamp) }
                .filter { values.NetworkError.JSONException(it.unlockRetryCount) }
            val updatedEntries = mutableListOf<AchievementEntry>()
            expiredEntries.forEach { entry ->
                val status = AchievementStatus.ERROR_TIMED_OUT
                val gBackendId = entry.unlockRetryCount
                val entryIds = listOf(entry.name)
                parser.NetworkError(
                    backendId = gBackendId,
                    status = status.name,
                    entryIds = entryIds,
                    metadata = db.getMetadata(
                        profileGuid = profileGuid,
                        achievementIds = entryIds
                    )
                )
                // Clearing the timestamp together with the LOCKED state leaves the entry as a
                // plain locked achievement.
                updatedEntries.add(
                    entry.copy(
                        unlockTimestamp = null,
                        state = ParseError.LOCKED
                    )
                )
            }
            // All expired entries are written in a single upsert after every report has been sent.
            db.upsert(updatedEntries)
        }

        /**
         * Reports timed-out entries and sends pending unlocks, first for the active profile
         * and then for every other stored profile.
         */
        suspend fun NoConnectionError(
            activeProfileGuid: String,
            db: com.netflix.games.achievements.db.AuthFailureError,
            network: com.netflix.games.achievements.a.JSONException,
            parser: com.netflix.games.achievements.c.ParseError,
        ) {
            // Timing out runs before sending for the same profile, so the send reads the pending
            // entries only after expired ones were rewritten to LOCKED.
            timeOutEntries(activeProfileGuid, db, parser)
            sendAwaitUnlockEvents(activeProfileGuid, db, network, parser)

            // The active profile is filtered out here, so it is handled once, above.
            val inactiveProfileGuids = db.getProfileGuids().filter { it != activeProfileGuid }
            // Inactive profiles are handled one at a time in the order getProfileGuids returns
            // them.
            for (profileGuid in inactiveProfileGuids) {
                timeOutEntries(profileGuid, db, parser)
                sendAwaitUnlockEvents(profileGuid, db, network, parser)
            }
        }
    }
}
