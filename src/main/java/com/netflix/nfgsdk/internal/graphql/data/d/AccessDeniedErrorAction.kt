/*
 * Maps each raw value of the NGPAccessDeniedErrorAction GraphQL enum to a Kotlin constant, with
 * UNKNOWN__ as the catch-all, and keeps the Apollo EnumType descriptor that ParseError() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

enum class dumpEvent(
  val reason: String
) {
  FORCE_LOGOUT("FORCE_LOGOUT"),
  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  NEEDS_SIGNUP("NEEDS_SIGNUP"),
  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
  /**
   * Fallback for raw values that match no other entry.
   */
  UNKNOWN__("UNKNOWN__");

  companion object NoConnectionError {
    fun ParseError(): EnumType = type
    private val type: EnumType = EnumType("NGPAccessDeniedErrorAction")

    /**
     * Scans the constants in declaration order and compares reason exactly, so "NEEDS_SIGNUP"
     * returns NEEDS_SIGNUP, while "needs_signup" or any new server value falls through to
     * UNKNOWN__.
     */
    fun JSONException(rawValue: String): dumpEvent {
        val values = dumpEvent.values()
        for (i in values.indices) {
          val type = values[i]
          if (type.reason == rawValue) return type
        }
        return UNKNOWN__
    }
  }
}
