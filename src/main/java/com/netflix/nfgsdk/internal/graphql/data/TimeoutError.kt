/*
 * Describes the GraphQL query for Apollo Kotlin that fetches the first maxEntries entries of the
 * previous occurrence of a named leaderboard. TimeoutError holds the two required variables and
 * supplies the document, name and id. It hands variable writing to
 * removeIfExclusiveContext.NoConnectionError and parsing to logEvent.DataAdapter. Parsed data
 * nests AuthFailureError (root), then NoConnectionError (typed leaderboard), then NetworkError
 * (name and top entries), then ParseError (the entries fragment of type send). ServerError reuses
 * the same nested class names in other roles, so references should be qualified by their outer
 * class.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.logEvent
import com.netflix.nfgsdk.internal.graphql.data.c.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.fragment.send
import java.io.IOException

/**
 * Both values are non-null because the document declares $leaderboardName: ID! and $maxEntries:
 * Int!. maxEntries is sent as first:, so it caps the page counted from the start of the
 * connection.
 */
class TimeoutError(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<TimeoutError.AuthFailureError> {
  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TimeoutError) {
      return false
    }
    return leaderboardName == other.leaderboardName &&
        maxEntries == other.maxEntries
  }

  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    // Int.hashCode() is the value itself, so maxEntries 10 gives 31 * h + 10, where h is
    // leaderboardName.hashCode().
    result = 31 * result + maxEntries.hashCode()
    return result
  }

  /**
   * Parses the whole data object into the AuthFailureError chain; obj() wraps logEvent.DataAdapter
   * unbuffered by default.
   */
  override fun adapter(): Adapter<AuthFailureError> = logEvent.DataAdapter.obj()

  /**
   * Cache normalization walks the selections from a.send.JSONException(), which must agree with
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
  )
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.send.JSONException())
      .build()

  /**
   * The IOException comes from the JsonWriter while leaderboardName and maxEntries are written.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    removeIfExclusiveContext.NoConnectionError(writer, customScalarAdapters, this)
  }

  /**
   * Reports the operation name plus Query, not the class name.
   */
  override fun toString(): String {
    return "LeaderboardTopEntriesPrevOccurrenceQuery(leaderboardName=${leaderboardName}, maxEntries=${maxEntries})"
  }

  /**
   * Root data; the field is null when the server returns null for
   * ngpLeaderboard_previousOccurrence.
   */
  class AuthFailureError(
    private val ngpLeaderboardPreviousOccurrence: NoConnectionError?
  ) : Query.Data {
    fun AuthFailureError(): NoConnectionError? = ngpLeaderboardPreviousOccurrence

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AuthFailureError) {
        return false
      }
      return ngpLeaderboardPreviousOccurrence == other.ngpLeaderboardPreviousOccurrence
    }

    override fun hashCode(): Int = ngpLeaderboardPreviousOccurrence?.hashCode() ?: 0

    override fun toString(): String =
        "Data(ngpLeaderboard_previousOccurrence=" + ngpLeaderboardPreviousOccurrence + ")"
  }

  /**
   * onNGPLeaderboard carries the "... on NGPLeaderboard" inline fragment, so it is expected only
   * when __typename is NGPLeaderboard.
   */
  class NoConnectionError(
    private val __typename: String,
    private val onNGPLeaderboard: NetworkError?
  ) {
    fun NetworkError(): String = __typename
    fun NoConnectionError(): NetworkError? = onNGPLeaderboard

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NoConnectionError) {
        return false
      }
      return __typename == other.__typename &&
          onNGPLeaderboard == other.onNGPLeaderboard
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "NgpLeaderboard_previousOccurrence(__typename=${__typename}, onNGPLeaderboard=${onNGPLeaderboard})"
    }
  }

  /**
   * topEntries is the page selected by first: $maxEntries and may be null.
   */
  class NetworkError(
    private val name: String,
    private val topEntries: ParseError?
  ) {
    fun NetworkError(): String = name
    fun AuthFailureError(): ParseError? = topEntries

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NetworkError) {
        return false
      }
      return name == other.name &&
          topEntries == other.topEntries
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (topEntries?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPLeaderboard(name=${name}, topEntries=${topEntries})"
    }
  }

  /**
   * leaderboardEntries is never null because the fragment is spread unconditionally inside
   * topEntries; hashCode therefore has no null branch.
   */
  class ParseError(
    private val __typename: String,
    private val leaderboardEntries: send
  ) {
    fun JSONException(): String = __typename
    fun NetworkError(): send = leaderboardEntries

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ParseError) {
        return false
      }
      return __typename == other.__typename &&
          leaderboardEntries == other.leaderboardEntries
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntries.hashCode()
      return result
    }

    override fun toString(): String {
      return "TopEntries(__typename=${__typename}, leaderboardEntries=${leaderboardEntries})"
    }
  }

  companion object {
    /**
     * Paired with OPERATION_DOCUMENT for id(). The document repeats the four fragments from
     * ServerError, so a change to a fragment has to be made in both documents.
     */
    const val OPERATION_ID: String =
        "9ef226f7be80e25dc39c1a6c30222ce98dd478834ae5db56772d51756075413e"

    // language=GraphQL
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardTopEntriesPrevOccurrence(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * Must match the name after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "LeaderboardTopEntriesPrevOccurrence"
  }
}
