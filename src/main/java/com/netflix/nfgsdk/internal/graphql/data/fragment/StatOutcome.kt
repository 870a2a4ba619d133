package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Each on* member is nullable. Which one is set depends on the concrete type named by __typename.
 */
data class StatOutcome(
  val __typename: String,
  val onNGPStat_SubmitStatValueSuccess: OnNGPStat_SubmitStatValueSuccess?,
  val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_ArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError?,
) : Fragment.Data {
  data class OnNGPStat_ArchivedStatDefinitionError(
    val __typename: String,
  )

  /**
   * statValue and aggregatedStatValue are untyped Any, so callers must cast them.
   */
  data class OnNGPStat_SubmitStatValueSuccess(
    val statDefinitionName: String,
    val statValue: Any,
    val aggregatedStatValue: Any,
  )

  data class OnNGPStat_UnknownStatDefinitionError(
    val __typename: String,
  )
}
