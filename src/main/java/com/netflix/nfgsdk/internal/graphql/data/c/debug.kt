/*
 * Writes the handle variable of a cancelSession value as a JSON string into a JSON object that the
 * caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.cancelSession

// Writes the variables of the upiHandleAvailability query.
object debug {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cancelSession) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
