/*
 * Emits pushDeviceToken then appVersion into a JSON object the caller has already opened, without
 * writing braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.shouldSample

// Writes the variables of the NgpRegisterPushConsent mutation.
object setImp {
  /**
   * Both values use the non-null StringAdapter, so each call writes exactly these two keys.
   */
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample) {
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
  }
}
