/*
 * Serializes a snapshot input object, the nested object DeviceAdapter writes under androidParams,
 * into JSON for an Apollo GraphQL request. Each of its eight fields is an Optional handled the
 * same way: only a Present value produces a key, so fields left Absent never reach the server.
 * Integer fields go through NullableIntAdapter and text fields through NullableStringAdapter, each
 * wrapped by optional() to unwrap the Present value. Parsing is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.snapshot

object SnapshotAdapter : Adapter<snapshot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): snapshot {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: snapshot
    ) {
        // Present(null) still emits "memoryInMB": null, which differs from leaving the key out;
        // Absent skips both the name and the value, so the writer never gets a name without a
        // value.
        if (value.memoryInMB is Optional.Present) {
            writer.name("memoryInMB")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.memoryInMB)
        }
        if (value.manufacturer is Optional.Present) {
            writer.name("manufacturer")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.manufacturer)
        }
        if (value.modelName is Optional.Present) {
            writer.name("modelName")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.modelName)
        }
        if (value.osApi is Optional.Present) {
            writer.name("osApi")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.osApi)
        }
        if (value.chipset is Optional.Present) {
            writer.name("chipset")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipset)
        }
        if (value.chipsetHardware is Optional.Present) {
            writer.name("chipsetHardware")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipsetHardware)
        }
        if (value.formFactor is Optional.Present) {
            writer.name("formFactor")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.formFactor)
        }
        if (value.nrdpDeviceModel is Optional.Present) {
            writer.name("nrdpDeviceModel")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.nrdpDeviceModel)
        }
    }
}
