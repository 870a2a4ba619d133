/*
 * Gives the selections for a download record: a non-null id, a non-null createTimestamp and an
 * optional directDownload object whose only selected field is base64Data. The inner list is
 * declared first so it exists when the outer list is built, and JSONException() returns the outer
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object EventSender {
    /**
     * base64Data is non-null inside directDownload, but directDownload itself has no notNull(), so
     * the whole object may be absent.
     */
    private val base64Fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "base64Data",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build()
    )

    private val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "createTimestamp",
            type = com.netflix.nfgsdk.internal.graphql.data.d.send.NetworkError.ParseError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "directDownload",
            type = com.netflix.nfgsdk.internal.graphql.data.d.DirectDownload.type
        ).selections(
            selections = base64Fields
        ).build()
    )

    fun JSONException(): List<CompiledSelection> = fields
}
