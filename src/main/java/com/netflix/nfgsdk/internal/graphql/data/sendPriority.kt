/*
 * Describes the GraphQL query for the current occurrence of a named leaderboard, returning a
 * player-centred page of entries capped by maxEntries. It mirrors the previous-occurrence query in
 * send.kt except for the root field, ngpLeaderboard. Apollo writes the two variables via
 * serializeVariables, sends the document or its id, and parses the reply through adapter() into
 * ParseError. The response nests ParseError, then NetworkError with __typename, then JSONException
 * only for an NGPLeaderboard result, then AuthFailureError holding the fragment object. The nested
 * class names repeat those in send.kt but in a different order, so each name here means this
 * file's own type.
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

public data class sendPriority(
  public val leaderboardName: String,
  public val maxEntries: Int,
) : Query<sendPriority.ParseError> {
  /**
   * The adapter turns the data JSON into ParseError; send.kt's adapter cannot stand in because its
   * type parameter is a different class.
   */
  public override fun adapter(): Adapter<ParseError> =
      com.netflix.nfgsdk.internal.graphql.data.c.logPriorityEvent.DataAdapter.obj()

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Root field named data; the selections object tells Apollo's cache which fields under data this
   * query reads, so it has to track the document's selection set.
   */
  public override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(
      name = "data",
      type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
    ).selections(com.netflix.nfgsdk.internal.graphql.data.a.sendPriority.NoConnectionError()).build()
    return _field
  }

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // A separate writer object writes the variables; the keys it writes have to match
    // leaderboardName and maxEntries as declared in the document.
    com.netflix.nfgsdk.internal.graphql.data.c.getSession.JSONException(writer, customScalarAdapters, this)
  }

  /**
   * The logged name is the operation's, for example
   * LeaderboardPlayerCenteredEntriesQuery(leaderboardName=weekly, maxEntries=10).
   */
  public override fun toString(): String =
      "LeaderboardPlayerCenteredEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  /**
   * This is the root data object, and ngpLeaderboard is null when the server resolves the
   * leaderboard field to null.
   */
  public data class ParseError(
    private val ngpLeaderboard: NetworkError?,
  ) : Query.Data {
    fun JSONException(): NetworkError? = ngpLeaderboard
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false

      if (ngpLeaderboard != other.ngpLeaderboard) return false

      return true
    }

    /**
     * Any?.hashCode gives 0 for a null leaderboard, so a Data with no leaderboard hashes to 0
     * rather than throwing.
     */
    public override fun hashCode(): Int = ngpLeaderboard.hashCode()

    public override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"

  }

  /**
   * __typename reports the concrete type. onNGPLeaderboard is set only when that type is
   * NGPLeaderboard, so callers must null-check it before reading the name or entries.
   */
  public data class NetworkError(
    private val __typename: String,
    private val onNGPLeaderboard: JSONException?,
  ) {
    fun ParseError(): String = __typename
    fun NoConnectionError(): JSONException? = onNGPLeaderboard
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkError) return false

      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

  }

  /**
   * name is the leaderboard name the server returned, and playerCentricEntries may be null. With
   * no toString override, the data-class default prints both fields.
   */
  public data class JSONException(
    private val name: String,
    private val playerCentricEntries: AuthFailureError?,
  ) {
    fun NetworkError(): String = name
    fun AuthFailureError(): AuthFailureError? = playerCentricEntries
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false

      if (name != other.name) return false
      if (playerCentricEntries != other.playerCentricEntries) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = name.hashCode()
      // For example, name "ab" hashes to 97 * 31 + 98 = 3105; with no entries the result is 31 *
      // 3105 + 0 = 96255.
      result = 31 * result + (playerCentricEntries?.hashCode() ?: 0)
      return result
    }

  }

  /**
   * The entries connection wrapper. leaderboardEntries is the fragment object, of the same type
   * send.kt uses, and is null when the server sent none.
   */
  public data class AuthFailureError(
    private val __typename: String,
    private val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.send?,
  ) {
    fun NetworkError(): String = __typename
    fun AuthFailureError(): com.netflix.nfgsdk.internal.graphql.data.fragment.send? = leaderboardEntries
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false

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
    /**
     * This identifier is paired with OPERATION_DOCUMENT, so keep the two in step whenever the
     * query text changes.
     */
    public const val OPERATION_ID: String = "59a8d27de73b62243ee00b325c96174e2b603eb4168dba1b35bdd906c6703d1a"

    /**
     * The text matches the previous-occurrence document except for the operation name and the root
     * field ngpLeaderboard; the same four fragments follow the operation.
     */
    public const val OPERATION_DOCUMENT: String =
        "query LeaderboardPlayerCenteredEntries(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * Must equal the operation name written inside OPERATION_DOCUMENT.
     */
    public val OPERATION_NAME: String = "LeaderboardPlayerCenteredEntries"
  }
}
