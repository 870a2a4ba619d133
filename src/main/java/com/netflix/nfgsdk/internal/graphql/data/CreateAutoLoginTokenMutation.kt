/*
 * Defines the Apollo mutation that asks for an auto-login token for a given token scope and
 * returns that token as a single string. Apollo sends document() with the variables that
 * serializeVariables writes. It then parses the response JSON with the adapter from adapter() into
 * ParseError, whose AuthFailureError() returns the token string.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.ReverseDelta
import com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext

data class NetworkError(
  val tokenScope: ReverseDelta
) : Mutation<NetworkError.ParseError> {
  override fun id(): String = "e3b8bc1c57161b2e18b482ee1ab41d0d8241f689171bb9f0ba59bf8521291fda"

  /**
   * The field is a bare scalar with no sub-selection, so the response data holds only one string
   * under createAutoLoginToken.
   */
  override fun document(): String = "mutation createAutoLoginToken(\$tokenScope: TokenScope!) { createAutoLoginToken(scope: \$tokenScope) }"

  override fun name(): String = "createAutoLoginToken"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = removeIfExclusiveContext.NetworkError.JSONException()
  ).selections(
    com.netflix.nfgsdk.internal.graphql.data.a.NoConnectionError.NetworkError
  ).build()

  override fun adapter(): Adapter<ParseError> = com.netflix.nfgsdk.internal.graphql.data.c.AuthFailureError.NetworkError.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.c.JSONException.ParseError(writer, customScalarAdapters, this)
  }

  data class ParseError(
    private val createAutoLoginToken: kotlin.String
  ) : Mutation.Data {
    fun AuthFailureError(): kotlin.String = createAutoLoginToken
  }

  companion object
}
