/*
 * Converts between getId and a JSON string. Reading passes the next string to
 * getId.AuthFailureError.NetworkError, and writing emits rawValue, so the string on the wire is
 * exactly the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.getId

object ServerError : Adapter<getId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getId = getId.AuthFailureError.NetworkError(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getId) {
        writer.value(value.rawValue)
    }
}
