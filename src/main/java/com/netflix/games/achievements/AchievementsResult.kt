/*
 * Represents an achievements fetch as Success, which has OK status and a list, or Failure, which
 * has a status and no achievements.
 */
package com.netflix.games.achievements

/**
 * Achievements result type
 */
interface AchievementsResult {

  /**
   * Status of the result
   */
  val status: AchievementStatus

  val achievements: List<Achievement>

  /**
   * Success scenario
   */
  data class Success(
    override val achievements: List<Achievement>
  ) : AchievementsResult {
    override val status: AchievementStatus = AchievementStatus.OK
  }

  /**
   * Failure scenario
   */
  data class Failure(
    override val status: AchievementStatus
  ) : AchievementsResult {
    /**
     * Always empty, so reading achievements needs no status check.
     */
    override val achievements: List<Achievement> = emptyList()
  }
}
