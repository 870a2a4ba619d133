/*
 * Models the ProfileSwitch GraphQL mutation for the Apollo runtime. dumpEvent holds the three
 * variables and returns the fixed id, document text and name. Writing variables and reading the
 * response are both handed to adapters in other classes. The response is held in nested data
 * classes that follow the document's selection set: AuthFailureError wraps ngpProfileSwitch, and
 * its ResourceLocationType carries __typename plus nullable holders for the success and failure
 * inline fragments. Each class keeps its fields private and exposes them only through accessor
 * functions.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.getSequence
import com.netflix.nfgsdk.internal.graphql.data.c.resetSequence
import com.netflix.nfgsdk.internal.graphql.data.d.getId

/**
 * profileGuid is non-null to match the ID! variable, while the PIN and session id are nullable to
 * match the optional String variables in the document.
 */
data class dumpEvent(
  val profileGuid: String,
  val profileAccessPin: String?,
  val gameplaySessionId: String?
) : Mutation<dumpEvent.AuthFailureError> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole mutation instance is passed, so the delegate reads the variable values from these
    // properties.
    resetSequence.AuthFailureError(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the data adapter so that it reads the response data as a JSON object that yields
   * AuthFailureError.
   */
  override fun adapter(): Adapter<AuthFailureError> = getSequence.DataAdapter.obj()

  /**
   * The root field is named data, and its type and selection set come from classes in other
   * packages, so a change to the document also requires matching changes there.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
      )
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.reportOnDiscreteEvent.AuthFailureError())
      .build()

  data class AuthFailureError(
    private val ngpProfileSwitch: ResourceLocationType?
  ) : Mutation.Data {
    fun JSONException(): ResourceLocationType? = ngpProfileSwitch
  }

  /**
   * Both branch holders are nullable because the document reaches them only through inline
   * fragments on two different types, and __typename records which type the server returned.
   */
  data class ResourceLocationType(
    private val __typename: String,
    private val onNGPProfileSwitchSuccess: values?,
    private val onNGPProfileSwitchFailure: valueOf?
  ) {
    fun NetworkError(): String = __typename
    fun ParseError(): values? = onNGPProfileSwitchSuccess
    fun NoConnectionError(): valueOf? = onNGPProfileSwitchFailure
  }

  /**
   * Success branch: accessToken and ngpProfile are non-null, but ngpAuthenticatedUser may be
   * absent.
   */
  data class values(
    private val accessToken: ParseError,
    private val ngpProfile: ServerError,
    private val ngpAuthenticatedUser: NetworkError?
  ) {
    fun AuthFailureError(): ParseError = accessToken
    fun JSONException(): ServerError = ngpProfile
    fun ParseError(): NetworkError? = ngpAuthenticatedUser
  }

  data class ParseError(
    private val token: String
  ) {
    fun AuthFailureError(): String = token
  }

  data class ServerError(
    private val id: String,
    private val loggingId: String
  ) {
    fun NoConnectionError(): String = id
    fun NetworkError(): String = loggingId
  }

  data class NetworkError(
    private val id: String
  ) {
    fun AuthFailureError(): String = id
  }

  /**
   * Failure branch: reason is always present, while the localized message may be missing.
   */
  data class valueOf(
    private val reason: getId,

    /**
     * Message describing the error that occurred.
     */
    private val localizedString: NoConnectionError?
  ) {
    fun AuthFailureError(): getId = reason
    fun NoConnectionError(): NoConnectionError? = localizedString
  }

  data class NoConnectionError(
    /**
     * Localized human-readable string describing this failure
     */
    private val `value`: String?
  ) {
    fun NoConnectionError(): String? = `value`
  }

  companion object {
    const val OPERATION_ID: String =
        "691b2f08b4aa2e817f6f89cd6c4fdaba20caffa568c9ddee57b015fa09848485"

    /**
     * The dollar signs are escaped so Kotlin keeps the variable names literal instead of treating
     * them as string templates.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String, \$gameplaySessionId: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin, gameplaySessionId: \$gameplaySessionId) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"

    const val OPERATION_NAME: String = "ProfileSwitch"
  }
}
