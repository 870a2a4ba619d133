/*
 * Writes tokenScope as the enum's raw string value, so the server receives the schema's spelling
 * rather than the Kotlin constant name.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NetworkError

// Writes the variables of the createAutoLoginToken mutation.
object JSONException {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) {
    writer.name("tokenScope")
    writer.value(value.tokenScope.rawValue)
  }
}
