/*
 * Builds a GraphQL mutation that revokes push consent for one device token. The token is the only
 * variable, and the OS type is fixed as ANDROID inside the document text. serializeVariables hands
 * the writer to a helper that writes the token. adapter() parses the reply into a NetworkError
 * data root, which holds a RevokePushConsent with an optional list of Info entries, each carrying
 * an optional success flag. Only the root's revokePushConsent is non-nullable. Callers must handle
 * a null list, null entries and null success values. Mutation instances with the same token are
 * equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.`NetflixAppPlatform$NetflixAppPlatformImpl`
import com.netflix.nfgsdk.internal.graphql.data.c.Platform

/**
 * pushDeviceToken is non-nullable, matching String! in the document. Equality and hashing depend
 * on it alone.
 */
class logEvent(
  val pushDeviceToken: String,
) : Mutation<logEvent.NetworkError> {
  /**
   * infos may be null, and so may each of its entries; NoConnectionError() returns the list as is.
   */
  class RevokePushConsent(
    private val infos: List<Info?>?,
  ) {
    fun NoConnectionError(): List<Info?>? = infos

    override fun toString(): String = "RevokePushConsent(infos=$infos)"

    override fun hashCode(): Int = infos.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as RevokePushConsent
      if (infos != other.infos) return false

      return true
    }
  }

  /**
   * A single result; success is nullable, so null is a third state besides true and false.
   */
  class Info(
    private val success: Boolean?,
  ) {
    fun NoConnectionError(): Boolean? = success

    override fun toString(): String = "Info(success=$success)"

    override fun hashCode(): Int = success.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as Info
      if (success != other.success) return false

      return true
    }
  }

  /**
   * Data root; NoConnectionError() returns the non-null revokePushConsent.
   */
  class NetworkError(
    private val revokePushConsent: RevokePushConsent,
  ) : Mutation.Data {
    fun NoConnectionError(): RevokePushConsent = revokePushConsent

    override fun toString(): String = "Data(revokePushConsent=$revokePushConsent)"

    override fun hashCode(): Int = revokePushConsent.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as NetworkError
      if (revokePushConsent != other.revokePushConsent) return false

      return true
    }
  }

  override fun adapter(): Adapter<NetworkError> = Platform.AuthFailureError.obj()

  /**
   * The revoke input object is written inline, so changing the OS type means editing this string
   * rather than passing a variable.
   */
  override fun document(): String = "mutation NgpRevokePushConsent(${'$'}pushDeviceToken: String!) { revokePushConsent(revoke: { token: ${'$'}pushDeviceToken osType: ANDROID } ) { infos { success } } }"

  override fun name(): String = "NgpRevokePushConsent"

  override fun id(): String = "5d6801c82ae558fea831281b8f8641126f86c81ed5cc765b3dcd1b794cd671e8"

  /**
   * The root type here is the mutation root, unlike the query files, and the selections must
   * mirror document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
  ).selections(
    selections = com.netflix.nfgsdk.internal.graphql.data.a.removeIfExclusiveContext.JSONException()
  ).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Receives this mutation so the helper can read pushDeviceToken.
    `NetflixAppPlatform$NetflixAppPlatformImpl`.ParseError(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as logEvent
    if (pushDeviceToken != other.pushDeviceToken) return false

    return true
  }

  override fun toString(): String = "RevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

  override fun hashCode(): Int = pushDeviceToken.hashCode()

  companion object
}
