/*
 * Builds the selection set for the ownerGuid field and its profiles list. Each profile is read
 * through __typename plus an inline fragment on Profile whose fields come from
 * TimeoutError.selections(). The first call to ParseError() therefore also initializes that
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object AuthFailureError {
    private val profileSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Profile",
            possibleTypes = listOf(
                "Profile"
            )
        ).selections(
            selections = TimeoutError.selections()
        ).build()
    )

    /**
     * The wrappers on profiles read inside out: notNull() on the element, then list(), then
     * notNull() again. Neither the list nor any element in it may be null, while an empty list
     * still passes.
     */
    private val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ownerGuid",
            type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "profiles",
            type = com.netflix.nfgsdk.internal.graphql.data.d.GameAppVersion.type.notNull().list().notNull()
        ).selections(
            selections = profileSelections
        ).build()
    )

    fun ParseError(): List<CompiledSelection> = fields
}
