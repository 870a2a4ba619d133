/*
 * Emits the lone leaderboardName argument into a JSON object that the caller begins and ends.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError

// Writes the variables of the LeaderboardCurrentPlayerEntryPrevOccurrence query.
object valueOf {
  /**
   * Always writes one key; with no optional field, nothing is ever skipped or written as null.
   */
  fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
