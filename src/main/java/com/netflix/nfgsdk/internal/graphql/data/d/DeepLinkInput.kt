/*
 * Lists the values of the schema enum NGPSSOLoginFailureCause, and each value carries its wire
 * string, which NetworkError() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

enum class DeepLinkInput(
  private val rawValue: String,
) {
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  TOKEN_INVALID("TOKEN_INVALID"),
  UNKNOWN__("UNKNOWN__");

  fun NetworkError(): String = rawValue

  class ParseError internal constructor() {
    /**
     * Does a case-sensitive linear search over all constants. A string that matches none of them,
     * such as "EXPIRED" or "token_invalid", maps to UNKNOWN__ instead of throwing.
     */
    fun NoConnectionError(rawValue: String): DeepLinkInput =
        DeepLinkInput.values().find { it.rawValue == rawValue } ?: DeepLinkInput.UNKNOWN__

    fun ParseError(): EnumType = type
  }

  companion object {
    @JvmField
    val JSONException: ParseError = ParseError()

    private val type: EnumType = EnumType("NGPSSOLoginFailureCause")
  }
}
