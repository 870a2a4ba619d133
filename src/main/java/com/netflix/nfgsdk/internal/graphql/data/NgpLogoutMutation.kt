/*
 * Defines the NgpLogout mutation, which takes no arguments, for the Apollo client. The class start
 * supplies the operation text, name and id, the root field description and the response adapter.
 * The nested classes hold the parsed response: JSONException wraps an optional AuthFailureError,
 * which carries the __typename plus at most a success branch (ParseError) or a failure branch
 * (NetworkError). The mutation declares no variables, so nothing is written before it is sent.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.dumpSession

class start : Mutation<start.JSONException> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * Wraps the response adapter from dumpSession with obj(), giving an Adapter typed to the
   * JSONException data class.
   */
  public override fun adapter(): Adapter<JSONException> = dumpSession.NgpLogoutAdapter.obj()

  /**
   * Gives Apollo the shape of the root "data" field, taking its type from
   * d.removeIfExclusiveContext and its selection set from a.addContext.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.a.addContext.AuthFailureError())
  .build()

  /**
   * The operation text declares no variables, so this writes nothing to the writer.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = Unit

  /**
   * Holds the ngpLogout result, which is nullable; the accessor JSONException() returns it exactly
   * as stored.
   */
  public data class JSONException(
    private val ngpLogout: AuthFailureError?
  ) : Mutation.Data {
    fun JSONException(): AuthFailureError? = ngpLogout
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false
      if (ngpLogout != other.ngpLogout) return false
      return true
    }

    /**
     * Kotlin's Any?.hashCode() gives 0 for null, so a JSONException with no ngpLogout hashes to 0.
     */
    public override fun hashCode(): Int = ngpLogout.hashCode()

    public override fun toString(): String = "Data(ngpLogout=$ngpLogout)"
  }

  /**
   * One ngpLogout result. __typename names the concrete response type. The query asks for the
   * success fields only on NGPLogoutSuccess and the failure fields only on NGPLogoutFailure, which
   * is why both branch fields are nullable.
   */
  public data class AuthFailureError(
    private val __typename: String,
    private val onNGPLogoutSuccess: ParseError?,
    private val onNGPLogoutFailure: NetworkError?
  ) {
    fun ParseError(): String = __typename
    fun JSONException(): ParseError? = onNGPLogoutSuccess
    fun NoConnectionError(): NetworkError? = onNGPLogoutFailure
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false
      if (__typename != other.__typename) return false
      if (onNGPLogoutSuccess != other.onNGPLogoutSuccess) return false
      if (onNGPLogoutFailure != other.onNGPLogoutFailure) return false
      return true
    }

    /**
     * Combines the three fields with the 31 multiplier and counts a null branch as 0. For example,
     * with both branches null the result is 31 * (31 * h(__typename) + 0) + 0 = 961 *
     * h(__typename).
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLogoutSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPLogoutFailure?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "NgpLogout(__typename=$__typename, " +
        "onNGPLogoutSuccess=$onNGPLogoutSuccess, onNGPLogoutFailure=$onNGPLogoutFailure)"
  }

  /**
   * Success branch. NoConnectionError() reads __typename and NetworkError() reads message, and
   * both values are non-null.
   */
  public data class ParseError(
    private val __typename: String,
    private val message: String
  ) {
    fun NoConnectionError(): String = __typename
    fun NetworkError(): String = message
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false
      if (__typename != other.__typename) return false
      if (message != other.message) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + message.hashCode()
      return result
    }

    public override fun toString(): String = "OnNGPLogoutSuccess(__typename=$__typename, " +
        "message=$message)"
  }

  /**
   * Failure branch. Here NetworkError() reads __typename and JSONException() reads reason, so the
   * accessor names do not match those on the success branch; check which class is in hand before
   * calling one.
   */
  public data class NetworkError(
    private val __typename: String,
    private val reason: String
  ) {
    fun NetworkError(): String = __typename
    fun JSONException(): String = reason
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkError) return false
      if (__typename != other.__typename) return false
      if (reason != other.reason) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + reason.hashCode()
      return result
    }

    public override fun toString(): String = "OnNGPLogoutFailure(__typename=$__typename, " +
        "reason=$reason)"
  }

  public companion object {
    public const val OPERATION_ID: String = ""

    /**
     * __typename is requested at both levels so the concrete type of ngpLogout comes back
     * alongside whichever fragment's fields apply.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"

    public const val OPERATION_NAME: String = "NgpLogout"
  }
}
