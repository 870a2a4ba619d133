/*
 * Writes the slotName variable of a removeExclusiveContext value as a JSON string into a JSON
 * object that the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext

// Writes the variables of the NgpProgressReadSlot query.
object getAllSnapshotsToSend {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeExclusiveContext) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
  }
}
