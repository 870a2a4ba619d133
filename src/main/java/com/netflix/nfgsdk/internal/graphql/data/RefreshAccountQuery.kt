/*
 * Models the RefreshAccount GraphQL query for the Apollo runtime. dumpExlusiveSessions carries one
 * required avatarDimension variable and returns the fixed id, document and name. Writing variables
 * and reading the response are delegated to adapters in other classes. The response data,
 * JSONException, holds a nullable account whose fields live in a fragment model, so account and
 * profile details are read through that fragment type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.`Platform$ErrorReporter`
import com.netflix.nfgsdk.internal.graphql.data.c.logHandledException
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.d.GameTextLocale

/**
 * Non-null because the document declares ProfileAvatarDimension!, and the value is only used by
 * the avatar field inside the profileFields fragment.
 */
data class dumpExlusiveSessions(
  val avatarDimension: GameTextLocale
) : Query<dumpExlusiveSessions.JSONException> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    logHandledException.NoConnectionError(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the adapter read the response data as a JSON object.
   */
  override fun adapter(): Adapter<JSONException> = `Platform$ErrorReporter`.AuthFailureError.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
      )
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.dumpExlusiveSessions.ParseError())
      .build()

  /**
   * account is nullable, so callers must handle a response that carries no account.
   */
  data class JSONException(
    private val account: Account?
  ) : Query.Data {
    fun ParseError(): Account? = account
  }

  /**
   * The current account
   */
  data class Account(
    private val __typename: String,
    private val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException
  ) {
    fun NetworkError(): String = __typename
    /**
     * The full package path is spelled out because the fragment type shares the simple name
     * JSONException with this query's data class.
     */
    fun JSONException(): com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException = accountFields
  }

  companion object {
    const val OPERATION_ID: String =
        "ccc78330bc76ec929d0983e96a0297a8c91502c118ba33bd2ed71474bd1a1f99"

    /**
     * The operation text is followed by both fragments, and accountFields spreads profileFields,
     * so every profile in the account gets the avatar sized by avatarDimension.
     */
    const val OPERATION_DOCUMENT: String =
        "query RefreshAccount(\$avatarDimension: ProfileAvatarDimension!) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

    const val OPERATION_NAME: String = "RefreshAccount"
  }
}
