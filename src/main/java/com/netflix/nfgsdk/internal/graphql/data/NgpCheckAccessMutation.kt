/*
 * Defines the NgpCheckAccess mutation, which sends three optional strings and gets back either an
 * access grant or an access-denied error. serializeVariables writes the constructor fields as the
 * query variables. The adapter from adapter() builds the nested data classes below from the
 * response JSON. Each union branch maps to its own nullable field, so a branch that does not match
 * the returned __typename is left null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.c.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.c.reportOnDiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.d.dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.d.resetSequence

data class Logger(
  val ngpToken: kotlin.String?,
  val gamerAccessToken: kotlin.String?,
  val gameplaySessionId: kotlin.String?
) : Mutation<Logger.AuthFailureError> {
  override fun id(): String = "550947ff16b2c3626a21b77485fb3315482cbe6ddfab1a942070364ecaa3889d"

  /**
   * The selections here must match the AuthFailureError classes below, since the response adapter reads
   * exactly these fields.
   */
  override fun document(): String = "mutation NgpCheckAccess(\$ngpToken: String, \$gamerAccessToken: String, \$gameplaySessionId: String) { ngpCheckAccess(ngpPlayToken: \$ngpToken, gamerAccessToken: \$gamerAccessToken, gameplaySessionId: \$gameplaySessionId) { __typename ... on NGPAccess { renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } } } }"

  override fun name(): String = "NgpCheckAccess"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = removeIfExclusiveContext.NetworkError.JSONException()
  ).selections(
    canSendEvent.JSONException()
  ).build()

  override fun adapter(): Adapter<AuthFailureError> = dumpExlusiveSessions.ParseError.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    reportOnDiscreteEvent.AuthFailureError(writer, customScalarAdapters, this)
  }

  data class AuthFailureError(
    val result: Request?
  ) : Mutation.Data

  /**
   * Holds the ngpCheckAccess union. payload matches the NGPAccess fragment and errorData the
   * NGPAccessDeniedError fragment, so the one that does not fit __typename stays null.
   */
  data class Request(
    val eventName: kotlin.String,
    val payload: valueOf?,
    val errorData: values?
  )

  /**
   * Matches the NGPAccess fields. error holds renewedAccessToken { token }, which may be absent,
   * while result holds limits, which this class requires.
   */
  data class valueOf(
    val error: VolleyError?,
    val result: NetworkError
  )

  data class VolleyError(
    val message: kotlin.String
  )

  /**
   * Same rule as Request: __typename tells a plain limits result from a limits-exceeded
   * error.
   */
  data class NetworkError(
    val typeName: kotlin.String,
    val serverError: ServerError?,
    val location: ResourceLocationType?
  )

  data class ServerError(
    val message: kotlin.String
  )

  /**
   * Matches the NGPLimitsExceededError fields, reason and localizedString { value }, and both are
   * nullable here.
   */
  data class ResourceLocationType(
    val sequence: resetSequence?,
    val info: JSONException?
  )

  data class JSONException(
    val value: kotlin.String?
  )

  /**
   * Matches the NGPAccessDeniedError fields: denial takes action and details takes localizedString
   * { value }.
   */
  data class values(
    val denial: dumpEvent,
    val details: ParseError?
  )

  data class ParseError(
    val message: kotlin.String?
  )

  companion object
}
