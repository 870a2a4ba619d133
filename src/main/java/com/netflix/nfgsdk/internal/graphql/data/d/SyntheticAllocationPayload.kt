package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

/**
 * Fields default to Absent, so they are omitted rather than sent null.
 */
data class SyntheticAllocationPayload(
  val appVersion: Optional<String> = Optional.Absent,
  val appVersionState: Optional<values> = Optional.Absent,
  val osVersion: Optional<String> = Optional.Absent,
  val sdkVersion: Optional<String> = Optional.Absent
)
