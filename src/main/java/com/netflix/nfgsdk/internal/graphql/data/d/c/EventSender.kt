/*
 * Converts ComplexOperation to and from a bare JSON string. fromJson wraps the read string through
 * ComplexOperation.NetworkError.ParseError, and toJson writes the string that
 * value.JSONException() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.ComplexOperation

object EventSender : Adapter<ComplexOperation> {
    /**
     * The !! throws NullPointerException when the reader yields null, so a JSON null is never
     * accepted here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComplexOperation = ComplexOperation.NetworkError.ParseError(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComplexOperation) {
        writer.value(value.JSONException())
    }
}
