/*
 * Builds a GraphQL query that fetches SDK configuration, passing the optional params value as the
 * $params variable. Apollo sends document(), name() and id(), and serializeVariables writes params
 * as the variable. adapter() parses the reply into a JSONException data root. That root holds an
 * AuthFailureError (ngpSdkConfig), which holds an optional NoConnectionError (androidSdkConfig)
 * with its flags. Only ngpSdkConfig is non-nullable, so callers have to handle null for every flag
 * and for the nested config. Query instances with equal params are equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.getLoggingSource
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.d.Device

/**
 * params is the only input; equals, hashCode and toString use it alone.
 */
class handleExclusiveSession(
  val params: Device?,
) : Query<handleExclusiveSession.JSONException> {
  /**
   * Android settings. The accessors do not match the field names: JSONException() returns
   * isDeviceIdTokenDisabled, NoConnectionError() returns isSharedLogoutDisabled,
   * AuthFailureError() returns isSsoDisabled, and ParseError() returns ssoRevokedAppPackages.
   */
  class NoConnectionError(
    private val isDeviceIdTokenDisabled: Boolean?,
    private val isSharedLogoutDisabled: Boolean?,
    private val isSsoDisabled: Boolean?,
    private val ssoRevokedAppPackages: List<String?>?,
  ) {
    fun JSONException(): Boolean? = isDeviceIdTokenDisabled
    fun NoConnectionError(): Boolean? = isSharedLogoutDisabled
    fun AuthFailureError(): Boolean? = isSsoDisabled
    /**
     * Both the list and each entry may be null.
     */
    fun ParseError(): List<String?>? = ssoRevokedAppPackages

    override fun toString(): String = "AndroidSdkConfig(isDeviceIdTokenDisabled=$isDeviceIdTokenDisabled, isSharedLogoutDisabled=$isSharedLogoutDisabled, isSsoDisabled=$isSsoDisabled, ssoRevokedAppPackages=$ssoRevokedAppPackages)"

    /**
     * hashCode on a null value gives 0 in Kotlin. So an instance with all four fields null hashes
     * to ((0*31+0)*31+0)*31+0 = 0.
     */
    override fun hashCode(): Int {
      var result = isDeviceIdTokenDisabled.hashCode()
      result = 31 * result + isSharedLogoutDisabled.hashCode()
      result = 31 * result + isSsoDisabled.hashCode()
      result = 31 * result + ssoRevokedAppPackages.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as NoConnectionError
      if (isDeviceIdTokenDisabled != other.isDeviceIdTokenDisabled) return false
      if (isSharedLogoutDisabled != other.isSharedLogoutDisabled) return false
      if (isSsoDisabled != other.isSsoDisabled) return false
      if (ssoRevokedAppPackages != other.ssoRevokedAppPackages) return false

      return true
    }
  }

  /**
   * The ngpSdkConfig object. JSONException() returns the nested Android config, and
   * NoConnectionError() returns isRemoteDebugLoggerEnabled.
   */
  class AuthFailureError(
    private val androidSdkConfig: NoConnectionError?,
    private val isRemoteDebugLoggerEnabled: Boolean?,
  ) {
    fun JSONException(): NoConnectionError? = androidSdkConfig
    fun NoConnectionError(): Boolean? = isRemoteDebugLoggerEnabled

    override fun toString(): String = "NgpSdkConfig(androidSdkConfig=$androidSdkConfig, isRemoteDebugLoggerEnabled=$isRemoteDebugLoggerEnabled)"

    override fun hashCode(): Int {
      var result = androidSdkConfig.hashCode()
      result = 31 * result + isRemoteDebugLoggerEnabled.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as AuthFailureError
      if (androidSdkConfig != other.androidSdkConfig) return false
      if (isRemoteDebugLoggerEnabled != other.isRemoteDebugLoggerEnabled) return false

      return true
    }
  }

  /**
   * Data root; ngpSdkConfig is non-null, so a parsed response always has this object even when
   * every field inside it is null.
   */
  class JSONException(
    private val ngpSdkConfig: AuthFailureError,
  ) : Query.Data {
    fun JSONException(): AuthFailureError = ngpSdkConfig

    override fun toString(): String = "Data(ngpSdkConfig=$ngpSdkConfig)"

    override fun hashCode(): Int = ngpSdkConfig.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as JSONException
      if (ngpSdkConfig != other.ngpSdkConfig) return false

      return true
    }
  }

  override fun adapter(): Adapter<JSONException> = com.netflix.nfgsdk.internal.graphql.data.c.ErrorReporterAdapters.Data.obj()

  /**
   * ${'$'} emits a literal dollar sign, so Kotlin does not treat $params as string interpolation.
   * The variable is optional because NGPSdkConfigParams carries no "!".
   */
  override fun document(): String = "query NgpSdkConfig(${'$'}params: NGPSdkConfigParams) { ngpSdkConfig(params: ${'$'}params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages } isRemoteDebugLoggerEnabled } }"

  override fun name(): String = "NgpSdkConfig"

  override fun id(): String = "af90e1c95da40ab26f00d42dcddae28769805ccea9bc0c0116f744c74685d488"

  /**
   * The selections come from a separate compiled tree and must mirror the fields in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
  ).selections(
    selections = com.netflix.nfgsdk.internal.graphql.data.a.handleExclusiveSession.NoConnectionError()
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this query so the helper can read params when writing the variables JSON.
    getLoggingSource.AuthFailureError(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as handleExclusiveSession
    if (params != other.params) return false

    return true
  }

  override fun toString(): String = "NgpSdkConfigQuery(params=$params)"

  /**
   * A null params hashes to 0.
   */
  override fun hashCode(): Int = params.hashCode()

  companion object
}
