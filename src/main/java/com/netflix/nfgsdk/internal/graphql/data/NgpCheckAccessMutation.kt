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

data class NgpCheckAccessMutation(
  val ngpToken: kotlin.String?,
  val gamerAccessToken: kotlin.String?,
  val gameplaySessionId: kotlin.String?
) : Mutation<NgpCheckAccessMutation.Data> {
  /**
   * Must change together with document(); a server that looks the operation up by this id will not
   * match it to edited text.
   */
  override fun id(): String = "550947ff16b2c3626a21b77485fb3315482cbe6ddfab1a942070364ecaa3889d"

  /**
   * The selections here must match the Data classes below, since the response adapter reads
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

  override fun adapter(): Adapter<Data> = dumpExlusiveSessions.ParseError.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    reportOnDiscreteEvent.AuthFailureError(writer, customScalarAdapters, this)
  }

  data class Data(
    val ngpCheckAccess: NgpCheckAccess?
  ) : Mutation.Data

  /**
   * __typename decides which inline fragment is filled: at most one of onNGPAccess and
   * onNGPAccessDeniedError is non-null, and both stay null for any other type.
   */
  data class NgpCheckAccess(
    val __typename: kotlin.String,
    val onNGPAccess: OnNGPAccess?,
    val onNGPAccessDeniedError: OnNGPAccessDeniedError?
  )

  data class OnNGPAccess(
    val renewedAccessToken: RenewedAccessToken?,
    val limits: Limits
  )

  data class RenewedAccessToken(
    val token: kotlin.String
  )

  /**
   * Same rule as NgpCheckAccess: __typename tells a plain limits result from a limits-exceeded
   * error.
   */
  data class Limits(
    val __typename: kotlin.String,
    val onNGPLimits: OnNGPLimits?,
    val onNGPLimitsExceededError: OnNGPLimitsExceededError?
  )

  data class OnNGPLimits(
    val ngpToken: kotlin.String
  )

  data class OnNGPLimitsExceededError(
    val reason: resetSequence?,
    val localizedString: LocalizedString?
  )

  data class LocalizedString(
    val value: kotlin.String?
  )

  data class OnNGPAccessDeniedError(
    val action: dumpEvent,
    val localizedString: LocalizedString1?
  )

  data class LocalizedString1(
    val value: kotlin.String?
  )

  companion object
}
