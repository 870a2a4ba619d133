/*
 * Writes leaderboardName, last and before from a ServerError value, in that order, into a JSON
 * object that the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ServerError

// Writes the variables of the LeaderboardMoreEntriesBackwardPrevOccurrence query.
object canSendEvent {
  fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("last")
    // The last and before keys are always written, and null values are sent as JSON null, so last
    // = null writes last: null.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
  }
}
