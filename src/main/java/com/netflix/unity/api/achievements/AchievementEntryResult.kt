package com.netflix.unity.api.achievements

import com.netflix.games.achievements.Achievement

/**
 * Private constructors leave create as the only way to build an instance from outside.
 */
class AchievementEntryResult private constructor(val isLocked: Boolean, val name: String?) {
  private constructor() : this(true, null)
  private constructor(entry: Achievement) : this(entry.isLocked, entry.name)

  companion object {
    // A missing entry is reported as locked and without a name.
    @JvmStatic
    fun create(entry: Achievement?) = entry?.let { AchievementEntryResult(it) } ?: AchievementEntryResult()
  }
}
