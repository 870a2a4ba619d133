/*
 * Holds four version-related inputs as Apollo Optional values, each Absent by default so a caller
 * sets only the fields it knows; the four accessors return the stored values unchanged, and
 * data-class equality compares all four.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

data class add(
  private val appVersion: Optional<String> = Optional.Absent,
  private val appVersionState: Optional<AppVersionState> = Optional.Absent,
  private val osVersion: Optional<String> = Optional.Absent,
  private val sdkVersion: Optional<String> = Optional.Absent
) {
  fun ParseError(): Optional<String> = appVersion
  fun NetworkError(): Optional<AppVersionState> = appVersionState
  fun JSONException(): Optional<String> = osVersion
  fun AuthFailureError(): Optional<String> = sdkVersion
}
