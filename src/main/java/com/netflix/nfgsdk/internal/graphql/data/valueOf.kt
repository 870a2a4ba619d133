/*
 * Builds a query for the previous occurrence of one named leaderboard and defines how Apollo sends
 * it and decodes the reply. The leaderboard name is written as the only variable by an external
 * helper. The reply is read through adapter() into ParseError. The data then passes down a chain
 * of nullable layers: AuthFailureError holds __typename and the NGPLeaderboard branch.
 * JSONException holds the name, the entry count and the recurring state. NoConnectionError wraps
 * the `start` fragment data. Equality and hashing use only leaderboardName.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.EventSender
import com.netflix.nfgsdk.internal.graphql.data.c.sendPriority
import com.netflix.nfgsdk.internal.graphql.data.a.ServerError
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.fragment.start
import java.io.IOException

// GraphQL query for the previous occurrence of a leaderboard.
class `valueOf`(val leaderboardName: String) : Query<`valueOf`.ParseError> {
  /**
   * Fixed id that stands for the document text; it is not derived from document() here, so the two
   * must change together.
   */
  override fun id(): String = "97d3f0ed514274a288190012b871fc748e638cd25a3879343ce5afd6f315f1db"

  /**
   * The recurringStateEntries fragment is defined after the query and must stay in the same
   * string, because the query spreads it inside recurringState.
   */
  override fun document(): String =
      "query LeaderboardInfoPrevOccurrence(" +
      "${'$'}leaderboardName: ID!" +
      ") { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"

  override fun name(): String = "LeaderboardInfoPrevOccurrence"

  /**
   * obj() lets the referenced adapter read the JSON object into ParseError.
   */
  override fun adapter(): Adapter<ParseError> = `sendPriority`.ParseErrorAdapter.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // An external helper receives this query and writes leaderboardName as the only variable.
    `EventSender`.`NetworkError`(writer, customScalarAdapters, this)
  }

  /**
   * Root field metadata: a field named data, with its type and selections taken from the
   * referenced objects.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type =
    `AddedMultipleContexs`.`NoConnectionError`.`AuthFailureError`()).selections(
    `ServerError`.`ParseError`).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `valueOf`) return false

    if (leaderboardName != other.leaderboardName) return false
    return true
  }

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String = "LeaderboardInfoPrevOccurrenceQuery(leaderboardName=$leaderboardName)"

  companion object {}

  /**
   * The previous occurrence is nullable, so callers must handle a reply with no leaderboard.
   */
  data class ParseError(
    private val ngpLeaderboard_previousOccurrence: AuthFailureError?
  ) : Query.Data {
    fun AuthFailureError(): AuthFailureError? = ngpLeaderboard_previousOccurrence
  }

  /**
   * onNGPLeaderboard holds the fields of the NGPLeaderboard inline fragment, next to the reported
   * __typename.
   */
  data class AuthFailureError(
    private val __typename: String,
    private val onNGPLeaderboard: JSONException?
  ) {
    fun NetworkError(): String = __typename
    fun NoConnectionError(): JSONException? = onNGPLeaderboard
  }

  /**
   * totalPlayerEntries and recurringState may both be absent, so NetworkError() and
   * JSONException() can return null even when a name is present.
   */
  data class JSONException(
    private val name: String,
    private val totalPlayerEntries: Int?,
    private val recurringState: NoConnectionError?
  ) {
    fun ParseError(): String = name
    fun JSONException(): Int? = totalPlayerEntries
    fun NetworkError(): NoConnectionError? = recurringState
  }

  /**
   * The fragment's fields nextStartDate and startDate are kept as one `start` object rather than
   * copied in here.
   */
  data class NoConnectionError(
    val __typename: String,
    private val recurringStateEntries: `start`
  ) {
    fun ParseError(): `start` = recurringStateEntries
  }
}
