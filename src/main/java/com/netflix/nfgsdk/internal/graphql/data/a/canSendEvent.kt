/*
 * Holds the precompiled Apollo selection tree for the ngpCheckAccess field, built once at
 * companion initialization with inner lists declared before the lists that use them. The root
 * field binds three arguments to operation variables. Its result resolves by __typename into an
 * NGPAccess or NGPAccessDeniedError fragment. NGPAccess nests a second typename-resolved split
 * under limits: either NGPLimits with a play token, or NGPLimitsExceededError with a reason and
 * localized text. JSONException() hands out the shared root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.Platform
import com.netflix.nfgsdk.internal.graphql.data.d.addPendingContexts
import com.netflix.nfgsdk.internal.graphql.data.d.logHandledException
import com.netflix.nfgsdk.internal.graphql.data.d.resetSequence

class canSendEvent private constructor() {
    companion object {
        @JvmField
        val NoConnectionError: canSendEvent = canSendEvent()

        /**
         * Payload of renewedAccessToken; token is declared non-null whenever that object is
         * present.
         */
        private val accessTokenSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "token",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
            ).build(),
        )

        /**
         * Selected for the NGPLimits branch, where ngpToken is declared non-null.
         */
        private val limitsSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "ngpToken",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
            ).build(),
        )

        /**
         * value has no notNull, so it may be null even when localizedString is present. A separate
         * identical list serves the access-denied branch.
         */
        private val localizedStringSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException(),
            ).build(),
        )

        /**
         * Both fields are nullable: reason's type has no notNull, and localizedString may be
         * absent.
         */
        private val limitsExceededSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "reason",
                type = resetSequence.NoConnectionError.JSONException(),
            ).build(),
            CompiledField.Builder(
                name = "localizedString",
                type = logHandledException.JSONException.ParseError(),
            ).selections(selections = localizedStringSelections).build(),
        )

        /**
         * __typename decides between the NGPLimits and NGPLimitsExceededError fragments, each
         * matching one concrete type.
         */
        private val limitsResultSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLimits",
                possibleTypes = listOf("NGPLimits"),
            ).selections(selections = limitsSelections).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLimitsExceededError",
                possibleTypes = listOf("NGPLimitsExceededError"),
            ).selections(selections = limitsExceededSelections).build(),
        )

        /**
         * renewedAccessToken is nullable, so a response may grant access without a new token,
         * while limits is declared non-null on this branch.
         */
        private val accessSuccessSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "renewedAccessToken",
                type = com.netflix.nfgsdk.internal.graphql.data.d.dumpExlusiveSessions.JSONException.JSONException(),
            ).selections(selections = accessTokenSelections).build(),
            CompiledField.Builder(
                name = "limits",
                type = Platform.LocalLogger.JSONException.JSONException().notNull(),
            ).selections(selections = limitsResultSelections).build(),
        )

        private val deniedLocalizedStringSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException(),
            ).build(),
        )

        /**
         * action is declared non-null and localizedString nullable, mirroring the limits error
         * shape but with an action in place of a reason.
         */
        private val accessDeniedSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "action",
                type = com.netflix.nfgsdk.internal.graphql.data.d.dumpEvent.NoConnectionError.ParseError().notNull(),
            ).build(),
            CompiledField.Builder(
                name = "localizedString",
                type = logHandledException.JSONException.ParseError(),
            ).selections(selections = deniedLocalizedStringSelections).build(),
        )

        /**
         * Top-level split of the check result: NGPAccess carries tokens and limits, and
         * NGPAccessDeniedError carries an action and text.
         */
        private val accessResultSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAccess",
                possibleTypes = listOf("NGPAccess"),
            ).selections(selections = accessSuccessSelections).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAccessDeniedError",
                possibleTypes = listOf("NGPAccessDeniedError"),
            ).selections(selections = accessDeniedSelections).build(),
        )

        /**
         * The server argument ngpPlayToken is bound to the variable named ngpToken. An operation
         * using this tree must therefore declare ngpToken, gameplaySessionId and gamerAccessToken,
         * and renaming any of these variables breaks its binding.
         */
        private val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "ngpCheckAccess",
                type = addPendingContexts.NetworkError.ParseError(),
            ).arguments(
                listOf(
                    CompiledArgument("gameplaySessionId", CompiledVariable("gameplaySessionId")),
                    CompiledArgument("gamerAccessToken", CompiledVariable("gamerAccessToken")),
                    CompiledArgument("ngpPlayToken", CompiledVariable("ngpToken")),
                )
            ).selections(selections = accessResultSelections).build(),
        )

        /**
         * Returns the shared root list built at initialization.
         */
        @JvmStatic
        fun JSONException(): List<CompiledSelection> = root
    }
}
