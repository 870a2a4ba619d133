package com.netflix.games.achievements.e

import android.content.Context
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.AchievementsResult
import com.netflix.games.achievements.a.JSONException
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AuthFailureError
import com.netflix.games.achievements.db.ParseError
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.values
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

internal class NoConnectionError(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: AuthFailureError,
    private val achievementNetwork: JSONException
) {
    suspend fun loadAchievements(refresh: Boolean): AchievementsResult {
        val pendingAchievements: MutableList<Achievement> = mutableListOf()

        // If there is no user logged in, return an early result.
        val profileGuid = userAgent?.currentProfileGuid
            ?: return AchievementsResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED)

        // Fetch the original profile, so that we can check if it's changed at the end.
        val originalProfileGuid = userAgent?.currentProfileGuid

        // If a remote refresh was requested, first verify that the user has achievements.
        // Otherwise this is treated as if we have no network.
        if (refresh) {
            // Takes a single snapshot of the count. A total of zero or less fails before any
            // refresh is attempted.
            val totalAchievements = databaseManager.observeCount(profileGuid).first()
            if (totalAchievements <= 0) {
                return AchievementsResult.Failure(AchievementStatus.ERROR_NETWORK)
            }
        }

        // Refresh the local database.
        refreshAchievements(profileGuid, context, databaseManager, achievementNetwork)

        // Fetch the entries for the current profile and add them to the result object.
        databaseManager.getEntries(profileGuid).forEach { entry ->
            pendingAchievements.add(
                com.netflix.games.achievements.AuthFailureError.NetworkError(
                    entry.name,
                    ParseError.isLocked(entry.state)
                )
            )
        }

        // Entries were already copied into the result list above, so clearing here does not empty
        // what is returned. It also runs even when a profile switch is reported below.
        databaseManager.logProfile(profileGuid)

        // The profile is compared with the one captured at the start. If it changed while loading,
        // the collected list is dropped.
        if (userAgent?.currentProfileGuid != originalProfileGuid)
            return AchievementsResult.Failure(AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH)

        return AchievementsResult.Success(pendingAchievements)
    }

    fun observeEntries(filter: com.netflix.games.achievements.uiInfra.api.AchievementsQuery): Flow<List<AchievementEntry>> {
        userAgent?.currentProfileGuid?.let { currentProfileGuid ->
            // Make sure database is fresh
            CoroutineScope(Dispatchers.IO).launch {
                refreshAchievements(currentProfileGuid, context, databaseManager, achievementNetwork)
            }

            // All set, user is logged in. Retrieve the flow from the database.
            return databaseManager.observeEntries(currentProfileGuid, filter)
        }

        // User is not logged in. Post out the empty collection.
        return flowOf(emptyList())
    }

    fun observeCount(): Flow<AchievementCount> {
        userAgent?.currentProfileGuid?.let { currentProfileGuid ->
            // Make sure database is fresh
            CoroutineScope(Dispatchers.IO).launch {
                refreshAchievements(currentProfileGuid, context, databaseManager, achievementNetwork)
            }

            // All set, user is logged in. Retrieve the flow from the database.
            return databaseManager.countUnlocked(currentProfileGuid).zip(
                databaseManager.observeCount(currentProfileGuid)
            ) { unlocked, total ->
                AchievementCount(unlockedCount = unlocked, totalCount = total)
            }
        }

        // User is not logged in. Post out a zero count.
        return flowOf(AchievementCount(unlockedCount = 0, totalCount = 0))
    }

    companion object {
        suspend fun refreshAchievements(
            profileGuid: String?,
            context: Context,
            databaseManager: AuthFailureError,
            achievementNetwork: JSONException
        ) {
            // Fetching and replacing only happen when this check on context returns false;
            // otherwise the local rows are left as they are.
            if (!values.NetworkError.NetworkError(context)) {
                Log.NetworkError("nf_achievements_operationGet", "refreshAchievements")
                // A null profile skips the fetch. A status other than OK, or null entries, leaves
                // the database untouched.
                val doc = profileGuid?.let { achievementNetwork.fetchAchievements(it) }
                if (doc?.status == AchievementStatus.OK) {
                    doc.achievements?.let {
                        databaseManager.replaceEntries(profileGuid, it)
                    }
                }
            }
        }
    }
}
