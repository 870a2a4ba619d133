/*
 * Carries a login ID, a password and an optional country code as private data class fields, which
 * callers read only through three accessor methods.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

data class removeContext(
  private val userLoginId: String,
  private val password: String,
  private val countryCode: Optional<String>,
) {
  fun JSONException(): String = userLoginId
  fun NetworkError(): String = password
  fun ParseError(): Optional<String> = countryCode
}
