/*
 * Describes one GraphQL query that fetches the previous occurrence of a named leaderboard and a
 * player-centred page of its entries, capped by maxEntries. Apollo calls serializeVariables to
 * write leaderboardName and maxEntries, sends OPERATION_DOCUMENT or OPERATION_ID, and parses the
 * reply through the adapter() result into AuthFailureError. The response tree nests as follows:
 * AuthFailureError holds JSONException; JSONException holds NoConnectionError only when the
 * returned type is NGPLeaderboard; NoConnectionError holds ParseError, which carries the
 * leaderboardEntries fragment object. Each nested class exposes its private fields through plain
 * getter methods and compares equal by those fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import java.io.IOException

/**
 * The two properties are the query variables; since equals is not overridden here, two queries
 * with the same name and limit are equal, and copy() can change one of them.
 */
public data class send(
  public val leaderboardName: String,
  public val maxEntries: Int,
) : Query<send.AuthFailureError> {
  /**
   * Returns the response adapter that reads the JSON data object into AuthFailureError; the
   * parsing rules live in that adapter, not in this class.
   */
  public override fun adapter(): Adapter<AuthFailureError> =
      com.netflix.nfgsdk.internal.graphql.data.c.removeExclusiveContext.ParseError.obj()

  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Apollo can send this fixed identifier in place of the full document, so it has to stay in step
   * with OPERATION_DOCUMENT whenever the query text changes.
   */
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Builds the root field named data, with the selection list Apollo's cache uses to know which
   * fields under data this query reads.
   */
  public override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(
      name = "data",
      type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
    ).selections(com.netflix.nfgsdk.internal.graphql.data.a.VolleyError.NetworkError).build()
    return _field
  }

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.c.removeContext.JSONException(writer, customScalarAdapters, this)
  }

  /**
   * Uses the operation-style name rather than the class name, so logs show
   * LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(leaderboardName=..., maxEntries=...).
   */
  public override fun toString(): String =
      "LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  /**
   * This is the top-level response data, and its single field is null when the server returns null
   * for the previous occurrence.
   */
  public data class AuthFailureError(
    private val ngpLeaderboardPreviousOccurrence: JSONException?,
  ) : Query.Data {
    fun NetworkError(): JSONException? = ngpLeaderboardPreviousOccurrence
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false

      if (ngpLeaderboardPreviousOccurrence != other.ngpLeaderboardPreviousOccurrence) return false

      return true
    }

    public override fun hashCode(): Int {
      // Calling hashCode on a nullable value uses Kotlin's Any?.hashCode extension, which yields 0
      // for null, so a Data with no occurrence hashes to 0 without throwing.
      var result = ngpLeaderboardPreviousOccurrence.hashCode()
      return result
    }

    public override fun toString(): String =
        "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboardPreviousOccurrence)"

  }

  /**
   * __typename names the concrete type that came back; onNGPLeaderboard is filled only when that
   * type matches the NGPLeaderboard inline fragment, and is otherwise null.
   */
  public data class JSONException(
    private val __typename: String,
    private val onNGPLeaderboard: NoConnectionError?,
  ) {
    fun JSONException(): String = __typename
    fun NoConnectionError(): NoConnectionError? = onNGPLeaderboard
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false

      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      // This uses the usual 31 multiplier, and a null child counts as 0. For example, __typename
      // "A" (hash 65) with no fragment gives 31 * 65 + 0 = 2015.
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"

  }

  /**
   * Holds the NGPLeaderboard branch: the leaderboard name and the player-centred entries page,
   * which may be null. With no toString override, the data-class default prints both fields.
   */
  public data class NoConnectionError(
    private val name: String,
    private val playerCentricEntries: ParseError?,
  ) {
    fun ParseError(): String = name
    fun JSONException(): ParseError? = playerCentricEntries
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NoConnectionError) return false

      if (name != other.name) return false
      if (playerCentricEntries != other.playerCentricEntries) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (playerCentricEntries?.hashCode() ?: 0)
      return result
    }

  }

  /**
   * Holds the object for the leaderboardEntries fragment spread in the query, or null, next to the
   * connection's __typename.
   */
  public data class ParseError(
    private val __typename: String,
    private val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.send?,
  ) {
    fun JSONException(): String = __typename
    fun AuthFailureError(): com.netflix.nfgsdk.internal.graphql.data.fragment.send? = leaderboardEntries
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false

      if (__typename != other.__typename) return false
      if (leaderboardEntries != other.leaderboardEntries) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (leaderboardEntries?.hashCode() ?: 0)
      return result
    }

  }

  public companion object {
    public const val OPERATION_ID: String = "bb7d0504251af9f8e2f196e86e6bb117d27e3fa3e3ee6fde9b0a284983fa4a0a"

    /**
     * This is the query text sent to the server. ${'$'} yields a literal dollar sign for each
     * variable, and the fragments after the operation define the entry, player and page-info
     * fields that playerCentricEntries selects.
     */
    public const val OPERATION_DOCUMENT: String =
        "query LeaderboardPlayerCenteredEntriesPrevOccurrence(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * Must equal the operation name inside OPERATION_DOCUMENT; unlike the two const values it is a
     * plain val, but it never changes.
     */
    public val OPERATION_NAME: String = "LeaderboardPlayerCenteredEntriesPrevOccurrence"
  }
}
