/*
 * Describes the upiHandleAvailability GraphQL query for an Apollo client. An instance carries one
 * handle string, sent as the $handle variable, and the reply is parsed into AuthFailureError, the
 * query's data type. Its nullable UpiHandleAvailability uses __typename to show which inline
 * fragment applied. That is either OnUPIHandleAvailable with an optional localized description, or
 * OnUPIHandleUnavailableError with an optional alert. These wrap the shared fragment types
 * eventAdded and AlertFields, which match the named fragments appended to DOCUMENT.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.debug
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.eventAdded

/**
 * Equality and hash depend only on handle, so two queries for the same handle compare equal.
 */
class cancelSession(
  val handle: String,
) : Query<cancelSession.AuthFailureError> {
  override fun id(): String = ID

  override fun document(): String = DOCUMENT

  override fun name(): String = "upiHandleAvailability"

  /**
   * Apollo's obj() wraps the referenced adapter so the response is read as a JSON object and
   * yields AuthFailureError.
   */
  override fun adapter(): Adapter<AuthFailureError> = com.netflix.nfgsdk.internal.graphql.data.c.`Platform$PlatformImpl`.JSONException.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    AddedMultipleContexs.NoConnectionError.AuthFailureError(),
  )
    .selections(com.netflix.nfgsdk.internal.graphql.data.a.cancelSession.ParseError())
    .build()

  /**
   * Writes handle as the query variables, passing this instance so the helper can read it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    debug.ParseError(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is cancelSession) return false
    if (handle != other.handle) return false
    return true
  }

  override fun hashCode(): Int = handle.hashCode()

  /**
   * The text uses the operation name rather than the class name.
   */
  override fun toString(): String = "UpiHandleAvailabilityQuery(handle=$handle)"

  /**
   * Root data of the query. upiHandleAvailability, read through ParseError(), is null when the
   * response carries no result.
   */
  class AuthFailureError(
    private val upiHandleAvailability: UpiHandleAvailability?,
  ) : Query.Data {
    fun ParseError(): UpiHandleAvailability? = upiHandleAvailability

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false
      if (upiHandleAvailability != other.upiHandleAvailability) return false
      return true
    }

    /**
     * Kotlin's hashCode() on a nullable value returns 0 for null, so an absent result hashes to 0.
     */
    override fun hashCode(): Int = upiHandleAvailability.hashCode()

    override fun toString(): String = "Data(upiHandleAvailability=$upiHandleAvailability)"
  }

  /**
   * __typename decides which branch applies. onUPIHandleAvailable is a public property, while
   * __typename and the error branch are read through JSONException() and NoConnectionError().
   */
  class UpiHandleAvailability(
    private val __typename: String,
    val onUPIHandleAvailable: OnUPIHandleAvailable?,
    private val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
  ) {
    fun JSONException(): String = __typename
    fun NoConnectionError(): OnUPIHandleUnavailableError? = onUPIHandleUnavailableError

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpiHandleAvailability) return false
      if (__typename != other.__typename) return false
      if (onUPIHandleAvailable != other.onUPIHandleAvailable) return false
      if (onUPIHandleUnavailableError != other.onUPIHandleUnavailableError) return false
      return true
    }

    /**
     * With both branches null the result is 961 times the __typename hash; Int overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUPIHandleAvailable?.hashCode() ?: 0)
      result = 31 * result + (onUPIHandleUnavailableError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "UpiHandleAvailability(__typename=$__typename, " +
        "onUPIHandleAvailable=$onUPIHandleAvailable, " +
        "onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"
  }

  /**
   * Branch for an available handle. A null description is allowed and hashes to 0.
   */
  class OnUPIHandleAvailable(
    val localizedDescription: LocalizedDescription?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleAvailable) return false
      if (localizedDescription != other.localizedDescription) return false
      return true
    }

    override fun hashCode(): Int = localizedDescription.hashCode()

    override fun toString(): String = "OnUPIHandleAvailable(localizedDescription=$localizedDescription)"
  }

  /**
   * Pairs the __typename requested beside the localizedStringFields spread with that fragment's
   * data, held as eventAdded.
   */
  class LocalizedDescription(
    val __typename: String,
    val localizedStringFields: eventAdded,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription) return false
      if (__typename != other.__typename) return false
      if (localizedStringFields != other.localizedStringFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String = "LocalizedDescription(__typename=$__typename, localizedStringFields=$localizedStringFields)"
  }

  /**
   * Branch for an unavailable handle. alert is nullable and read through AuthFailureError().
   */
  class OnUPIHandleUnavailableError(
    private val alert: Alert?,
  ) {
    fun AuthFailureError(): Alert? = alert

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleUnavailableError) return false
      if (alert != other.alert) return false
      return true
    }

    override fun hashCode(): Int = alert.hashCode()

    override fun toString(): String = "OnUPIHandleUnavailableError(alert=$alert)"
  }

  /**
   * Holds the alertFields fragment data, which per DOCUMENT covers title, message, errorCode and
   * two actions whose labels are localized strings.
   */
  class Alert(
    val __typename: String,
    private val alertFields: AlertFields,
  ) {
    fun AuthFailureError(): AlertFields = alertFields

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Alert) return false
      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    override fun toString(): String = "Alert(__typename=$__typename, alertFields=$alertFields)"
  }

  companion object {
    /**
     * Fixed operation identifier that id() returns unchanged.
     */
    const val ID: String = "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"

    /**
     * Both named fragments are appended after the operation. The alertFields fragment itself
     * spreads localizedStringFields, and GraphQL requires every spread fragment to be defined in
     * the same document.
     */
    val DOCUMENT: String =
      "query upiHandleAvailability(${'$'}handle: String!) { upiHandleAvailability(handle: ${'$'}handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"
  }
}
