package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.DefinitionTypes
import com.netflix.nfgsdk.internal.graphql.data.d.ScalarTypes
import com.netflix.nfgsdk.internal.graphql.data.d.SchemaTypes
import com.netflix.nfgsdk.internal.graphql.data.d.StatusTypes

/**
 * One achievement: a required name, an optional definition and a required status, each nested
 * object matched by its __typename.
 */
object AchievementFields {
    private val definitionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = SchemaTypes.type.notNull()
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
     * The type condition names a supertype, so possibleTypes lists both concrete types; a new
     * status type needs an entry here and a branch in AchievementStatusFields.
     */
    private val statusSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = SchemaTypes.type.notNull()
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
     * When definition is null none of its fields are read; status is always present.
     */
    private val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = ScalarTypes.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "definition",
            type = DefinitionTypes.type
        ).selections(
            selections = definitionSelections
        ).build(),
        CompiledField.Builder(
            name = "status",
            type = StatusTypes.type.notNull()
        ).selections(
            selections = statusSelections
        ).build()
    )

    fun selections(): List<CompiledSelection> = fields
}
