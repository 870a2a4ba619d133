package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.BooleanTypes
import com.netflix.nfgsdk.internal.graphql.data.d.SchemaTypes

/**
 * Cursor pagination info: both page flags are always returned, while either cursor may be null.
 */
object PageInfoFields {
    private val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hasNextPage",
            type = BooleanTypes.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "hasPreviousPage",
            type = BooleanTypes.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "startCursor",
            type = SchemaTypes.type
        ).build(),
        CompiledField.Builder(
            name = "endCursor",
            type = SchemaTypes.type
        ).build()
    )

    fun selections(): List<CompiledSelection> = fields

    /**
     * Separate nested selection of __typename and a nullable value; it shares no fields with the
     * page info above.
     */
    object ValueFields {
        private val fields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = SchemaTypes.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "value",
                type = SchemaTypes.type
            ).build()
        )

        fun selections(): List<CompiledSelection> = fields
    }
}
