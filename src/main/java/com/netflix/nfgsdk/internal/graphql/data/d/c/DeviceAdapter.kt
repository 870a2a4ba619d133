/*
 * Serializes a Device input object to JSON for an Apollo GraphQL request, and refuses to parse
 * one. Its single field, androidParams, is written by SnapshotAdapter, so that adapter defines the
 * nested object's keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.Device

object DeviceAdapter : Adapter<Device> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Device {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Device
    ) {
        // Absent writes neither key nor value, while Present(null) still writes "androidParams"
        // with a JSON null through nullable().
        if (value.androidParams is Optional.Present) {
            writer.name("androidParams")
            ((SnapshotAdapter.obj(false)).nullable()).optional().toJson(writer, customScalarAdapters, value.androidParams)
        }
    }
}
