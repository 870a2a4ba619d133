/*
 * Builds the Apollo query that fetches one page of a leaderboard's entries, moving forward from an
 * optional cursor. The constructor arguments are the query's variables, and Apollo sends them with
 * document() and id(); the variables themselves are written by start.ParseError. The response is
 * parsed by the VolleyErrorAdapters adapter into nested wrappers. NoConnectionError holds the
 * nullable ngpLeaderboard (NetworkError), which holds the NGPLeaderboard branch (ParseError),
 * which holds the moreEntries connection (AuthFailureError), which holds the leaderboardEntries
 * fragment data. Each wrapper compares by value over all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.c.start
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.fragment.send

/**
 * leaderboardName is required (ID! in the document), while first and after map to nullable Int and
 * String variables, so a page can be requested without a size or without a starting cursor.
 */
class VolleyError(
  val leaderboardName: String,
  val first: Int?,
  val after: String?
) : Query<VolleyError.NoConnectionError> {
  /**
   * Apollo can identify the operation by this fixed id instead of the full text, so it stays tied
   * to the exact string that document() returns.
   */
  override fun id(): String = "2ca1430e06805d437af895cac5cede54e8de288d9e8971645afec7dc5f7c5281"

  override fun name(): String = "LeaderboardMoreEntriesForward"

  /**
   * The query text carries every fragment it spreads, including nested ones such as pageInfo and
   * publicUser. Each __typename is requested so the inline "... on NGPLeaderboard" branch can be
   * matched against the type the server returns.
   */
  override fun document(): String =
          "query LeaderboardMoreEntriesForward(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

  /**
   * obj() turns the adapter for the data class into an adapter that reads a JSON object.
   */
  override fun adapter(): Adapter<NoConnectionError> = com.netflix.nfgsdk.internal.graphql.data.c.VolleyErrorAdapters.NoConnectionErrorAdapter.obj()

  /**
   * Describes the root "data" field and its selection set for Apollo, separately from the parsing
   * adapter.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
  )
          .selections(TimeoutError.NoConnectionError)
          .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    start.ParseError(writer, customScalarAdapters, this)
  }

  /**
   * Two queries are equal when all three variables match, so the same page request compares equal,
   * e.g. ("weekly", 20, null) equals another ("weekly", 20, null).
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VolleyError) return false
    return leaderboardName == other.leaderboardName && first == other.first && after == other.after
  }

  /**
   * Uses the usual 31-multiplier hash and counts a null first or after as 0, so it stays
   * consistent with equals.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + (first?.hashCode() ?: 0)
    result = 31 * result + (after?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
          "LeaderboardMoreEntriesForwardQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

  /**
   * Root of the response data; ngpLeaderboard is null when the server returns no leaderboard for
   * the name.
   */
  class NoConnectionError(
    private val ngpLeaderboard: NetworkError?
  ) : Query.Data {
    fun NoConnectionError(): NetworkError? = ngpLeaderboard

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NoConnectionError) return false
      return ngpLeaderboard == other.ngpLeaderboard
    }

    override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  /**
   * __typename is always present, but onNGPLeaderboard is filled only when the returned object is
   * an NGPLeaderboard, and it is null for any other type.
   */
  class NetworkError(
    private val __typename: String,
    private val onNGPLeaderboard: ParseError?
  ) {
    fun NoConnectionError(): String = __typename
    fun JSONException(): ParseError? = onNGPLeaderboard

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkError) return false
      return __typename == other.__typename && onNGPLeaderboard == other.onNGPLeaderboard
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
            "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  /**
   * The NGPLeaderboard branch keeps the leaderboard name, and moreEntries may still be null even
   * when the branch is present.
   */
  class ParseError(
    val name: String,
    private val moreEntries: AuthFailureError?
  ) {
    fun NetworkError(): AuthFailureError? = moreEntries

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false
      return name == other.name && moreEntries == other.moreEntries
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (moreEntries?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
  }

  /**
   * Unlike the outer wrappers, leaderboardEntries is non-null, because the connection always
   * carries the spread leaderboardEntries fragment (page info and edges).
   */
  class AuthFailureError(
    val __typename: String,
    private val leaderboardEntries: send
  ) {
    fun AuthFailureError(): send = leaderboardEntries

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false
      return __typename == other.__typename && leaderboardEntries == other.leaderboardEntries
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntries.hashCode()
      return result
    }

    override fun toString(): String =
            "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
  }

  companion object
}
