/*
 * Defines the NgpRegisterPushConsent mutation, which sends a push device token and an app version
 * and reads back a list of success flags. The class shouldSample holds the two variables and
 * passes them to setImp.ParseError for writing. It reads the response through isDisabled into
 * AuthFailureError, which wraps a non-null ParseError. That ParseError's infos list may be null,
 * and so may each JSONException entry in it. Equality and hashing of the operation depend only on
 * its two variables.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.isDisabled
import com.netflix.nfgsdk.internal.graphql.data.c.setImp

class shouldSample(
  public val pushDeviceToken: String,
  public val appVersion: String
) : Mutation<shouldSample.AuthFailureError> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * Wraps isDisabled.NoConnectionError with obj(), giving an Adapter typed to the AuthFailureError
   * data class.
   */
  public override fun adapter(): Adapter<AuthFailureError> = isDisabled.NoConnectionError.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.a.logEvent.AuthFailureError())
  .build()

  /**
   * Writing the variables is delegated to setImp.ParseError, which receives this operation
   * together with the writer and the scalar adapters.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      setImp.ParseError(writer, customScalarAdapters, this)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is shouldSample) return false
    if (pushDeviceToken != other.pushDeviceToken) return false
    if (appVersion != other.appVersion) return false
    return true
  }

  /**
   * For example, hash = 31 * pushDeviceToken.hashCode() + appVersion.hashCode(). Neither field is
   * nullable, so no null fallback is needed.
   */
  public override fun hashCode(): Int {
    var result = pushDeviceToken.hashCode()
    result = 31 * result + appVersion.hashCode()
    return result
  }

  public override fun toString(): String = "NgpRegisterPushConsentMutation(pushDeviceToken=" +
      "$pushDeviceToken, appVersion=$appVersion)"

  /**
   * Response data. registerPushConsent is non-null here, unlike ngpLogout in the logout mutation.
   */
  public data class AuthFailureError(
    private val registerPushConsent: ParseError
  ) : Mutation.Data {
    fun ParseError(): ParseError = registerPushConsent
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false
      if (registerPushConsent != other.registerPushConsent) return false
      return true
    }

    public override fun hashCode(): Int = registerPushConsent.hashCode()

    public override fun toString(): String = "Data(registerPushConsent=$registerPushConsent)"
  }

  /**
   * infos is a nullable list of nullable entries, so a missing list and a missing element are
   * separate cases.
   */
  public data class ParseError(
    private val infos: List<JSONException?>?
  ) {
    fun ParseError(): List<JSONException?>? = infos
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false
      if (infos != other.infos) return false
      return true
    }

    /**
     * A null infos list hashes to 0.
     */
    public override fun hashCode(): Int = infos?.hashCode() ?: 0

    public override fun toString(): String = "RegisterPushConsent(infos=$infos)"
  }

  /**
   * One entry of infos. success is a nullable Boolean, so null stays distinct from false.
   */
  public data class JSONException(
    private val success: Boolean?
  ) {
    fun ParseError(): Boolean? = success
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false
      if (success != other.success) return false
      return true
    }

    public override fun hashCode(): Int = success?.hashCode() ?: 0

    public override fun toString(): String = "Info(success=$success)"
  }

  public companion object {
    public const val OPERATION_ID: String = ""

    /**
     * The single $appVersion variable fills both appVersion and uiVersion, and osType is fixed to
     * ANDROID, so only the token and one version string change from call to call.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation NgpRegisterPushConsent(\$pushDeviceToken: String!, \$appVersion: String!) { registerPushConsent(register: { pushDeviceInfo: { deviceToken: \$pushDeviceToken osType: ANDROID appVersion: \$appVersion uiVersion: \$appVersion }  } ) { infos { success } } }"

    public const val OPERATION_NAME: String = "NgpRegisterPushConsent"
  }
}
