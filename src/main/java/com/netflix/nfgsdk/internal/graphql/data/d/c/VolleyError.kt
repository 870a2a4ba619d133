/*
 * Converts between DeepLinkInput and a JSON string. Reading passes the next string to
 * DeepLinkInput.JSONException.NoConnectionError. Writing emits the string returned by the value's
 * NetworkError() method, so every DeepLinkInput is written as that one string.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.DeepLinkInput

object VolleyError : Adapter<DeepLinkInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeepLinkInput = DeepLinkInput.JSONException.NoConnectionError(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeepLinkInput) {
        writer.value(value.NetworkError())
    }
}
