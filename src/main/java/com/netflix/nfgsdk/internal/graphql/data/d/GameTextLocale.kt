/*
 * Mirrors the GraphQL enum ProfileAvatarDimension as a Kotlin enum whose constants carry their
 * schema spelling in rawValue, with UNKNOWN__ as the fallback for any value not listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

public enum class GameTextLocale(public val rawValue: String) {
  AVATAR_SIZE_32("AVATAR_SIZE_32"),
  AVATAR_SIZE_34("AVATAR_SIZE_34"),
  AVATAR_SIZE_50("AVATAR_SIZE_50"),
  AVATAR_SIZE_52("AVATAR_SIZE_52"),
  AVATAR_SIZE_56("AVATAR_SIZE_56"),
  AVATAR_SIZE_64("AVATAR_SIZE_64"),
  AVATAR_SIZE_66("AVATAR_SIZE_66"),
  AVATAR_SIZE_80("AVATAR_SIZE_80"),
  AVATAR_SIZE_100("AVATAR_SIZE_100"),
  AVATAR_SIZE_104("AVATAR_SIZE_104"),
  AVATAR_SIZE_112("AVATAR_SIZE_112"),
  AVATAR_SIZE_116("AVATAR_SIZE_116"),
  AVATAR_SIZE_160("AVATAR_SIZE_160"),
  AVATAR_SIZE_190("AVATAR_SIZE_190"),
  AVATAR_SIZE_200("AVATAR_SIZE_200"),
  AVATAR_SIZE_310("AVATAR_SIZE_310"),
  AVATAR_SIZE_320("AVATAR_SIZE_320"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    private val type: EnumType = EnumType("ProfileAvatarDimension")

    /**
     * Does a linear search over values() with an exact, case-sensitive rawValue match, so
     * "AVATAR_SIZE_64" yields AVATAR_SIZE_64, while "avatar_size_64" or an unlisted server value
     * yields UNKNOWN__ rather than throwing.
     */
    public fun NetworkError(rawValue: String): GameTextLocale = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
