/*
 * Converts between removeExclusiveContext and a JSON string. fromJson hands the next string to
 * removeExclusiveContext.JSONException.JSONException. toJson writes whatever the value's
 * NoConnectionError() returns, so the written form comes from that method rather than from a
 * stored field.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.removeExclusiveContext

object JSONException : Adapter<removeExclusiveContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeExclusiveContext = removeExclusiveContext.JSONException.JSONException(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeExclusiveContext) {
        writer.value(value.NoConnectionError())
    }
}
