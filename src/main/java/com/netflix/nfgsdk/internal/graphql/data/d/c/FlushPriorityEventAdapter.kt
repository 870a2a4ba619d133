/*
 * Writes a flushPriorityEvent input object as two JSON string fields for an Apollo GraphQL
 * request, and throws if asked to parse one.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.flushPriorityEvent

object FlushPriorityEventAdapter : Adapter<flushPriorityEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): flushPriorityEvent {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: flushPriorityEvent
    ) {
        // Both keys are written every time, with no Optional check; StringAdapter takes a non-null
        // String, so neither value can be null or left out.
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("idempotentKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
}
