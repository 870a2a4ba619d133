/*
 * Holds the precompiled Apollo selection for ngpStat_submitStatValues, which passes the statsArray
 * variable as its data argument. Each returned outcome selects __typename plus one fragment on
 * NGPStat_SubmitStatValueOutcome, whose fields come from reinitForVppa.AuthFailureError().
 * NetworkError() returns the shared list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.reinitForVppa

class dumpEvent private constructor() {
  companion object {
    @JvmField
    val ParseError: dumpEvent = dumpEvent()

    /**
     * A single fragment on the outcome type covers all three listed concrete types, so the success
     * and both error kinds share the same selected fields.
     */
    private val statValueOutcomeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_SubmitStatValueOutcome",
        possibleTypes = listOf(
          "NGPStat_SubmitStatValueSuccess",
          "NGPStat_UnknownStatDefinitionError",
          "NGPStat_ArchivedStatDefinitionError",
        ),
      ).selections(selections = reinitForVppa.AuthFailureError()).build(),
    )

    /**
     * The type wraps a non-null item in a non-null list, so neither the list nor any entry may be
     * null.
     */
    private val statValuesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpStat_submitStatValues",
        type = TimeZone.NoConnectionError.NetworkError().notNull().list().notNull(),
      ).arguments(
        listOf(
          CompiledArgument("data", CompiledVariable("statsArray")),
        )
      ).selections(selections = statValueOutcomeSelections).build(),
    )

    /**
     * Returns the list built once at initialization, the same instance on every call.
     */
    @JvmStatic
    fun NetworkError(): List<CompiledSelection> = statValuesSelections
  }
}
