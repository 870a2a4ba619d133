/*
 * Writes the OsVersion input object with statDefinitionName, statValue and idempotentKey, all
 * three on every call, and throws on reading.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.OsVersion

object send : Adapter<OsVersion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OsVersion {
      error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OsVersion) {
        writer.name("statDefinitionName")
        StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        writer.name("statValue")
        // statValue uses AnyAdapter, so the value may be any JSON-writable structure, such as a
        // number, string, list or map, rather than one fixed type.
        AnyAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        writer.name("idempotentKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
}
