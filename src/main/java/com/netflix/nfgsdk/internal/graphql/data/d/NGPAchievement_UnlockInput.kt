/*
 * Carries the achievementName and idempotentKey strings of an unlock input as public properties,
 * with equality, hashing and toString built over both.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

class flushPriorityEvent(val achievementName: String, val idempotentKey: String) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is flushPriorityEvent) return false
    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false
    return true
  }

  /**
   * Mixes the hashes as 31 * first + second, so swapping the two strings usually changes the
   * result; e.g. hashes 2 and 5 give 67.
   */
  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String =
      "NGPAchievement_UnlockInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
