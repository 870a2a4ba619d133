/*
 * Serializes one reportOnDiscreteEvent value as a single statsArray field inside a JSON object
 * that the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.reportOnDiscreteEvent

// Writes the variables of the SubmitStatsBatch mutation.
object `Platform$LocalLogger` {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnDiscreteEvent) {
    writer.name("statsArray")
    // The send adapter writes each list element as a JSON object, and an empty list is written as
    // [].
    com.netflix.nfgsdk.internal.graphql.data.d.c.send.obj().list().toJson(writer, customScalarAdapters, value.statsArray)
  }
}
