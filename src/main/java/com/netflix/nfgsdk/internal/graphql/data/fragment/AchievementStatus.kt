/*
 * Holds an achievement status fragment: its __typename string plus nullable Unlocked and Locked
 * holders. The toString labels tie those holders to the onNGPAchievement_Unlocked and
 * onNGPAchievement_Locked parts. Values compare and hash field by field, and a null holder hashes
 * as 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class AchievementStatus(
  private val __typename: String,
  private val unlocked: Unlocked?,
  private val locked: Locked?,
) : Fragment.Data {
  /**
   * NetworkError returns __typename, AuthFailureError returns the Unlocked holder and ParseError
   * returns the Locked holder. The same function names map to different fields in the nested
   * classes.
   */
  fun NetworkError(): String = __typename
  fun AuthFailureError(): Unlocked? = unlocked
  fun ParseError(): Locked? = locked

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementStatus) return false
    if (__typename != other.__typename) return false
    if (unlocked != other.unlocked) return false
    if (locked != other.locked) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (unlocked?.hashCode() ?: 0)
    result = 31 * result + (locked?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "AchievementStatus(__typename=$__typename, onNGPAchievement_Unlocked=$unlocked, onNGPAchievement_Locked=$locked)"

  class Locked(
    private val isHidden: Boolean,
  ) {
    fun NoConnectionError(): Boolean = isHidden

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Locked) return false
      if (isHidden != other.isHidden) return false
      return true
    }

    override fun hashCode(): Int {
      // A single Boolean hashes to 1 or 0. All hidden Locked values therefore share one hash, and
      // all visible ones share the other.
      val result = if (isHidden) 1 else 0
      return result
    }

    override fun toString(): String =
      "OnNGPAchievement_Locked(isHidden=$isHidden)"
  }

  /**
   * unlockedAt is required but typed Any, so its equality and hash come from whatever object the
   * parser stored. markedReadAt may be null.
   */
  class Unlocked(
    private val unlockedAt: Any,
    private val markedReadAt: Any?,
  ) {
    /**
     * NetworkError returns unlockedAt and NoConnectionError returns markedReadAt.
     */
    fun NetworkError(): Any = unlockedAt
    fun NoConnectionError(): Any? = markedReadAt

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Unlocked) return false
      if (unlockedAt != other.unlockedAt) return false
      if (markedReadAt != other.markedReadAt) return false
      return true
    }

    override fun hashCode(): Int {
      var result = unlockedAt.hashCode()
      // With markedReadAt null the hash is 31 times the unlockedAt hash. For example, an
      // unlockedAt hash of 3 gives 93.
      result = 31 * result + (markedReadAt?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "OnNGPAchievement_Unlocked(unlockedAt=$unlockedAt, markedReadAt=$markedReadAt)"
  }
}
