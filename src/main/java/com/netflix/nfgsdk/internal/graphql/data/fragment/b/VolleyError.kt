/*
 * Describes a smaller selection tree: one non-null field at the root and a publicIdentity object
 * whose handle carries fullHandle. The leaf list is declared first so it is initialised before the
 * lists that reference it, and ParseError() hands out the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.Event
import com.netflix.nfgsdk.internal.graphql.data.d.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.d.Logger
import com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent

object VolleyError {
  private val fullHandleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fullHandle",
          type = canSendEvent.NetworkError.JSONException()
      ).build()
  )

  /**
   * __typename is selected on publicIdentity here, unlike in the TimeoutError tree, so the type
   * name is stored with that object.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledField.Builder(
          name = "handle",
          type = Event.NoConnectionError.NetworkError()
      )
      .selections(fullHandleSelections)
      .build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "",
          type = Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "publicIdentity",
          type = GameSdkVersion.NetworkError.JSONException()
      )
      .selections(handleSelections)
      .build()
  )

  fun ParseError(): List<CompiledSelection> = rootSelections
}
