/*
 * Writes the single aggregatedStatName variable into a JSON object that the caller has already
 * opened. Because the value is a non-null String, it is always written as a JSON string.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ParseError

// Writes the variables of the GetAggregatedStatValue query.
object ServerError {
  fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
    writer.name("aggregatedStatName")
    StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
  }
}
