/*
 * Holds a fragment whose __typename, returned by NetworkError(), names the result type, plus three
 * nullable parts, each carrying its own __typename or stat fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class removeIfExclusiveContext(
  private val __typename: String,
  private val onNGPStat_SubmitStatValueSuccess: NetworkError?,
  private val onNGPStat_UnknownStatDefinitionError: NoConnectionError?,
  private val onNGPStat_ArchivedStatDefinitionError: AuthFailureError?,
) : Fragment.Data {
  fun NetworkError(): String = __typename
  /**
   * The accessor names reuse the nested class names but resolve separately, so AuthFailureError()
   * returns a NetworkError? and JSONException() returns an AuthFailureError?.
   */
  fun AuthFailureError(): NetworkError? = onNGPStat_SubmitStatValueSuccess
  fun NoConnectionError(): NoConnectionError? = onNGPStat_UnknownStatDefinitionError
  fun JSONException(): AuthFailureError? = onNGPStat_ArchivedStatDefinitionError
  data class AuthFailureError(
    private val __typename: String,
  ) {
    fun ParseError(): String = __typename
  }

  /**
   * statValue and aggregatedStatValue are typed Any, so callers must cast them.
   */
  data class NetworkError(
    private val statDefinitionName: String,
    private val statValue: Any,
    private val aggregatedStatValue: Any,
  ) {
    fun NetworkError(): String = statDefinitionName
    fun JSONException(): Any = statValue
    fun AuthFailureError(): Any = aggregatedStatValue
  }

  data class NoConnectionError(
    private val __typename: String,
  ) {
    fun ParseError(): String = __typename
  }
}
