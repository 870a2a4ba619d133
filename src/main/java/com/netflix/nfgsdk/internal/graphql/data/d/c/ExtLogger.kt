/*
 * Writes the add input object as JSON and refuses to read it. Each of its four Optional fields
 * writes its name and value only when Present. An Absent field leaves its key out entirely, while
 * Present(null) writes an explicit null through the nullable adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.d.add
import com.netflix.nfgsdk.internal.graphql.data.d.AppVersionState

object ExtLogger : Adapter<add> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): add {
      // Any attempt to read this type throws IllegalStateException via error().
      error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: add) {
        if (value.ParseError() is Optional.Present) {
            writer.name("appVersion")
            // The cast keeps the Present wrapper because the optional() adapter unwraps it itself
            // before writing the nullable string.
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.ParseError() as Optional.Present<String?>)
        }
        if (value.NetworkError() is Optional.Present) {
            writer.name("appVersionState")
            // appVersionState goes through this package's ParseError adapter, made nullable and
            // then optional. A Present non-null value is written as the string from
            // AppVersionState.NetworkError().
            ParseError.nullable().optional().toJson(writer, customScalarAdapters, value.NetworkError() as Optional.Present<AppVersionState?>)
        }
        if (value.JSONException() is Optional.Present) {
            writer.name("osVersion")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.JSONException() as Optional.Present<String?>)
        }
        if (value.AuthFailureError() is Optional.Present) {
            writer.name("sdkVersion")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.AuthFailureError() as Optional.Present<String?>)
        }
    }
}
