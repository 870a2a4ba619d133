package com.netflix.games.achievements.db

import kotlinx.coroutines.flow.Flow

/**
 * Interface to manage achievement data in the local database.
 */
public interface AchievementDao {
    /**
     * Saves the given achievements.
     */
    public suspend fun upsert(vararg achievements: AchievementEntry)
    public suspend fun updateUnlockRetryCount(gameId: String, achievementId: String, state: Int)
    public suspend fun updateNotifyRetryCount(gameId: String, achievementId: String, state: Int)
    /**
     * Makes one updateUnlockRetryCount call per entry, keyed by the gameId argument and each
     * entry's achievementId, so the entries' own gameId is ignored. An empty list makes no calls.
     */
    public suspend fun incrementAwaitUnlockRetryCount(
        gameId: String,
        achievements: List<AchievementEntry>,
        state: Int = ParseError.LOCKED_AWAIT_SERVER_UNLOCK.value
    ) {
        achievements.forEach { achievement ->
            updateUnlockRetryCount(gameId, achievement.name, state)
        }
    }

    /**
     * Merges the given achievements with the stored ones and saves the result:
     * - When a stored entry has a different state, the entry with the further state is kept.
     * - Both retry counts of such a merged entry take the higher of the two values.
     */
    public suspend fun mergeAchievements(newAchievements: Array<AchievementEntry>) {
        // Each stored entry is read one at a time, then everything is saved in one call. Example:
        // stored state 5 with unlockRetryCount 2, new state 4 with unlockRetryCount 1, gives state
        // 5 with unlockRetryCount 2.
        val merged = newAchievements.map { achievement ->
            val existing = getAchievement(achievement.profileGuid, achievement.name)
            // When there is no stored entry, or the states are equal, the new entry is saved as
            // given, and its retry counts are not raised to the stored ones.
            if (existing != null && existing.state != achievement.state) {
                (if (achievement.state >= existing.state) achievement else existing).copy(
                    unlockRetryCount = achievement.unlockRetryCount.coerceAtLeast(existing.unlockRetryCount),
                    notifyRetryCount = achievement.notifyRetryCount.coerceAtLeast(existing.notifyRetryCount)
                )
            } else {
                achievement
            }
        }
        // An empty input still calls saveAchievements, with no arguments.
        upsert(*merged.toTypedArray())
    }
    public fun countUnlocked(gameId: String): Flow<Int>
    public fun observeEntries(
        gameId: String,
        states: List<Int>,
        unlockedStates: List<Int> = ParseError.unlockedStates,
        awaitUnlockStates: List<Int> = ParseError.awaitUnlockStates,
        hiddenStates: List<Int> = ParseError.hiddenStates,
        lockedStates: List<Int> = ParseError.lockedStates,
    ): Flow<List<AchievementEntry>>

    /**
     * Fetches achievements for a game that are waiting for the server to unlock them.
     */
    public suspend fun getPendingEntries(
        gameId: String,
        state: Int = ParseError.LOCKED_AWAIT_SERVER_UNLOCK.value
    ): List<AchievementEntry>

    public suspend fun getSyncEntries(
        profileGuid: String,
        state: Int = ParseError.UNLOCKED_AWAIT_SERVER_NOTIFY.value
    ): List<AchievementEntry>

    public suspend fun getNotifyAchievements(
        gameId: String,
        state: Int = ParseError.UNLOCKED_NOTIFY_USER.value
    ): List<AchievementEntry>

    /**
     * Works like incrementAwaitUnlockRetryCount, but through updateNotifyRetryCount.
     */
    public suspend fun incrementAwaitNotifyRetryCount(
        gameId: String,
        achievements: List<AchievementEntry>,
        state: Int = ParseError.UNLOCKED_AWAIT_SERVER_NOTIFY.value
    ) {
        achievements.forEach { achievement ->
            updateNotifyRetryCount(gameId, achievement.name, state)
        }
    }

    public fun observeEntries(
        gameId: String,
        state: Int = ParseError.UNLOCKED_NOTIFY_USER.value
    ): Flow<List<AchievementEntry>>

    /**
     * By default counts states 4, 5 and 6.
     */
    public fun countUnlockAchievementsFlow(
        gameId: String,
        states: List<Int> = ParseError.unlockedStates
    ): Flow<Int>
    public suspend fun getEntries(gameId: String): List<AchievementEntry>
    public suspend fun getEntriesByIds(
        gameId: String,
        ids: List<String>
    ): List<AchievementEntry>

    public suspend fun getAchievement(
        gameId: String,
        achievementId: String
    ): AchievementEntry?

    public suspend fun hasPendingNotifications(): Boolean
    public suspend fun getUnlockCount(
        gameId: String,
        achievementId: String
    ): Int

    public suspend fun getProfileGuids(): List<String>

    /** Deletes the entry, returning the number of rows deleted. */
    public suspend fun updateEntry(profileGuid: String, achievementId: String): Int
    public suspend fun delete(vararg achievements: AchievementEntry)

    /**
     * Keeps the profile's entries that are in [achievements], merged as mergeAchievements does, and
     * deletes the others.
     */
    public suspend fun replaceEntries(profileGuid: String, achievements: List<AchievementEntry>) {
        val names = achievements.map { it.name }.toSet()
        getEntries(profileGuid).filter { it.name !in names }.forEach { updateEntry(profileGuid, it.name) }
        mergeAchievements(achievements.toTypedArray())
    }
    public fun observeCount(profileGuid: String): Flow<Int>
    public suspend fun isEmpty(): Boolean
}
