/*
 * Declares a flat selection list of two non-null fields with no nesting or type branches;
 * JSONException() returns that one list, built once when the object is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.Logger

object sendPriority {
  private val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "",
          type = Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "createTimestamp",
          type = com.netflix.nfgsdk.internal.graphql.data.d.send.NetworkError.ParseError().notNull()
      ).build()
  )

  fun JSONException(): List<CompiledSelection> = selections
}
