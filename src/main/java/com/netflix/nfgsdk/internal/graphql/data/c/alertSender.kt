/*
 * Apollo JSON adapters convert three nested response types to and from JSON. ParseError holds a
 * list of JSONException objects under ngpProgress_slots, and each JSONException holds a
 * slotClientId string plus a NetworkError object with an id. The fromJson methods expect the
 * reader to already be inside an opened object and do not open or close one themselves. The obj()
 * and list() wrappers open the nested objects and arrays for the inner adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.init.JSONException
import com.netflix.nfgsdk.internal.graphql.data.init.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.init.ParseError

class alertSender {
    object NetworkErrorAdapter : Adapter<NetworkError> {
        private val names = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
            var id: String? = null

            // Each selectName call returns the index of a matching key in names, and any other
            // result ends the loop. A repeated id key overwrites the earlier value.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id leaves the variable null, so the !! throws a NullPointerException
            // instead of building a partial object.
            return NetworkError(
                id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object ParseErrorAdapter : Adapter<ParseError> {
        private val names = listOf("ngpProgress_slots")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
            var ngpProgress_slots: List<JSONException>? = null

            while (true) {
                when (reader.selectName(names)) {
                    // obj() opens and closes each element object around JSONExceptionAdapter, and
                    // list() walks the JSON array, so a reply of
                    // {"ngpProgress_slots":[{...},{...}]} yields a two-item list.
                    0 -> ngpProgress_slots = JSONExceptionAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ParseError(
                ngpProgress_slots = ngpProgress_slots!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
            writer.name("ngpProgress_slots")
            JSONExceptionAdapter.obj().list().toJson(writer, customScalarAdapters, value.JSONException())
        }
    }

    object JSONExceptionAdapter : Adapter<JSONException> {
        private val names = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            var slotClientId: String? = null
            var currentSnapshot: NetworkError? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // currentSnapshot is a nested JSON object, so NetworkErrorAdapter is wrapped
                    // in obj() to open and close it, while slotClientId is read as a plain string.
                    1 -> currentSnapshot = NetworkErrorAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both keys are required, and if either is absent the !! throws and the exception
            // propagates out of the enclosing list read.
            return JSONException(
                slotClientId = slotClientId!!,
                currentSnapshot = currentSnapshot!!
            )
        }

        /**
         * Only names and values are written here, with no braces, so the caller's obj() wrapper
         * must open and close the object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
            writer.name("currentSnapshot")
            NetworkErrorAdapter.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

}
