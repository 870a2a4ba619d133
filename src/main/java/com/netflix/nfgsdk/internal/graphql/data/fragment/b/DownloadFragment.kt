package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.DownloadTypes
import com.netflix.nfgsdk.internal.graphql.data.d.ScalarTypes
import com.netflix.nfgsdk.internal.graphql.data.d.SchemaTypes
import com.netflix.nfgsdk.internal.graphql.data.d.send.TimestampTypes

/**
 * Selections for a download record; only directDownload is nullable, so its nested base64Data is
 * read only when that object is returned.
 */
object DownloadFragment {
    /**
     * Declared before fields because object properties initialise top to bottom.
     */
    private val base64Fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "base64Data",
            type = SchemaTypes.type.notNull()
        ).build()
    )

    private val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = ScalarTypes.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "createTimestamp",
            type = TimestampTypes.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "directDownload",
            type = DownloadTypes.type
        ).selections(
            selections = base64Fields
        ).build()
    )

    fun selections(): List<CompiledSelection> = fields
}
