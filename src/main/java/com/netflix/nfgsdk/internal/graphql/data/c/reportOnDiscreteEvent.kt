/*
 * Emits ngpToken, gamerAccessToken and gameplaySessionId, in that order, into a JSON object that
 * the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Logger

// Writes the variables of the NgpCheckAccess mutation.
object reportOnDiscreteEvent {
  /**
   * All three go through NullableStringAdapter, so every key is always written and a null value
   * appears as JSON null.
   */
  fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger) {
    writer.name("ngpToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    writer.name("gamerAccessToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamerAccessToken)
    writer.name("gameplaySessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
  }
}
