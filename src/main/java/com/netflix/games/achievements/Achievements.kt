package com.netflix.games.achievements

import com.netflix.games.util.Callback

/**
 * The game's access to achievements.
 */
interface Achievements {
    /** Lists the current profile's achievements. */
    fun getAchievements(callback: Callback<AchievementsResult>)

    /** Unlocks the named achievement for the current profile. */
    fun unlockAchievement(achievementName: String, callback: Callback<UnlockAchievementResult>)

    /** Opens the achievements screen. */
    fun showAchievementsPanel()
}
