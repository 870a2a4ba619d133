/*
 * Holds the fixed selection set for the six fields read from an achievement definition, built once
 * when the object is first used. selections() hands the same list to ParseError in
 * AchievementFields.kt, which nests it inside its fragment on NGPAchievement_Definition.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object AchievementDefinitionFields {
    /**
     * title, lockedDescription and unlockedDescription are wrapped in notNull(), so a response
     * must carry them. Both icon URL fields and createdAt have no such wrapper and may come back
     * null.
     */
    private val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build(),
        CompiledField.Builder(
            name = "lockedDescription",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build(),
        CompiledField.Builder(
            name = "lockedIconUrl",
            type = com.netflix.nfgsdk.internal.graphql.data.d.PushNotificationDismissed.type
        ).build(),
        CompiledField.Builder(
            name = "unlockedDescription",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build(),
        CompiledField.Builder(
            name = "unlockedIconUrl",
            type = com.netflix.nfgsdk.internal.graphql.data.d.PushNotificationDismissed.type
        ).build(),
        CompiledField.Builder(
            name = "createdAt",
            type = com.netflix.nfgsdk.internal.graphql.data.d.send.NetworkError.ParseError()
        ).build()
    )

    /**
     * Every call returns the one list built at initialization, so all callers share that instance.
     */
    fun selections(): List<CompiledSelection> = fields
}
