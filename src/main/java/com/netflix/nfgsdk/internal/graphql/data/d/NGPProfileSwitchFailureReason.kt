/*
 * Maps each raw NGPProfileSwitchFailureReason string to the enum constant whose rawValue is that
 * exact string, and exposes the schema EnumType through JSONException. NetworkError does the
 * lookup and falls back to UNKNOWN__ for any string that no constant carries.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

enum class getId(
  val rawValue: String
) {
  PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
  PASSPORT_INVALID("PASSPORT_INVALID"),
  PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
  /**
   * This raw string and the next one differ by a single letter, and each matches only its own
   * spelling, so neither constant stands in for the other.
   */
  PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
  PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
  CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
  CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
  GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
  AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
  GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
  FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
  PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
  PROFILE_DELETED("PROFILE_DELETED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object AuthFailureError {
    fun JSONException(): EnumType = type
    private val type: EnumType = EnumType("NGPProfileSwitchFailureReason")

    /**
     * Scans values() in order and compares strings exactly, with case counting; e.g.
     * "PROFILE_DELETED" gives PROFILE_DELETED, while "profile_deleted" or "NEW_REASON" gives
     * UNKNOWN__.
     */
    fun NetworkError(rawValue: String): getId = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
