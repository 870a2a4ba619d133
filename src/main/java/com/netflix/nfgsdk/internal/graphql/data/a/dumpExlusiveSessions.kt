/*
 * Holds the precompiled Apollo selection for an account field, built once at companion
 * initialization. The field selects __typename and an Account fragment whose fields come from
 * fragment.b.AuthFailureError.ParseError(). ParseError() returns the shared list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

class dumpExlusiveSessions private constructor() {
    companion object {
        @JvmField
        val JSONException: dumpExlusiveSessions = dumpExlusiveSessions()

        /**
         * The fragment applies only when __typename is Account, its single possible type.
         */
        private val accountFragmentSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "Account",
                possibleTypes = listOf("Account"),
            ).selections(selections = com.netflix.nfgsdk.internal.graphql.data.fragment.b.AuthFailureError.ParseError())
                .build(),
        )

        /**
         * account has no notNull wrapper, so a response may carry null here.
         */
        private val accountSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "account",
                type = com.netflix.nfgsdk.internal.graphql.data.d.NoConnectionError.JSONException.ParseError(),
            ).selections(selections = accountFragmentSelections).build(),
        )

        @JvmStatic
        fun ParseError(): List<CompiledSelection> = accountSelections
    }
}
