/*
 * Holds androidParams, which is Absent by default so that an unset field differs from one present
 * with null. toString labels the value NGPSdkConfigParams.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Optional

data class Device(
  @get:JvmName("NoConnectionError")
  val androidParams: Optional<snapshot?> = Optional.Absent,
) {
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
