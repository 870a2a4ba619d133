/*
 * Writes one field, leaderboardName, through Apollo's string adapter. There is no beginObject or
 * endObject here, so it must be called inside an object that is already open.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.valueOf

// Writes the variables of the LeaderboardInfoPrevOccurrence query.
object EventSender {
  fun NetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `valueOf`) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
