/*
 * Emits leaderboardName, last and before, in that order, into a JSON object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

// Writes the variables of the LeaderboardMoreEntriesBackward query.
object reinitForVppa {
  /**
   * Only leaderboardName is required; a null last or before is written as an explicit JSON null,
   * not dropped, so last = 20 and before = null give "last":20,"before":null.
   */
  fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.`Request$ResourceLocationType`) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
  }
}
