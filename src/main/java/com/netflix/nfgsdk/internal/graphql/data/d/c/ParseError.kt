/*
 * Converts AppVersionState to and from a bare JSON string. ExtLogger uses it for the
 * appVersionState field.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.AppVersionState

object ParseError : Adapter<AppVersionState> {
    /**
     * Reading wraps the string via AppVersionState.NetworkError.JSONException, and a JSON null
     * fails the !! with NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppVersionState = AppVersionState.NetworkError.JSONException(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppVersionState) {
        // Writes the raw string from value.NetworkError().
        writer.value(value.NetworkError())
    }
}
