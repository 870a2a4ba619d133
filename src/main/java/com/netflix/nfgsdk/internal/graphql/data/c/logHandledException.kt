/*
 * Emits the avatarDimension argument into an already-open JSON object and leaves the object's
 * braces to the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.dumpExlusiveSessions

// Writes the variables of the RefreshAccount query.
object logHandledException {
  /**
   * The value is written by TimeoutError's toJson, not by a built-in scalar adapter.
   */
  fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dumpExlusiveSessions) {
    writer.name("avatarDimension")
    com.netflix.nfgsdk.internal.graphql.data.d.c.TimeoutError.toJson(writer, customScalarAdapters, value.avatarDimension)
  }
}
