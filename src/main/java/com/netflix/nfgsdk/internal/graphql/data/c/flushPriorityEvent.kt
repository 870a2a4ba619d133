/*
 * Writes slotName and then snapShotId from a removeContext value into a JSON object that the
 * caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.removeContext

// Writes the variables of the NgpProgressDeleteSlot mutation.
object flushPriorityEvent {
  fun NetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeContext) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
    writer.name("snapShotId")
    // The snapShotId key is always written, and a null value becomes JSON null instead of an
    // absent key.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
  }
}
