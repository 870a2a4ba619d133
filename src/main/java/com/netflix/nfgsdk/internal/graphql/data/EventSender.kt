/*
 * Defines the LeaderboardMoreEntriesForwardPrevOccurrence query, which asks for one page of
 * entries from the previous occurrence of the named leaderboard. The three constructor values are
 * the query's variables and are written out by serializeVariables; because this is a data class,
 * two queries with the same variables compare equal. adapter() reads the response into a chain of
 * nullable wrappers. The data holds the previous occurrence, which holds the NGPLeaderboard fields
 * only when that inline fragment matches; those fields hold moreEntries, which carries the
 * leaderboardEntries fragment.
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
 * first is the page size and after is the cursor to continue from. For example, first = 20 with
 * after = null asks for up to 20 entries from the start, and the endCursor in the returned
 * pageInfo can then be passed as after for the next page.
 */
data class EventSender(
  val leaderboardName: String,
  val first: Int?,
  val after: String?,
) : Query<EventSender.NoConnectionError> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<NoConnectionError> =
    com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.JSONException.obj()

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data",
        AddedMultipleContexs.NoConnectionError.AuthFailureError()
      ).selections(com.netflix.nfgsdk.internal.graphql.data.a.EventSender.ParseError())
    return builder.build()
  }

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Delegates writing leaderboardName, first and after to a separate serializer object, passing
    // this query as the source of the values.
    com.netflix.nfgsdk.internal.graphql.data.c.addContext.ParseError(writer, customScalarAdapters, this)
  }

  override fun toString(): String =
    "LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

  /**
   * Result of the LeaderboardMoreEntriesForwardPrevOccurrence query.
   */
  data class NoConnectionError(
    private val ngpLeaderboard_previousOccurrence: ParseError?,
  ) : Query.Data {
    fun NoConnectionError(): ParseError? = ngpLeaderboard_previousOccurrence

    override fun toString(): String =
      "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboard_previousOccurrence)"
  }

  /**
   * onNGPLeaderboard is null when the returned __typename is not NGPLeaderboard, so callers check
   * both levels before reading entries.
   */
  data class ParseError(
    private val __typename: String,
    private val onNGPLeaderboard: AuthFailureError?,
  ) {
    fun JSONException(): String = __typename
    fun NetworkError(): AuthFailureError? = onNGPLeaderboard

    override fun toString(): String =
      "NgpLeaderboard_previousOccurrence(__typename=${__typename}, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  data class AuthFailureError(
    private val name: String,
    private val moreEntries: JSONException?,
  ) {
    fun NetworkError(): String = name
    fun NoConnectionError(): JSONException? = moreEntries

    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
  }

  /**
   * Wraps the moreEntries connection; its pageInfo and entry edges are read from the fragment
   * returned by JSONException().
   */
  data class JSONException(
    private val __typename: String,
    private val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.send,
  ) {
    fun NetworkError(): String = __typename
    fun JSONException(): com.netflix.nfgsdk.internal.graphql.data.fragment.send = leaderboardEntries

    override fun toString(): String =
      "MoreEntries(__typename=${__typename}, leaderboardEntries=$leaderboardEntries)"
  }

  companion object {
    const val OPERATION_ID: String =
        "954f144fa309e1b3e0e7d399ce1f9aee542f97dd58f05f90b73664a60994636d"

    val OPERATION_DOCUMENT: String =
        "query LeaderboardMoreEntriesForwardPrevOccurrence(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    val OPERATION_NAME: String = "LeaderboardMoreEntriesForwardPrevOccurrence"
  }
}
