/*
 * Holds six fields from a GraphQL fragment, all private and read only through the six accessor
 * functions, each of which returns one field as stored. toString, hashCode and equals cover every
 * field in constructor order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class NetworkError(
  private val title: kotlin.String,
  private val lockedDescription: kotlin.String,
  private val lockedIconUrl: Any?,
  private val unlockedDescription: kotlin.String,
  private val unlockedIconUrl: Any?,
  private val createdAt: Any?,
) : Fragment.Data {
  /**
   * The three String fields never yield null. The three Any? ones may, and their equality and hash
   * come from whatever object the caller stored in them.
   */
  fun AuthFailureError(): kotlin.String = title
  fun ParseError(): kotlin.String = lockedDescription
  fun NoConnectionError(): Any? = lockedIconUrl
  fun JSONException(): kotlin.String = unlockedDescription
  fun NetworkError(): Any? = unlockedIconUrl
  fun values(): Any? = createdAt

  /**
   * The output is labelled AchievementDefinition and shows the private fields.
   */
  override fun toString(): String = "AchievementDefinition(title=$title, lockedDescription=$lockedDescription, lockedIconUrl=$lockedIconUrl, unlockedDescription=$unlockedDescription, unlockedIconUrl=$unlockedIconUrl, createdAt=$createdAt)"

  override fun hashCode(): Int {
    var __result = title.hashCode()
    __result = 31 * __result + lockedDescription.hashCode()
    __result = 31 * __result + (lockedIconUrl?.hashCode() ?: 0)
    __result = 31 * __result + unlockedDescription.hashCode()
    __result = 31 * __result + (unlockedIconUrl?.hashCode() ?: 0)
    __result = 31 * __result + (createdAt?.hashCode() ?: 0)
    return __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetworkError) return false
    if (title != other.title) return false
    if (lockedDescription != other.lockedDescription) return false
    if (lockedIconUrl != other.lockedIconUrl) return false
    if (unlockedDescription != other.unlockedDescription) return false
    if (unlockedIconUrl != other.unlockedIconUrl) return false
    if (createdAt != other.createdAt) return false
    return true
  }
}
