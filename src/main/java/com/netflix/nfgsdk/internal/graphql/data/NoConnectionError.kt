/*
 * Describes the GraphQL query LeaderboardCurrentPlayerEntryPrevOccurrence, which takes one
 * leaderboard name and fetches the previous occurrence of that leaderboard along with the current
 * player's entry. The instance itself holds the leaderboardName variable. serializeVariables hands
 * this instance to a variables adapter, adapter parses the response into AuthFailureError, and
 * rootField supplies the compiled selections. The response is polymorphic: the top-level object
 * carries __typename, and onNGPLeaderboard is filled only when that type is NGPLeaderboard. Its
 * currentPlayerEntry in turn carries the leaderboardEntry fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.NetworkError as PrevOccurrenceSelections
import com.netflix.nfgsdk.internal.graphql.data.c.Request as PrevOccurrenceAdapterHolder
import com.netflix.nfgsdk.internal.graphql.data.c.valueOf as PrevOccurrenceVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs as CompiledTypeHolder
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError as LeaderboardEntry

/**
 * As a data class, two queries with the same leaderboardName are equal and share a hash code.
 */
public data class NoConnectionError(
  public val leaderboardName: String,
) : Query<NoConnectionError.AuthFailureError> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Writes leaderboardName as the $leaderboardName argument, which the document declares as ID!,
    // so it must not be null.
    PrevOccurrenceVariablesAdapter.AuthFailureError(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<AuthFailureError> =
      PrevOccurrenceAdapterHolder.NoConnectionError.obj()

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = CompiledTypeHolder.NoConnectionError.AuthFailureError(),
    )
    val selections = PrevOccurrenceSelections.ParseError
    return builder.selections(selections).build()
  }

  /**
   * Root of the parsed response; its single field is null when the server returns no previous
   * occurrence for the given name.
   */
  public data class AuthFailureError(
    private val ngpLeaderboard_previousOccurrence: JSONException?,
  ) : Query.Data {
    fun NetworkError(): JSONException? = ngpLeaderboard_previousOccurrence
  }

  /**
   * __typename is always set, but onNGPLeaderboard is non-null only for the NGPLeaderboard type,
   * so check NoConnectionError() before reading name.
   */
  public data class JSONException(
    private val __typename: String,
    private val onNGPLeaderboard: ParseError?,
  ) {
    fun JSONException(): String = __typename
    fun NoConnectionError(): ParseError? = onNGPLeaderboard
  }

  /**
   * Fields of the inline NGPLeaderboard fragment; currentPlayerEntry is null when the server
   * returns no entry for the current player.
   */
  public data class ParseError(
    private val name: String,
    private val currentPlayerEntry: NoConnectionError_2?,
  ) {
    fun NetworkError(): String = name
    fun ParseError(): NoConnectionError_2? = currentPlayerEntry
  }

  /**
   * The _2 suffix keeps this name distinct from the enclosing NoConnectionError class; the
   * fragment data is null when the entry's type does not match NGPLeaderboard_Entry.
   */
  public data class NoConnectionError_2(
    private val __typename: String,
    private val leaderboardEntry: LeaderboardEntry?,
  ) {
    fun NetworkError(): String = __typename
    fun JSONException(): LeaderboardEntry? = leaderboardEntry
  }

  public companion object {
    public const val OPERATION_ID: String =
        "2d6a45314349def146f47e01fc26ecf454a2998abe5595aeae8d990921234aa8"

    public const val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntryPrevOccurrence"

    /**
     * Carries the publicUser and leaderboardEntry fragment definitions that the query spreads; the
     * \$ escapes stop Kotlin from reading $leaderboardName as a string template.
     */
    public const val OPERATION_DOCUMENT: String =
        "query LeaderboardCurrentPlayerEntryPrevOccurrence(\$leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }"
  }
}
