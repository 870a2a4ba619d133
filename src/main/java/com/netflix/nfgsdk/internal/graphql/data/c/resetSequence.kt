/*
 * Emits profileGuid, profileAccessPin and gameplaySessionId, in that order, into a JSON object the
 * caller opens and closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent

// Writes the variables of the ProfileSwitch mutation.
object resetSequence {
  /**
   * profileGuid must be non-null; the other two may be null and are then written as explicit JSON
   * nulls rather than left out.
   */
  fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dumpEvent) {
    writer.name("profileGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)
    writer.name("profileAccessPin")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)
    writer.name("gameplaySessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
  }
}
