/*
 * Writes leaderboardName from a Request value as a JSON string into a JSON object that the caller
 * has already opened, and writes no other field.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Request

// Writes the variables of the LeaderboardInfo query.
object VolleyError {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
