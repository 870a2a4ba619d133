package com.netflix.games.achievements.db

import kotlinx.coroutines.flow.Flow

/**
 * Interface to manage achievement data in the local database.
 */
public interface NoConnectionError {
    /**
     * Saves the given achievements.
     */
    public suspend fun saveAchievements(vararg achievements: AchievementEntry)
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
            updateUnlockRetryCount(gameId, achievement.achievementId, state)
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
            val existing = getAchievement(achievement.gameId, achievement.achievementId)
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
        saveAchievements(*merged.toTypedArray())
    }
    public fun observeUnlockCount(gameId: String): Flow<Int>
    public fun getAchievementsFlow(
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
    public suspend fun getAchievementsAwaitingServerUnlock(
        gameId: String,
        state: Int = ParseError.LOCKED_AWAIT_SERVER_UNLOCK.value
    ): List<AchievementEntry>

    public suspend fun getAchievementsAwaitingServerNotify(
        gameId: String,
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
            updateNotifyRetryCount(gameId, achievement.achievementId, state)
        }
    }

    public fun getNotifyAchievementsFlow(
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
    public suspend fun getAchievements(gameId: String): List<AchievementEntry>
    public suspend fun getAchievementsByIds(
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

    public suspend fun getGameIds(): List<String>
}
