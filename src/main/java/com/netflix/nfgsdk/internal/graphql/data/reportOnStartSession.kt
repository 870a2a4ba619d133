/*
 * Defines a GraphQL mutation that sends one handle string and reads back a union result: either a
 * success carrying the full handle, or one of three error variants, each with an alert dialog.
 * Apollo's runtime calls the overrides to get the operation text, write the variables, and parse
 * the reply into the nested Data classes below. Equality and hashing depend only on handle.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.addContextType
import com.netflix.nfgsdk.internal.graphql.data.c.getSchemaVersion
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

class reportOnStartSession(val handle: String) : Mutation<reportOnStartSession.Data> {
    /**
     * Returns a constant string that does not depend on handle, so every instance reports the same
     * id.
     */
    override fun id(): String = "fe304fcb786eec7c0bf52c29e06961582d9ffc6beb6cb4eb3728e69b90ca934b"

    /**
     * The query declares $handle as a non-null String and uses inline fragments to select fields
     * for each result type. The alertFields and localizedStringFields fragment definitions are
     * appended to the same string, so every fragment the query spreads is defined in what is sent.
     */
    override fun document(): String =
        "mutation upiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

    override fun name(): String = "upiSetHandle"

    /**
     * Variable writing is delegated to addContextType.NoConnectionError, which is passed the
     * writer, the scalar adapters and this instance.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        addContextType.NoConnectionError(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the adapter taken from getSchemaVersion.JSONException so it reads and writes the
     * response as a JSON object.
     */
    override fun adapter(): Adapter<reportOnStartSession.Data> = getSchemaVersion.JSONException.obj()

    /**
     * The root field is named data; its type and selection set are built from objects defined in
     * sibling packages.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
        ).selections(
            com.netflix.nfgsdk.internal.graphql.data.a.reportOnStartSession.NetworkError()
        ).build()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Matches only this exact class, then compares handle, keeping equals consistent with
        // hashCode below.
        if (other !is reportOnStartSession) {
            return false
        }
        return handle == other.handle
    }

    override fun hashCode(): Int = handle.hashCode()

    override fun toString(): String = "UpiSetHandleMutation(handle=$handle)"

    data class Data(
        val upiSetHandle: UpiSetHandle?,
    ) : Mutation.Data

    /**
     * Each on-field mirrors one inline fragment in document(). All four are nullable, so a caller
     * must check each one rather than assume which variant arrived.
     */
    data class UpiSetHandle(
        val __typename: String,
        val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
        val onUPIHandleValidationError: OnUPIHandleValidationError?,
        val onUPIHandleModerationError: OnUPIHandleModerationError?,
        val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
    )

    data class OnUPISetHandleSuccess(
        val handle: Handle?,
    )

    data class Handle(
        val __typename: String,
        val fullHandle: String?,
    )

    data class OnUPIHandleValidationError(
        val __typename: String,
        val alert: Alert?,
    )

    /**
     * Alert, Alert1 and Alert2 have identical shapes but are distinct types, one per error
     * variant. A value of one cannot be used where another is expected without copying its fields.
     */
    data class Alert(
        val __typename: String,
        val alertFields: AlertFields,
    )

    data class OnUPIHandleModerationError(
        val __typename: String,
        val alert: Alert1?,
    )

    data class Alert1(
        val __typename: String,
        val alertFields: AlertFields,
    )

    data class OnUPIHandleUnavailableError(
        val __typename: String,
        val alert: Alert2?,
    )

    data class Alert2(
        val __typename: String,
        val alertFields: AlertFields,
    )

    companion object
}
