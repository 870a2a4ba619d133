package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

/**
 * countryCode may be Absent, but userLoginId and password are always required.
 */
data class LoginCredentials(
  val userLoginId: String,
  val password: String,
  val countryCode: Optional<String>,
)
