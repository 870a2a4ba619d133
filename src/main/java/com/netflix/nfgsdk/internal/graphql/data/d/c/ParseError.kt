package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.values

object ParseError : Adapter<values> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): values = values.NetworkError.JSONException(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: values) {
        writer.value(value.NetworkError())
    }
}
