/*
 * Describes one GraphQL query for Apollo Kotlin that fetches an earlier page of entries from the
 * previous occurrence of a named leaderboard. ServerError holds the three variables and supplies
 * the document, name and id. It hands variable writing to canSendEvent.NoConnectionError and
 * response parsing to Logger.JSONException. A parsed response nests NoConnectionError (root data),
 * then AuthFailureError (typed leaderboard), then NetworkError (name and page), then JSONException
 * (the entries fragment of type send). Every link in that chain is nullable except the typename
 * strings and the entries fragment, so callers must null-check each step before reaching the
 * entries.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.values
import com.netflix.nfgsdk.internal.graphql.data.c.Logger
import com.netflix.nfgsdk.internal.graphql.data.c.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.fragment.send
import java.io.IOException

/**
 * Only leaderboardName is required. last and before are nullable because the document declares
 * $last: Int and $before: String without !. Under the Relay connection pattern, before is a cursor
 * such as startCursor from an earlier page's pageInfo, and last bounds how many entries before it
 * are returned.
 */
class ServerError(
  val leaderboardName: String,
  val last: Int?,
  val before: String?
) : Query<ServerError.NoConnectionError> {
  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ServerError) {
      return false
    }
    // Compares the same three fields that hashCode mixes, so equal queries always hash alike.
    return leaderboardName == other.leaderboardName &&
        last == other.last &&
        before == other.before
  }

  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    // A null field adds 0: with last and before both null the result is 31 * (31 * h + 0) + 0,
    // that is 961 * h, where h is leaderboardName.hashCode().
    result = 31 * result + (last?.hashCode() ?: 0)
    result = 31 * result + (before?.hashCode() ?: 0)
    return result
  }

  /**
   * Apollo parses the whole data object through this adapter, which must build the
   * NoConnectionError chain declared below; obj() wraps Logger.JSONException unbuffered by
   * default.
   */
  override fun adapter(): Adapter<NoConnectionError> = Logger.JSONException.obj()

  /**
   * The root field "data" carries the selection tree from values.AuthFailureError. Apollo walks
   * this tree when normalizing responses into its cache, so it has to match the selections in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
  )
      .selections(values.AuthFailureError)
      .build()

  /**
   * The IOException comes from the JsonWriter while the three variables are written.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this so the delegate can read leaderboardName, last and before.
    canSendEvent.NoConnectionError(writer, customScalarAdapters, this)
  }

  /**
   * The text uses the GraphQL operation name with a Query suffix rather than the Kotlin class
   * name.
   */
  override fun toString(): String {
    return "LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardName=${leaderboardName}, last=${last}, before=${before})"
  }

  /**
   * Root data object; the field is null whenever the server returns null for
   * ngpLeaderboard_previousOccurrence.
   */
  class NoConnectionError(
    private val ngpLeaderboardPreviousOccurrence: AuthFailureError?
  ) : Query.Data {
    fun NoConnectionError(): AuthFailureError? = ngpLeaderboardPreviousOccurrence

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NoConnectionError) {
        return false
      }
      return ngpLeaderboardPreviousOccurrence == other.ngpLeaderboardPreviousOccurrence
    }

    override fun hashCode(): Int = ngpLeaderboardPreviousOccurrence?.hashCode() ?: 0

    override fun toString(): String =
        "Data(ngpLeaderboard_previousOccurrence=" + ngpLeaderboardPreviousOccurrence + ")"
  }

  /**
   * __typename names the concrete GraphQL type. onNGPLeaderboard carries the fields of the "... on
   * NGPLeaderboard" inline fragment, so per the document it is expected only when that type is
   * NGPLeaderboard.
   */
  class AuthFailureError(
    private val __typename: String,
    private val onNGPLeaderboard: NetworkError?
  ) {
    fun JSONException(): String = __typename
    fun NetworkError(): NetworkError? = onNGPLeaderboard

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AuthFailureError) {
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
   * name is the leaderboard's name as returned; moreEntries is the page selected by $last and
   * $before and may be null.
   */
  class NetworkError(
    private val name: String,
    private val moreEntries: JSONException?
  ) {
    fun ParseError(): String = name
    fun NoConnectionError(): JSONException? = moreEntries

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NetworkError) {
        return false
      }
      return name == other.name &&
          moreEntries == other.moreEntries
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (moreEntries?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPLeaderboard(name=${name}, moreEntries=${moreEntries})"
    }
  }

  /**
   * leaderboardEntries is non-null because the document spreads leaderboardEntries unconditionally
   * inside moreEntries, so pageInfo and edges data come with every instance; for that reason
   * hashCode below has no null branch.
   */
  class JSONException(
    private val __typename: String,
    private val leaderboardEntries: send
  ) {
    fun NetworkError(): String = __typename
    fun ParseError(): send = leaderboardEntries

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is JSONException) {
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
      return "MoreEntries(__typename=${__typename}, leaderboardEntries=${leaderboardEntries})"
    }
  }

  companion object {
    /**
     * Apollo reports this id through id() and can send it for persisted queries, so it stays
     * paired with OPERATION_DOCUMENT. The document appends four fragments because
     * leaderboardEntries spreads leaderboardEntry and pageInfo, and leaderboardEntry spreads
     * publicUser.
     */
    const val OPERATION_ID: String =
        "a27465ef50681d79bf157eca8f73f646d50751babb3a5dfdbb931ad9c3769f17"

    // language=GraphQL
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardMoreEntriesBackwardPrevOccurrence(${'$'}leaderboardName: ID!, ${'$'}last: Int, ${'$'}before: String) { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: ${'$'}last, before: ${'$'}before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * Matches the name after "query" in OPERATION_DOCUMENT; a GraphQL server resolves the
     * operation by this name.
     */
    const val OPERATION_NAME: String = "LeaderboardMoreEntriesBackwardPrevOccurrence"
  }
}
