/*
 * Adapts an achievements result for a single-method callback by copying its numeric status and
 * turning each achievement into an entry result; a missing list becomes empty.
 */
package com.netflix.unity.api.achievements

import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementsResult

fun interface GetAchievementsCallback {
  fun onResult(result: Result)

  @Suppress("unused")
  class Result(result: AchievementsResult) {
    val status: Int = result.status.value
    val achievements: List<AchievementEntryResult> = result.achievements?.toAchievementEntryListResult() ?: emptyList()

    private fun List<Achievement>?.toAchievementEntryListResult(): List<AchievementEntryResult> {
      // Each element goes through create, so an entry keeps only its lock state and name.
      return this?.map { AchievementEntryResult.create(it) }.orEmpty()
    }
  }
}
