/*
 * Describes the outcome of submitting a stat value as an Apollo selection tree that branches on
 * __typename across three result types. Only the success branch carries data: the stat definition
 * name, the submitted value and the aggregated value, all non-null. The two error branches select
 * nothing beyond __typename, so a caller can tell them apart only by that type name.
 * AuthFailureError() returns the branching list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.Logger
import com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.d.getSession

object reinitForVppa {
  /**
   * Read only for NGPStat_SubmitStatValueSuccess; statValue and aggregatedStatValue are built from
   * the same type call.
   */
  private val submitSuccessSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "statDefinitionName",
          type = Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "statValue",
          type = getSession.AuthFailureError.AuthFailureError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "aggregatedStatValue",
          type = getSession.AuthFailureError.AuthFailureError().notNull()
      ).build()
  )

  /**
   * Both error branches only repeat __typename from the parent list, so they add no new field; an
   * error response is stored as its type name alone.
   */
  private val unknownStatSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.NetworkError.JSONException().notNull()
      ).build()
  )

  private val archivedStatSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.NetworkError.JSONException().notNull()
      ).build()
  )

  /**
   * Each CompiledFragment lists a single possible type, so at most one branch applies to a given
   * response object, and an unlisted __typename keeps only that field.
   */
  private val statSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_SubmitStatValueSuccess",
          possibleTypes = listOf(
              "NGPStat_SubmitStatValueSuccess"
          )
      )
      .selections(submitSuccessSelections)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_UnknownStatDefinitionError",
          possibleTypes = listOf(
              "NGPStat_UnknownStatDefinitionError"
          )
      )
      .selections(unknownStatSelections)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_ArchivedStatDefinitionError",
          possibleTypes = listOf(
              "NGPStat_ArchivedStatDefinitionError"
          )
      )
      .selections(archivedStatSelections)
      .build()
  )

  fun AuthFailureError(): List<CompiledSelection> = statSelections
}
