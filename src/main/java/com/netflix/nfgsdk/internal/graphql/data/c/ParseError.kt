/*
 * Writes appData as a nested JSON object: obj() wraps ExtLogger so that it opens and closes its
 * own object inside the appData field.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.JSONException

// Writes the variables of the AllocateSyntheticTests mutation.
object ParseError {
  fun NetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
    writer.name("appData")
    com.netflix.nfgsdk.internal.graphql.data.d.c.ExtLogger.obj().toJson(writer, customScalarAdapters, value.appData)
  }
}
