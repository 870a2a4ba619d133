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
 * profileGuid fills the required ID! variable bound to targetProfileGuid. The PIN and session id
 * may be null and map to optional String variables.
 */
data class ProfileSwitchMutation(
  val profileGuid: String,
  val profileAccessPin: String?,
  val gameplaySessionId: String?
) : Mutation<ProfileSwitchMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    resetSequence.AuthFailureError(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = getSequence.AuthFailureError.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
      )
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.reportOnDiscreteEvent.AuthFailureError())
      .build()

  data class Data(
    val ngpProfileSwitch: NgpProfileSwitch?
  ) : Mutation.Data

  /**
   * At most one branch is non-null, chosen by __typename. NGPProfileSwitchSuccess fills the first,
   * NGPProfileSwitchFailure the second, and any other type leaves both null.
   */
  data class NgpProfileSwitch(
    val __typename: String,
    val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
    val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?
  )

  data class OnNGPProfileSwitchSuccess(
    val accessToken: AccessToken,
    val ngpProfile: NgpProfile,
    val ngpAuthenticatedUser: NgpAuthenticatedUser?
  )

  data class AccessToken(
    val token: String
  )

  data class NgpProfile(
    val id: String,
    val loggingId: String
  )

  data class NgpAuthenticatedUser(
    val id: String
  )

  data class OnNGPProfileSwitchFailure(
    val reason: getId,

    /**
     * Message describing the error that occurred.
     */
    val localizedString: LocalizedString?
  )

  data class LocalizedString(
    /**
     * Localized human-readable string describing this failure
     */
    val value: String?
  )

  companion object {
    /**
     * This identifies this exact document to the server. Any edit to OPERATION_DOCUMENT, even to
     * whitespace, needs a new value here, or the two stop matching.
     */
    const val OPERATION_ID: String =
        "691b2f08b4aa2e817f6f89cd6c4fdaba20caffa568c9ddee57b015fa09848485"

    const val OPERATION_DOCUMENT: String =
        "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String, \$gameplaySessionId: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin, gameplaySessionId: \$gameplaySessionId) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"

    const val OPERATION_NAME: String = "ProfileSwitch"
  }
}
