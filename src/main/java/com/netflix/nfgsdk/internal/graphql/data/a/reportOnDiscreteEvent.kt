/*
 * Builds, once when the object is initialized, the Apollo compiled selection tree for the
 * ngpProfileSwitch field. The field takes a gameplay session id, a profile access pin and a target
 * profile guid as operation variables, and its result is one of two typed variants. The lists nest
 * bottom-up: leaf field lists feed the accessToken, ngpProfile and ngpAuthenticatedUser fields,
 * those fields feed type-conditioned fragments, and the fragments feed the single root field.
 * AuthFailureError hands out the finished root list, which every caller shares.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.ContextType
import com.netflix.nfgsdk.internal.graphql.data.d.getId
import com.netflix.nfgsdk.internal.graphql.data.d.getSchemaVersion
import com.netflix.nfgsdk.internal.graphql.data.d.isDisabled

/**
 * Property initializers run in source order, so each list must be declared after the lists it
 * nests; moving a parent above a child would build the parent with a null child reference.
 */
object reportOnDiscreteEvent {
    private val tokenSelections = listOf(
        CompiledField.Builder(
            name = "token",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException())
        ).build()
    )

    private val profileSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError())
        ).build(),
        CompiledField.Builder(
            name = "loggingId",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException())
        ).build()
    )

    private val idSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError())
        ).build()
    )

    /**
     * These fields are read when __typename is NGPProfileSwitchSuccess. accessToken and ngpProfile
     * are wrapped as not-null, but ngpAuthenticatedUser is not, so a success response may carry
     * null for it.
     */
    private val switchSuccessSelections = listOf(
        CompiledField.Builder(
            name = "accessToken",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.dumpExlusiveSessions.JSONException.JSONException())
        ).selections(
            tokenSelections
        ).build(),
        CompiledField.Builder(
            name = "ngpProfile",
            type = CompiledNotNullType(ofType = getSchemaVersion.AuthFailureError.ParseError())
        ).selections(
            profileSelections
        ).build(),
        CompiledField.Builder(
            name = "ngpAuthenticatedUser",
            type = isDisabled.ParseError.ParseError()
        ).selections(
            idSelections
        ).build()
    )

    private val valueSelections = listOf(
        CompiledField.Builder(
            name = "value",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
        ).build()
    )

    /**
     * Failure branch: reason is not-null, but localizedString and its value both lack the not-null
     * wrapper, so a failure can arrive with a reason and no localized text.
     */
    private val switchFailureSelections = listOf(
        CompiledField.Builder(
            name = "reason",
            type = CompiledNotNullType(ofType = getId.AuthFailureError.JSONException())
        ).build(),
        CompiledField.Builder(
            name = "localizedString",
            type = com.netflix.nfgsdk.internal.graphql.data.d.addContext.AuthFailureError.NetworkError()
        ).selections(
            valueSelections
        ).build()
    )

    /**
     * __typename is selected beside the two fragments so that the response's concrete type decides
     * which branch applies. Each fragment lists only its own type, so any other typename matches
     * neither fragment and yields just __typename.
     */
    private val profileSwitchSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException())
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProfileSwitchSuccess",
            possibleTypes = listOf("NGPProfileSwitchSuccess")
        ).selections(
            switchSuccessSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProfileSwitchFailure",
            possibleTypes = listOf("NGPProfileSwitchFailure")
        ).selections(
            switchFailureSelections
        ).build()
    )

    /**
     * The target profile's argument name and variable name differ: targetProfileGuid is filled
     * from the variable profileGuid. The variables must therefore be named gameplaySessionId,
     * profileAccessPin and profileGuid.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            name = "ngpProfileSwitch",
            type = ContextType.NoConnectionError.NetworkError()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "gameplaySessionId",
                    value = CompiledVariable("gameplaySessionId")
                ),
                CompiledArgument(
                    name = "profileAccessPin",
                    value = CompiledVariable("profileAccessPin")
                ),
                CompiledArgument(
                    name = "targetProfileGuid",
                    value = CompiledVariable("profileGuid")
                )
            )
        ).selections(
            profileSwitchSelections
        ).build()
    )

    @JvmStatic
    fun AuthFailureError(): List<CompiledSelection> {
        return rootSelections
    }
}
