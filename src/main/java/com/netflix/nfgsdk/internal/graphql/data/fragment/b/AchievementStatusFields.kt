/*
 * Builds the selection set for an achievement status, whose fields depend on the concrete type
 * named in __typename. An unlocked status reads unlockedAt and markedReadAt, and a locked one
 * reads isHidden. Both branches are joined in allSelections, which selections() hands to the
 * status field in AchievementFields.kt.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object AchievementStatusFields {
    /**
     * unlockedAt is wrapped in notNull() while markedReadAt is not, so markedReadAt may be null on
     * an unlocked status.
     */
    private val statusTimestamps: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "unlockedAt",
            type = com.netflix.nfgsdk.internal.graphql.data.d.send.NetworkError.ParseError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "markedReadAt",
            type = com.netflix.nfgsdk.internal.graphql.data.d.send.NetworkError.ParseError()
        ).build()
    )

    private val hiddenFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isHidden",
            type = com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.NoConnectionError.NetworkError().notNull()
        ).build()
    )

    /**
     * Each inline fragment names exactly one possible type, so for a given object at most one
     * branch adds fields beyond __typename. Any other type name would yield only __typename. The
     * list must stay below the two branch lists it reads.
     */
    private val allSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Unlocked",
            possibleTypes = listOf("NGPAchievement_Unlocked")
        ).selections(
            selections = statusTimestamps
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Locked",
            possibleTypes = listOf("NGPAchievement_Locked")
        ).selections(
            selections = hiddenFields
        ).build()
    )

    /**
     * Returns the shared allSelections instance rather than a new list.
     */
    fun selections(): List<CompiledSelection> = allSelections
}
