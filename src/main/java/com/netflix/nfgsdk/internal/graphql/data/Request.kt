/*
 * Defines an Apollo GraphQL query that looks up one leaderboard by name and returns its name,
 * total player count and recurring-state dates. Apollo identifies the operation through id(),
 * document() and name(). It writes the single variable through serializeVariables and parses the
 * response with adapter(). The parsed result is a chain of nested data classes, ParseError →
 * NetworkError → JSONException → AuthFailureError, whose nesting follows the selection set in
 * OPERATION_DOCUMENT.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs

class Request(
  val leaderboardName: String,
) : Query<Request.ParseError> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the variables JSON, which holds only leaderboardName here; the helper is given this
    // instance so it can read that field.
    com.netflix.nfgsdk.internal.graphql.data.c.VolleyError.ParseError(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads a JSON object into ParseError.
   */
  override fun adapter(): Adapter<ParseError> = com.netflix.nfgsdk.internal.graphql.data.c.TimeoutError.ParseErrorAdapter.obj()

  /**
   * Root "data" field, whose selections must list the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
  ).selections(
    selections = com.netflix.nfgsdk.internal.graphql.data.a.Request.JSONException
  ).build()

  /**
   * Equality, like hashCode, depends only on leaderboardName, so two queries for the same
   * leaderboard count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Request) return false
    return leaderboardName == other.leaderboardName
  }

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String = "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"

  /**
   * Response root; ngpLeaderboard is null whenever the response's ngpLeaderboard field is null.
   */
  data class ParseError(
    private val ngpLeaderboard: NetworkError?,
  ) : Query.Data {
    fun NoConnectionError(): NetworkError? = ngpLeaderboard
  }

  /**
   * onNGPLeaderboard carries the `... on NGPLeaderboard` inline fragment, so it is filled only
   * when __typename matches that type.
   */
  data class NetworkError(
    private val __typename: String,
    private val onNGPLeaderboard: JSONException?,
  ) {
    fun NoConnectionError(): String = __typename
    fun AuthFailureError(): JSONException? = onNGPLeaderboard
  }

  /**
   * totalPlayerEntries and recurringState are both nullable, so callers must handle a missing
   * count or schedule.
   */
  data class JSONException(
    private val name: String,
    private val totalPlayerEntries: Int?,
    private val recurringState: AuthFailureError?,
  ) {
    fun NetworkError(): String = name
    fun NoConnectionError(): Int? = totalPlayerEntries
    fun JSONException(): AuthFailureError? = recurringState
  }

  /**
   * recurringStateEntries holds the fragment with nextStartDate and startDate.
   */
  data class AuthFailureError(
    private val __typename: String,
    private val recurringStateEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.start,
  ) {
    fun JSONException(): String = __typename
    fun NetworkError(): com.netflix.nfgsdk.internal.graphql.data.fragment.start = recurringStateEntries
  }

  companion object {
    const val OPERATION_ID: String =
        "c8ec3d319e8dab8e014a3e7d72d90378ecf630c888431d084c9699f3b14e9b4b"

    /**
     * ${'$'} produces a literal dollar sign, so the GraphQL variable is not taken as Kotlin string
     * interpolation.
     */
    val OPERATION_DOCUMENT: String =
        "query LeaderboardInfo(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"

    val OPERATION_NAME: String = "LeaderboardInfo"
  }
}
