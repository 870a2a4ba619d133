/*
 * Writes one field, pushDeviceToken, with Apollo's string adapter into an object that the caller
 * has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.logEvent

// Writes the variables of the NgpRevokePushConsent mutation.
object `NetflixAppPlatform$NetflixAppPlatformImpl` {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent) {
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
  }
}
