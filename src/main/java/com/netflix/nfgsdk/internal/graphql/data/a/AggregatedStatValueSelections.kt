/*
 * Builds the compiled selection tree for reading the aggregated stat value named by the
 * aggregatedStatName variable. The inner list selects __typename plus a fragment on
 * NGPStat_StatValueOutcome that applies to any of its three listed concrete types. NetworkError
 * returns the outer list. Both lists are built when the object is first loaded.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.SeveredForVppa

object AuthFailureError {
  /**
   * Declared before aggregatedStatValueSelections because that initializer reads this list, and
   * Kotlin runs object initializers in source order.
   */
  private val statValueOutcomeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_StatValueOutcome",
          possibleTypes = listOf("NGPStat_StatValueSuccess",
              "NGPStat_UnknownStatDefinitionError",
              "NGPStat_StatValueNotFoundError")
      ).selections(
          selections = com.netflix.nfgsdk.internal.graphql.data.fragment.b.NetworkError.JSONException()
      ).build()
  )

  /**
   * The argument is bound by variable name, so renaming aggregatedStatName in the query document
   * requires the same change here.
   */
  private val aggregatedStatValueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpStat_aggregatedStatValue",
          type = SeveredForVppa.ParseError.JSONException()
      ).arguments(listOf(
          CompiledArgument(
              name = "statDefinitionName",
              value = CompiledVariable("aggregatedStatName")
          )
      )).selections(statValueOutcomeSelections).build()
  )

  @JvmStatic
  fun NetworkError(): List<CompiledSelection> = aggregatedStatValueSelections
}
