/*
 * Writes three variables from an EventSender value into a JSON object that the caller has already
 * opened, in the order leaderboardName, first, after.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.EventSender

// Writes the variables of the LeaderboardMoreEntriesForwardPrevOccurrence query.
object addContext {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSender) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("first")
    // The first and after keys are always written, and null is sent as an explicit JSON null. For
    // example, first = 20 with after = null writes first: 20 and after: null.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
  }
}
