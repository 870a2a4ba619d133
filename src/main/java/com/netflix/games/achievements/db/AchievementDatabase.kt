/*
 * Room database whose only member hands out the achievement DAO.
 */
package com.netflix.games.achievements.db

import androidx.room.RoomDatabase

abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
}
