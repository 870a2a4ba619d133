/*
 * Writes the endSession input object with two required string fields, achievementName and
 * idempotentKey, and throws on reading. The nested ResourceLocationType adapter separately maps
 * resetSequence to and from a bare JSON string.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.endSession
import com.netflix.nfgsdk.internal.graphql.data.d.resetSequence

object Request : Adapter<endSession> {

    /**
     * Reads a string into resetSequence via resetSequence.NoConnectionError.JSONException and
     * writes value.id back, so a value round-trips through its id. A JSON null fails the !!.
     */
    object ResourceLocationType : Adapter<resetSequence> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): resetSequence = resetSequence.NoConnectionError.JSONException(reader.nextString()!!)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: resetSequence) {
            writer.value(value.id)
        }
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): endSession {
      error("Input type used in output position")
    }

    /**
     * Both fields go through the non-null StringAdapter, so both keys are written on every call
     * and neither can be null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: endSession) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        writer.name("idempotentKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
}
