package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.SchemaTypes
import com.netflix.nfgsdk.internal.graphql.data.d.UrlTypes
import com.netflix.nfgsdk.internal.graphql.data.d.send.TimestampTypes

/**
 * Flat field list reused under the NGPAchievement_Definition condition in AchievementFields. Title
 * and both descriptions are non-null; both icon URLs and createdAt may be null and must be handled
 * by readers.
 */
object AchievementDefinitionFields {
    private val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = SchemaTypes.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "lockedDescription",
            type = SchemaTypes.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "lockedIconUrl",
            type = UrlTypes.type
        ).build(),
        CompiledField.Builder(
            name = "unlockedDescription",
            type = SchemaTypes.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unlockedIconUrl",
            type = UrlTypes.type
        ).build(),
        CompiledField.Builder(
            name = "createdAt",
            type = TimestampTypes.type
        ).build()
    )

    fun selections(): List<CompiledSelection> = fields
}
