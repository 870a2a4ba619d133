package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.dumpSession

class NgpLogoutMutation : Mutation<NgpLogoutMutation.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<Data> = dumpSession.AuthFailureError.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.a.addContext.AuthFailureError())
  .build()

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = Unit

  public data class Data(
    public val ngpLogout: NgpLogout?
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpLogout != other.ngpLogout) return false
      return true
    }

    public override fun hashCode(): Int = ngpLogout.hashCode()

    public override fun toString(): String = "Data(ngpLogout=$ngpLogout)"
  }

  public data class NgpLogout(
    public val __typename: String,
    public val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
    public val onNGPLogoutFailure: OnNGPLogoutFailure?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLogout) return false
      if (__typename != other.__typename) return false
      if (onNGPLogoutSuccess != other.onNGPLogoutSuccess) return false
      if (onNGPLogoutFailure != other.onNGPLogoutFailure) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLogoutSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPLogoutFailure?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "NgpLogout(__typename=$__typename, " +
        "onNGPLogoutSuccess=$onNGPLogoutSuccess, onNGPLogoutFailure=$onNGPLogoutFailure)"
  }

  public data class OnNGPLogoutSuccess(
    public val __typename: String,
    public val message: String
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLogoutSuccess) return false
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

  public data class OnNGPLogoutFailure(
    public val __typename: String,
    public val reason: String
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLogoutFailure) return false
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

    public const val OPERATION_DOCUMENT: String =
        "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"

    public const val OPERATION_NAME: String = "NgpLogout"
  }
}
