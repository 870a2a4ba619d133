/*
 * Defines the LeaderboardCurrentPlayerEntry GraphQL query, which takes one leaderboard name and
 * fetches that leaderboard's name and its current player entry. Apollo gets the operation text and
 * name from the companion constants. The single variable is written by an external serializer.
 * Responses are decoded by an object adapter into nested data classes: ParseError holds the
 * optional leaderboard, NoConnectionError holds its __typename and the NGPLeaderboard branch,
 * JSONException holds name and entry, and NetworkError holds the entry's __typename and the
 * leaderboardEntry fragment. Every level is nullable, so callers must null-check each accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError

@Suppress("KotlinRedundantDiagnosticSuppress", "MemberVisibilityCanBePrivate", "RemoveRedundantQualifierName", "USELESS_CAST")
data class values(
  val leaderboardName: String,
) : Query<values.ParseError> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes leaderboardName as the only variable by handing this instance to the serializer in
   * c.send.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.c.send.AuthFailureError(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so that it reads the enclosing JSON object around the
   * ParseError fields.
   */
  override fun adapter(): Adapter<ParseError> = com.netflix.nfgsdk.internal.graphql.data.c.`Request$ResourceLocationType`.JSONException.obj()

  /**
   * Describes the same selection set as OPERATION_DOCUMENT in compiled form, so the two must be
   * changed together.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data",
  type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
  ).selections(com.netflix.nfgsdk.internal.graphql.data.a.valueOf.AuthFailureError
  ).build()

  data class ParseError(
    private val ngpLeaderboard: NoConnectionError?,
  ) : Query.Data {
    fun NetworkError(): NoConnectionError? = ngpLeaderboard
  }

  data class NoConnectionError(
    private val __typename: String,
    private val onNGPLeaderboard: JSONException?,
  ) {
    fun AuthFailureError(): String = __typename
    /**
     * Null whenever __typename is not NGPLeaderboard, because the inline fragment matches only
     * that type.
     */
    fun NetworkError(): JSONException? = onNGPLeaderboard
  }

  data class JSONException(
    private val name: String,
    private val currentPlayerEntry: NetworkError?,
  ) {
    fun JSONException(): String = name
    fun ParseError(): NetworkError? = currentPlayerEntry
  }

  data class NetworkError(
    private val __typename: String,
    private val leaderboardEntry: TimeoutError?,
  ) {
    fun ParseError(): String = __typename
    fun NoConnectionError(): TimeoutError? = leaderboardEntry
  }

  companion object {
    const val OPERATION_ID: String = ""

    val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntry"

    val OPERATION_DOCUMENT: String =
        "query LeaderboardCurrentPlayerEntry(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }"
  }
}
