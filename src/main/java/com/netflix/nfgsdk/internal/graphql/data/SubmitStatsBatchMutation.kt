/*
 * Describes a GraphQL mutation that submits a batch of stat values in one request and reads back
 * one outcome per stat. Apollo writes statsArray through serializeVariables, sends document(), and
 * decodes the reply with adapter() into JSONException. That is the Data type holding a list of
 * NoConnectionError entries, each pairing a __typename with a statOutcome fragment. The fragment
 * tells a success apart from unknown or archived definition errors: a success carries the
 * definition name, the submitted value and the aggregated value, while an error carries only its
 * type name.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.OsVersion
import java.io.IOException

data class reportOnDiscreteEvent(val statsArray: List<OsVersion>) : Mutation<reportOnDiscreteEvent.JSONException> {
    companion object {}

    /**
     * obj() wraps the adapter so it reads the response object into JSONException.
     */
    override fun adapter(): Adapter<JSONException> = com.netflix.nfgsdk.internal.graphql.data.c.ReportAdapters.StatValuesAdapter.obj()

    /**
     * The ...statOutcome spread refers to the fragment defined later in this same string, so that
     * fragment text must stay in the document or the server cannot resolve the spread.
     */
    override fun document(): String =
            "mutation SubmitStatsBatch(\$statsArray: [NGPStat_SubmitStatValueInput!]!) { ngpStat_submitStatValues(data: \$statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueOutcome { __typename ... on NGPStat_SubmitStatValueSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"

    /**
     * Lists compare element by element, so the same stats in a different order make two unequal
     * mutations.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is reportOnDiscreteEvent) {
            return false
        }
        if (statsArray != other.statsArray) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = statsArray.hashCode()

    override fun id(): String = "93116d81a5c02680b1549c01a7221144c0f03d9df7a07ee01301b271b8dbb3ae"

    override fun name(): String = "SubmitStatsBatch"

    /**
     * The root field is named data; its selections come from an object outside this class and must
     * agree with the document text.
     */
    override fun rootField(): CompiledField {
        val __d = CompiledField.Builder("data",
                com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()).selections(com.netflix.nfgsdk.internal.graphql.data.a.dumpEvent.NetworkError()).build()
        return __d
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = com.netflix.nfgsdk.internal.graphql.data.c.`Platform$LocalLogger`.ParseError(writer, customScalarAdapters, this)

    /**
     * The text uses SubmitStatsBatchMutation, not the class name, with the stats list printed
     * through its own toString.
     */
    override fun toString(): String = "SubmitStatsBatchMutation(statsArray=$statsArray)"

    /**
     * Both properties are private, so they are read only through these functions: NetworkError()
     * returns the type name and NoConnectionError() returns the outcome fragment.
     */
    data class NoConnectionError(private val __typename: String, private val statOutcome: com.netflix.nfgsdk.internal.graphql.data.fragment.removeIfExclusiveContext) {
      fun NetworkError(): String = __typename
      fun NoConnectionError(): com.netflix.nfgsdk.internal.graphql.data.fragment.removeIfExclusiveContext = statOutcome
    }

    /**
     * AuthFailureError() returns the outcome list read from the ngpStat_submitStatValues field,
     * one entry for each element of the reply array.
     */
    data class JSONException(private val ngpStat_submitStatValues: List<NoConnectionError>) : Mutation.Data {
      fun AuthFailureError(): List<NoConnectionError> = ngpStat_submitStatValues
    }
}
