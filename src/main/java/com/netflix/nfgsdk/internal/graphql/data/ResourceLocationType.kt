/*
 * Defines an Apollo GraphQL query that pages backward through a leaderboard's entries. It takes a
 * leaderboard name, an optional entry count `last` and an optional `before` cursor. Apollo writes
 * these three variables through serializeVariables. It parses the response with adapter() into
 * AuthFailureError → ParseError → NoConnectionError → NetworkError, which ends in the
 * leaderboardEntries fragment. That fragment carries page info and edges, and each edge holds
 * position, rank, statValue and the player's public handle.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs

/**
 * leaderboardName maps to the required ID! variable, while last and before map to the optional Int
 * and String variables in OPERATION_DOCUMENT.
 */
class `Request$ResourceLocationType`(
  val leaderboardName: String,
  val last: Int?,
  val before: String?,
) : Query<`Request$ResourceLocationType`.AuthFailureError> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes all three variables; this instance is passed so the helper can read them.
    com.netflix.nfgsdk.internal.graphql.data.c.reinitForVppa.NoConnectionError(writer, customScalarAdapters, this)
  }

  /**
   * The AuthFailureError classes below must match the fields selected in OPERATION_DOCUMENT, or parsing
   * breaks.
   */
  override fun adapter(): Adapter<AuthFailureError> = com.netflix.nfgsdk.internal.graphql.data.c.eventAdded.Data.obj()

  /**
   * Root "data" field, whose compiled selections must match OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
  ).selections(
    selections = com.netflix.nfgsdk.internal.graphql.data.a.Request.ResourceLocationType.NoConnectionError
  ).build()

  /**
   * All three variables take part in equality, so the same leaderboard with before = "x" and with
   * before = null gives two unequal queries.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `Request$ResourceLocationType`) return false
    return leaderboardName == other.leaderboardName &&
        last == other.last &&
        before == other.before
  }

  /**
   * Combines the fields with a multiplier of 31, and a null field adds 0. With last and before
   * both null the result is 31 × 31 × leaderboardName.hashCode(), which may wrap around on Int
   * overflow. Equal queries therefore always hash alike.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + (last?.hashCode() ?: 0)
    result = 31 * result + (before?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "LeaderboardMoreEntriesBackwardQuery(leaderboardName=$leaderboardName, last=$last, before=$before)"

  /**
   * Response root; ngpLeaderboard is null when the server sends a null ngpLeaderboard.
   */
  data class AuthFailureError(
    private val ngpLeaderboard: ParseError?,
  ) : Query.Data {
    fun ParseError(): ParseError? = ngpLeaderboard
  }

  /**
   * onNGPLeaderboard is filled only when __typename matches the `... on NGPLeaderboard` inline
   * fragment.
   */
  data class ParseError(
    private val __typename: String,
    private val onNGPLeaderboard: NoConnectionError?,
  ) {
    fun JSONException(): String = __typename
    fun NetworkError(): NoConnectionError? = onNGPLeaderboard
  }

  /**
   * moreEntries is nullable, so an absent page comes back as null rather than an empty list.
   */
  data class NoConnectionError(
    private val name: String,
    private val moreEntries: NetworkError?,
  ) {
    fun ParseError(): String = name
    fun NoConnectionError(): NetworkError? = moreEntries
  }

  /**
   * The leaderboardEntries fragment holds pageInfo (hasNextPage, hasPreviousPage, startCursor,
   * endCursor) and the entry edges.
   */
  data class NetworkError(
    private val __typename: String,
    private val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.send,
  ) {
    fun JSONException(): String = __typename
    fun NoConnectionError(): com.netflix.nfgsdk.internal.graphql.data.fragment.send = leaderboardEntries
  }

  companion object {
    const val OPERATION_ID: String =
        "81aa98fbcea810b200f7b4ef5be8550b2a16eece1f1f0cdec510c11b4f674dfb"

    /**
     * The document sends four fragments; leaderboardEntries nests pageInfo and leaderboardEntry,
     * and leaderboardEntry nests publicUser.
     */
    val OPERATION_DOCUMENT: String =
        "query LeaderboardMoreEntriesBackward(${'$'}leaderboardName: ID!, ${'$'}last: Int, ${'$'}before: String) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: ${'$'}last, before: ${'$'}before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    val OPERATION_NAME: String = "LeaderboardMoreEntriesBackward"
  }
}
