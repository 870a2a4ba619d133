/*
 * Converts the JSON of an ngpLeaderboard response to Request$ResourceLocationType values and back,
 * with one Adapter object for each nested level. Data reads the nullable ngpLeaderboard object
 * through NgpLeaderboard. NgpLeaderboard reads __typename, rewinds, and calls OnNGPLeaderboard
 * only when that name matches NGPLeaderboard. OnNGPLeaderboard reads name and the nullable
 * moreEntries object, and MoreEntries reads __typename before rewinding for the
 * sendPriority.JSONException fragment adapter. Every nested object goes through obj(true), whose
 * buffering the rewinds rely on, and each toJson writes only fields, leaving the braces to that
 * wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.`Request$ResourceLocationType`

class eventAdded {
    object Data : Adapter<`Request$ResourceLocationType`.AuthFailureError> {
        private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `Request$ResourceLocationType`.AuthFailureError) {
            writer.name("ngpLeaderboard")
            NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.ParseError())
        }


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `Request$ResourceLocationType`.AuthFailureError {
            var ngpLeaderboard: `Request$ResourceLocationType`.ParseError? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing ngpLeaderboard key and a JSON null both leave the field null, and
                    // obj(true) buffers the object so NgpLeaderboard can rewind it.
                    0 -> ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return `Request$ResourceLocationType`.AuthFailureError(ngpLeaderboard)
        }
    }

    object MoreEntries : Adapter<`Request$ResourceLocationType`.NetworkError> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `Request$ResourceLocationType`.NetworkError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
            // The fragment adapter appends its own fields to the same object after __typename,
            // inside the braces opened by the obj wrapper of the caller.
            com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.toJson(writer, customScalarAdapters, value.NoConnectionError())
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `Request$ResourceLocationType`.NetworkError {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without __typename the read stops with IllegalStateException, and the fragment is
            // never parsed.
            check(typename != null) {
                "__typename was not found"
            }
            // The fragment reads its fields from the same object, so start over
            reader.rewind()
            // The fragment reads the whole buffered object again from its start, and its result is
            // kept next to the typename.
            val send: com.netflix.nfgsdk.internal.graphql.data.fragment.send = com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.fromJson(reader, customScalarAdapters)
            return `Request$ResourceLocationType`.NetworkError(typename, send)
        }
    }

    object NgpLeaderboard : Adapter<`Request$ResourceLocationType`.ParseError> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `Request$ResourceLocationType`.ParseError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
            // The inline fragment's fields are written only when it is present, so a value whose
            // typename did not match produces an object holding only __typename.
            value.NetworkError()?.let { OnNGPLeaderboard.toJson(writer, customScalarAdapters, it) }
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `Request$ResourceLocationType`.ParseError {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(typename != null) {
                "__typename was not found"
            }
            // The inline fragment is read from the start of the object when the typename matches
            reader.rewind()
            // With __typename "NGPLeaderboard" the details are read from the rewound object. Any
            // other typename yields null details while the typename itself is still kept.
            val details = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) OnNGPLeaderboard.fromJson(reader, customScalarAdapters) else null
            return `Request$ResourceLocationType`.ParseError(typename, details)
        }
    }

    object OnNGPLeaderboard: Adapter<`Request$ResourceLocationType`.NoConnectionError> {
        private val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `Request$ResourceLocationType`.NoConnectionError) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
            writer.name("moreEntries")
            // A null moreEntries is written by nullable() as a JSON null instead of an object.
            MoreEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.NoConnectionError())
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `Request$ResourceLocationType`.NoConnectionError {
            var name: String? = null
            var moreEntries: `Request$ResourceLocationType`.NetworkError? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the moreEntries object so MoreEntries can rewind it after
                    // reading __typename.
                    1 -> moreEntries = MoreEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // name is required, so if it never appears the !! throws NullPointerException.
            // moreEntries stays null when it is absent or null.
            return `Request$ResourceLocationType`.NoConnectionError(name!!, moreEntries)
        }


    }
}
