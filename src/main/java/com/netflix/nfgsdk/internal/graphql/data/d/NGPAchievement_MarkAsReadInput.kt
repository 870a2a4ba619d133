/*
 * Holds the two strings of a mark-as-read input as private fields, which ParseError and
 * AuthFailureError read, and gives value equality over both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

class endSession(
  private val achievementName: String,
  private val idempotentKey: String
) {
  fun ParseError(): String = achievementName
  fun AuthFailureError(): String = idempotentKey

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is endSession) return false
    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false
    return true
  }

  /**
   * Combines the hashes as 31 * hash(achievementName) + hash(idempotentKey), so instances that
   * equals treats as equal also hash alike; e.g. hashes 2 and 5 give 67.
   */
  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String =
      "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
