/*
 * Holds three optional input values, a token, an error text and a duration in milliseconds. Each
 * defaults to Optional.Absent, which stays distinct from Present(null), and equality, hashing and
 * text form all cover the same three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

class NetworkError(
    private val token: Optional<String?> = Optional.Absent,
    private val error: Optional<String?> = Optional.Absent,
    private val durationMs: Optional<Int?> = Optional.Absent
) {
  fun JSONException(): Optional<String?> = token
  fun NetworkError(): Optional<String?> = error
  fun NoConnectionError(): Optional<Int?> = durationMs

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetworkError) return false
    if (token != other.token) return false
    if (error != other.error) return false
    if (durationMs != other.durationMs) return false

    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies the running result by 31 before adding the next field's hash.
    var result = token.hashCode()
    result = 31 * result + error.hashCode()
    result = 31 * result + durationMs.hashCode()
    return result
  }

  override fun toString(): String =
      "AcquisitionRecaptchaResult(token=$token, error=$error, durationMs=$durationMs)"
}
