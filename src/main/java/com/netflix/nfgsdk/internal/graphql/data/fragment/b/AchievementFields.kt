/*
 * Describes what is selected on an achievement: a non-null name, an optional definition object and
 * a non-null status object. Each of the two object fields carries a nested selection set that
 * pairs a __typename field with an inline fragment. The fragments take their fields from
 * AchievementDefinitionFields and AchievementStatusFields, so the first read of JSONException also
 * initializes those objects. Only JSONException is public; the two private lists exist only to be
 * nested under it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object ParseError {
    /**
     * __typename is selected so a response object's concrete type can be matched against the
     * fragment's possibleTypes. Here the type condition and the single possible type are the same
     * name.
     */
    private val definitionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Definition",
            possibleTypes = listOf(
                "NGPAchievement_Definition"
            )
        ).selections(
            selections = AchievementDefinitionFields.selections()
        ).build()
    )

    /**
     * The fragment is declared on NGPAchievement_Status but lists NGPAchievement_Unlocked and
     * NGPAchievement_Locked as possible types, so it applies to either concrete status.
     * AchievementStatusFields then splits the fields per concrete type.
     */
    private val statusSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Status",
            possibleTypes = listOf(
                "NGPAchievement_Unlocked",
                "NGPAchievement_Locked"
            )
        ).selections(
            selections = AchievementStatusFields.selections()
        ).build()
    )

    /**
     * Must stay below definitionSelections and statusSelections, because the object's properties
     * are initialized top to bottom and this list reads both. definition has no notNull(), so a
     * missing definition is allowed while name and status are not.
     */
    val JSONException: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "definition",
            type = com.netflix.nfgsdk.internal.graphql.data.d.NGPAchievement_Definition.type()
        ).selections(
            selections = definitionSelections
        ).build(),
        CompiledField.Builder(
            name = "status",
            type = com.netflix.nfgsdk.internal.graphql.data.d.AchievementStatus.type.notNull()
        ).selections(
            selections = statusSelections
        ).build()
    )
}
