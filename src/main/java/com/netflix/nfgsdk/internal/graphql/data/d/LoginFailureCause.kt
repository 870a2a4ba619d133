/*
 * Lists the login failure causes of the GraphQL LoginFailureCause enum, and each constant keeps
 * its wire string. The companion supplies the Apollo EnumType descriptor and turns raw strings
 * back into constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

enum class removeExclusiveContext(
  private val rawValue: String,
) {
  INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
  INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
  INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
  THROTTLING("THROTTLING"),
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  /**
   * An enum value that is not present in the current version of the schema
   */
  UNKNOWN__("UNKNOWN__");

  fun NoConnectionError(): String = rawValue

  companion object JSONException {
    fun JSONException(): EnumType = enumType

    private val enumType: EnumType = EnumType("LoginFailureCause")

    /**
     * Searches all constants for an exact, case-sensitive match on the raw string. Any value
     * without a match, such as "incorrect_password" or a value the server adds later, gives
     * UNKNOWN__ instead of throwing.
     */
    fun JSONException(rawValue: String): removeExclusiveContext = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
