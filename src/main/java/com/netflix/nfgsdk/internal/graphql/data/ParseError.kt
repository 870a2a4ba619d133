/*
 * Defines an Apollo GraphQL query that fetches one aggregated stat value by name, together with
 * the classes its response is parsed into. Apollo sends the text from document() (or the id), and
 * serializeVariables writes aggregatedStatName as the $aggregatedStatName variable. The adapter
 * from adapter() reads the response into a JSONException data object. Its nullable field holds a
 * NoConnectionError, which pairs the returned __typename with the aggregatedStatOutcome fragment.
 * All three classes compare and hash by their field values.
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

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")

class ParseError(@get:JvmName("JSONException") val aggregatedStatName: String) : Query<ParseError.JSONException> {
  /**
   * Fixed operation identifier returned alongside the query text; it is not derived here from
   * document().
   */
  override fun id(): String = "47275d567405d2209289f74be27a09cada8a97a6178b340ea03281f05c1736a9"

  override fun name(): String = "GetAggregatedStatValue"

  /**
   * Only the NGPStat_StatValueSuccess branch selects statDefinitionName and aggregatedStatValue,
   * while both error types return just __typename, so callers tell outcomes apart by type.
   */
  override fun document(): String =
      "query GetAggregatedStatValue(\$aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"

  /**
   * The shared adapter is cast unchecked to this query's data type, and obj() adapts it to read
   * and write a JSON object.
   */
  override fun adapter(): Adapter<JSONException> =
      (com.netflix.nfgsdk.internal.graphql.data.c.values.ParseError.NetworkError as Adapter<JSONException>).obj()

  /**
   * Builds the root "data" field with the selection set used to read the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      AddedMultipleContexs.NoConnectionError.AuthFailureError())
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.AuthFailureError.NetworkError())
      .build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable writing is delegated to a helper that receives this query, so aggregatedStatName is
    // read from here.
    com.netflix.nfgsdk.internal.graphql.data.c.ServerError.AuthFailureError(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParseError) return false

    if (aggregatedStatName != other.aggregatedStatName) return false

    return true
  }

  /**
   * Consistent with equals: two queries for the same stat name are equal and hash alike.
   */
  override fun hashCode(): Int = aggregatedStatName.hashCode()

  override fun toString(): String = "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"

  class NoConnectionError(
    private val __typename: String,
    private val aggregatedStatOutcome: com.netflix.nfgsdk.internal.graphql.data.fragment.`Request$ResourceLocationType`
  ) {
    fun ParseError(): String = __typename
    fun JSONException(): com.netflix.nfgsdk.internal.graphql.data.fragment.`Request$ResourceLocationType` = aggregatedStatOutcome

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NoConnectionError) return false

      if (__typename != other.__typename) return false
      if (aggregatedStatOutcome != other.aggregatedStatOutcome) return false

      return true
    }

    override fun hashCode(): Int {
      // Standard 31-multiplier combination, e.g. field hashes 1 and 2 give 31*1+2 = 33.
      var result = __typename.hashCode()
      result = 31 * result + aggregatedStatOutcome.hashCode()
      return result
    }

    override fun toString(): String =
        "NgpStat_aggregatedStatValue(__typename=$__typename, aggregatedStatOutcome=$aggregatedStatOutcome)"
  }

  class JSONException(
    private val ngpStatAggregatedStatValue: NoConnectionError?
  ) : Query.Data {
    fun JSONException(): NoConnectionError? = ngpStatAggregatedStatValue

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false

      if (ngpStatAggregatedStatValue != other.ngpStatAggregatedStatValue) return false

      return true
    }

    /**
     * A null field hashes to 0, matching equals, where two nulls compare equal.
     */
    override fun hashCode(): Int = ngpStatAggregatedStatValue?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpStat_aggregatedStatValue=$ngpStatAggregatedStatValue)"
  }

  companion object NetworkError
}
