package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

/**
 * The available types of limits exceeded errors.
 */
enum class resetSequence(
  val id: String,
) {
  /**
   * Online slots limit has been reached.
   */
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  /**
   * Tokens limit has been reached.
   */
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  /**
   * No slots were available.
   */
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  /**
   * An enum value that is not present in the current version of the schema
   */
  UNKNOWN__("UNKNOWN__");

  companion object NoConnectionError {
    fun JSONException(): EnumType = enumType

    private val enumType: EnumType = EnumType("NGPLimitsExceededErrorType")

    /**
     * Any value not listed, including new server values or different casing, returns UNKNOWN__;
     * for example, "TOKENS_EXCEEDED" returns TOKENS_EXCEEDED.
     */
    fun JSONException(rawValue: String): resetSequence = values().find { it.id ==
        rawValue } ?: UNKNOWN__
  }
}
