/*
 * Defines the Apollo GraphQL mutation NgpSSOLogin, which exchanges an SSO token for account data.
 * The constructor holds the three operation variables, and serializeVariables hands them to
 * getLocalLogger for JSON encoding. adapter() parses the response into the nested data classes,
 * from ParseError down to the account fragment. The login result is a union whose __typename
 * selects the success branch (account) or the failure branch (cause and localized message).
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.getLocalLogger
import com.netflix.nfgsdk.internal.graphql.data.c.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.d.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.d.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException

/**
 * ssoToken is the only argument of the ngpSSOLogin field. avatarDimension reaches only the avatar
 * field inside profileFields. locale is nullable because the document declares $locale as an
 * optional String.
 */
data class logPriorityEvent(
    private val ssoToken: String,
    private val avatarDimension: GameTextLocale,
    private val locale: String?
) : Mutation<logPriorityEvent.ParseError> {
  fun NetworkError(): String = ssoToken
  fun ParseError(): GameTextLocale = avatarDimension
  fun AuthFailureError(): String? = locale

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Variable encoding lives in getLocalLogger.toJson rather than here, so a variable added to
     * the constructor must also be written there.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        getLocalLogger.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Response JSON is read into ParseError through this adapter, and obj() wraps it for a JSON
     * object.
     */
    override fun adapter(): Adapter<ParseError> = getLoggingSchema.ParseError.JSONException.obj()

    /**
     * The root field is named "data", and its selections come from startSession.NetworkError.
     * Those selections must describe the same shape as OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data",
            com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
        )
		.selections(com.netflix.nfgsdk.internal.graphql.data.a.startSession.NetworkError)
		.build()

    /**
     * The output carries the operation name rather than the class name, and it prints the raw
     * ssoToken.
     */
    override fun toString(): String =
        "NgpSSOLoginMutation(ssoToken=$ssoToken, avatarDimension=$avatarDimension, locale=$locale)"

    /**
     * ngpSSOLogin is nullable, so a response with a null login result still parses.
     */
    data class ParseError(
    	    private val ngpSSOLogin: NetworkError?,
    	) : Mutation.Data {
      fun JSONException(): NetworkError? = ngpSSOLogin
    }

    /**
     * With GraphQL inline fragments, onNGPSSOLoginSuccess is filled only when __typename is
     * NGPSSOLoginSuccess, and onNGPSSOLoginFailure only when it is NGPSSOLoginFailure. For any
     * other type both stay null.
     */
    data class NetworkError(
    	    private val __typename: String,
    	    private val onNGPSSOLoginSuccess: valueOf?,
    	    private val onNGPSSOLoginFailure: values?,
    	) {
      fun NoConnectionError(): String = __typename
      fun ParseError(): valueOf? = onNGPSSOLoginSuccess
      fun NetworkError(): values? = onNGPSSOLoginFailure
    }

    data class valueOf(
    	    private val account: JSONException,
    	) {
      fun NoConnectionError(): JSONException = account
    }

    /**
     * This is the failure branch: cause is always present, while localizedString may be absent.
     */
    data class values(
    	    private val cause: DeepLinkInput,
    	    private val localizedString: NoConnectionError?,
    	) {
      fun AuthFailureError(): DeepLinkInput = cause
      fun ParseError(): NoConnectionError? = localizedString
    }

    /**
     * The server resolves value using the $locale argument, and value may itself be null.
     */
    data class NoConnectionError(
    	    private val `value`: String?,
    	) {
      fun ParseError(): String? = `value`
    }

    /**
     * accountFields holds the fragment's ownerGuid and profiles; __typename is kept alongside it
     * for fragment matching.
     */
    data class JSONException(
    	    private val __typename: String,
    	    private val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException,
    	) {
      fun AuthFailureError(): String = __typename
      fun ParseError(): com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException = accountFields
    }

    companion object {
        const val OPERATION_ID: String =
            "90a144bdc327290bb3f33a1a955f0ee89071985642240f1822a0a11d0a655a86"

        /**
         * The operation text is followed by the profileFields and accountFields fragment
         * definitions, so editing a fragment here changes what the server returns.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation NgpSSOLogin(${'$'}ssoToken: String!, ${'$'}avatarDimension: ProfileAvatarDimension!, ${'$'}locale: String) { ngpSSOLogin(ssoToken: ${'$'}ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: ${'$'}locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: ${'$'}avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

        const val OPERATION_NAME: String = "NgpSSOLogin"
    }
}
