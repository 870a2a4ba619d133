/*
 * Defines a GraphQL query for one leaderboard's top entries, with the leaderboard name and an
 * entry cap as its two variables. The Apollo runtime writes the variables through
 * serializeVariables, sends either id() or OPERATION_DOCUMENT, and decodes the reply through
 * adapter() into nested data classes. The nesting is ParseError (the root), then JSONException
 * (the leaderboard of any type), then NetworkError (the NGPLeaderboard branch), then
 * NoConnectionError (the connection wrapping the leaderboardEntries fragment). Each nullable field
 * matches a nullable or type-conditional selection in the document, so the classes, the adapters
 * and the document text must change together.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardTopEntriesQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.fragment.send
import java.io.IOException

@Suppress("DEPRECATION", "DEPRECATED_SINCE_KOTLIN", "UNUSED_ANONYMOUS_PARAMETER", "CanBeVal", "RedundantVisibilityModifier", "unused")
data class eventAdded(val leaderboardName: String, val maxEntries: Int) : Query<eventAdded.ParseError> {
  /**
   * Apollo uses this string as the operation's identifier, for example in persisted-query lookups,
   * so it has to stay paired with the exact OPERATION_DOCUMENT text.
   */
  override fun id(): String = "7bf5b4e8bd8bc2bf4ab8147c332aaabb5bf18bf16bf69e92c4568b87c9943533"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes leaderboardName and maxEntries into the request's variables object; both are non-null
   * in the document (ID!, Int!), and maxEntries reaches the server as the first: argument of
   * topEntries.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
    LeaderboardTopEntriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated adapter so it reads the response "data" JSON object into a
   * ParseError.
   */
  override fun adapter(): Adapter<ParseError> = com.netflix.nfgsdk.internal.graphql.data.c.shouldSample.ParseErrorAdapter.obj()

  // Root "data" field typed as the schema's query type, with this operation's selections.
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", AddedMultipleContexs.NoConnectionError.AuthFailureError())
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.eventAdded.JSONException())
      .build()

  /**
   * The accessor returns null when the server gives no leaderboard for the requested name.
   */
  data class ParseError(
    private val ngpLeaderboard: JSONException?,
  ) : Query.Data {
    fun ParseError(): JSONException? = ngpLeaderboard
  }

  /**
   * __typename is always read; onNGPLeaderboard is filled only when __typename is NGPLeaderboard
   * and stays null for any other type.
   */
  data class JSONException(
    private val __typename: String,
    private val onNGPLeaderboard: NetworkError?,
  ) {
    fun AuthFailureError(): String = __typename
    fun NetworkError(): NetworkError? = onNGPLeaderboard
  }

  /**
   * topEntries is nullable, so a leaderboard can come back with a name but no entries object; when
   * present it holds at most maxEntries edges.
   */
  data class NetworkError(
    private val name: String,
    private val topEntries: NoConnectionError?,
  ) {
    fun ParseError(): String = name
    fun NetworkError(): NoConnectionError? = topEntries
  }

  /**
   * leaderboardEntries carries the fields of the leaderboardEntries fragment (pageInfo and edges)
   * as a send value instead of copying them into this class.
   */
  data class NoConnectionError(
    private val __typename: String,
    private val leaderboardEntries: send,
  ) {
    fun NoConnectionError(): String = __typename
    fun ParseError(): send = leaderboardEntries
  }

  companion object {
    const val OPERATION_NAME: String = "LeaderboardTopEntries"

    /**
     * The fragment definitions follow the query because leaderboardEntries spreads pageInfo and
     * leaderboardEntry, which in turn spreads publicUser, so all four must be sent for the
     * document to validate.
     */
    val OPERATION_DOCUMENT: String =
      "query LeaderboardTopEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
