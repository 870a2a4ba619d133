/*
 * Serializes the removeContext input object and throws on reading. userLoginId and password are
 * written on every call with the non-null StringAdapter. countryCode is written only when its
 * Optional is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.d.removeContext

object NetworkError : Adapter<removeContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeContext {
      error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeContext) {
        writer.name("userLoginId")
        StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        // An Absent countryCode omits the key altogether, whereas Present(null) writes countryCode
        // as null.
        if (value.ParseError() is Optional.Present) {
            writer.name("countryCode")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.ParseError() as Optional.Present<String?>)
        }
    }
}
