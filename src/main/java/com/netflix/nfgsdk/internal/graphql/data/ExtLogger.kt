/*
 * Describes the NgpLogin GraphQL mutation for the Apollo Kotlin runtime. An instance carries the
 * three request variables and returns the fixed operation text. It hands variable writing to
 * reportOnStartSession and response reading to the endSession.Data adapter: Apollo calls
 * serializeVariables while building the request, and adapter() to turn the reply into the nested
 * classes below. Those classes mirror the selection: the Data root holds the ngpLogin result,
 * which carries __typename plus either a success branch with the account and its accountFields
 * fragment, or a failure branch with a cause. Instances compare by their variables, so equal
 * inputs give equal operations.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.endSession
import com.netflix.nfgsdk.internal.graphql.data.d.GameTextLocale

@Suppress("INACCESSIBLE_TYPE")
class ExtLogger(
    private val credentials: com.netflix.nfgsdk.internal.graphql.data.d.removeContext,
    private val recaptchaResult: com.netflix.nfgsdk.internal.graphql.data.d.NetworkError?,
    private val avatarDimension: GameTextLocale
) : Mutation<ExtLogger.JSONException> {
  /**
   * Getters for the private constructor values; only recaptchaResult can be null.
   */
  fun JSONException(): com.netflix.nfgsdk.internal.graphql.data.d.removeContext = credentials
  fun NetworkError(): com.netflix.nfgsdk.internal.graphql.data.d.NetworkError? = recaptchaResult
  fun ParseError(): GameTextLocale = avatarDimension

  override fun id(): String = "a5a976c25fc584f17cc9ef9a4a6aee0558bcc4ede045766a3789b31332db7a33"

  override fun name(): String = "NgpLogin"

  /**
   * avatarDimension is not an argument of ngpLogin. It is used only by avatar(dimension:) inside
   * profileFields, reached through accountFields, yet it is declared non-null, so every request
   * must supply it. recaptchaResult is the only optional variable.
   */
  override fun document(): String = "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: AcquisitionRecaptchaResult, \$avatarDimension: ProfileAvatarDimension!) { ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause __typename } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Passes this instance to reportOnStartSession, which writes the variables into the request
    // JSON.
    com.netflix.nfgsdk.internal.graphql.data.c.reportOnStartSession.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response data as a JSON object.
   */
  override fun adapter(): Adapter<JSONException> =
      endSession.Data.obj()

  /**
   * Field tree for the root named data, built from type and selection definitions in the d and a
   * packages; Apollo walks it when it normalizes the response into its cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type =
      com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
  ).selections(selections =
      com.netflix.nfgsdk.internal.graphql.data.a.removeExclusiveContext.NetworkError()).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtLogger) return false

    if (credentials != other.credentials) return false
    if (recaptchaResult != other.recaptchaResult) return false
    if (avatarDimension != other.avatarDimension) return false

    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 before adding the next field, so order matters. With
    // recaptchaResult null the result is 31 * (31 * credentials.hashCode() + 0) +
    // avatarDimension.hashCode(), which stays consistent with equals.
    var result = credentials.hashCode()
    result = 31 * result + (recaptchaResult?.hashCode() ?: 0)
    result = 31 * result + avatarDimension.hashCode()
    return result
  }

  override fun toString(): String =
      "NgpLoginMutation(credentials=$credentials, recaptchaResult=$recaptchaResult, avatarDimension=$avatarDimension)"

  /**
   * Root of the parsed response; ngpLogin is null when the response holds null for that field.
   */
  data class JSONException(
      private val ngpLogin: NetworkError?
  ) : Mutation.Data {
    fun ParseError(): NetworkError? = ngpLogin

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false

      if (ngpLogin != other.ngpLogin) return false

      return true
    }

    override fun hashCode(): Int {
      return ngpLogin?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(ngpLogin=$ngpLogin)"
  }

  /**
   * Result of ngpLogin. __typename names the concrete type, and the query selects account only on
   * LoginSuccess and cause only on LoginFailure. Both branch properties are therefore nullable,
   * and callers test them rather than assume one is set.
   */
  data class NetworkError(
      private val __typename: String,
      private val onLoginSuccess: values?,
      private val onLoginFailure: ParseError?
  ) {
    fun AuthFailureError(): String = __typename
    fun NetworkError(): values? = onLoginSuccess
    fun ParseError(): ParseError? = onLoginFailure

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkError) return false

      if (__typename != other.__typename) return false
      if (onLoginSuccess != other.onLoginSuccess) return false
      if (onLoginFailure != other.onLoginFailure) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onLoginSuccess?.hashCode() ?: 0)
      result = 31 * result + (onLoginFailure?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpLogin(__typename=$__typename, onLoginSuccess=$onLoginSuccess, onLoginFailure=$onLoginFailure)"
  }

  /**
   * Success branch; account is non-null, so reaching this class guarantees an account value.
   */
  data class values(
      private val account: NoConnectionError
  ) {
    fun JSONException(): NoConnectionError = account

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is values) return false

      if (account != other.account) return false

      return true
    }

    override fun hashCode(): Int {
      return account.hashCode()
    }

    override fun toString(): String = "OnLoginSuccess(account=$account)"
  }

  /**
   * Account with its __typename and the accountFields fragment data, which holds ownerGuid and the
   * profiles list.
   */
  data class NoConnectionError(
      private val __typename: String,
      private val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException
  ) {
    fun NoConnectionError(): String = __typename
    fun AuthFailureError(): com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException = accountFields

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NoConnectionError) return false

      if (__typename != other.__typename) return false
      if (accountFields != other.accountFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + accountFields.hashCode()
      return result
    }

    override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
  }

  /**
   * Failure branch; the properties follow the query's selection order, cause before __typename.
   */
  data class ParseError(
      private val cause: com.netflix.nfgsdk.internal.graphql.data.d.removeExclusiveContext,
      private val __typename: String
  ) {
    fun NoConnectionError(): com.netflix.nfgsdk.internal.graphql.data.d.removeExclusiveContext = cause
    fun ParseError(): String = __typename

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false

      if (cause != other.cause) return false
      if (__typename != other.__typename) return false

      return true
    }

    override fun hashCode(): Int {
      var result = cause.hashCode()
      result = 31 * result + __typename.hashCode()
      return result
    }

    override fun toString(): String = "OnLoginFailure(cause=$cause, __typename=$__typename)"
  }

  companion object
}
