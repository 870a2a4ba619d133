/*
 * Converts the JSON of a GraphQL response about an SSO login into typed values and back, with one
 * singleton Adapter per object type. Reading starts at ParseError, whose "ngpSSOLogin" field goes
 * to AuthFailureError. That adapter reads "__typename", rewinds, and, depending on the typename,
 * hands the same object to ServerError for a success, whose "account" goes to NoConnectionError,
 * or to NetworkError for a failure. Adapters that rewind are always wrapped with obj(true) by
 * their callers, so the reader they get is buffered and can go back to the object's start. Writing
 * walks the same chain, and each adapter's fromJson and toJson only delegate to a named read or
 * write method.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.d.DeepLinkInput
import java.io.IOException

object getLoggingSchema {

    /**
     * Reads and writes an object made of "__typename" plus the fields of the NoConnectionError
     * fragment, all found in one JSON object; it rewinds while reading, so callers wrap it with
     * obj(true).
     */
    class NoConnectionError private constructor() : Adapter<com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.JSONException> {
        companion object {
            @JvmField
            val ParseError_3 = NoConnectionError()

            /**
             * selectName returns the index of a matched name in this list, so 0 below means
             * "__typename".
             */
            private val names = listOf("__typename")
        }

        /**
         * Makes two passes over the same object: the first collects only "__typename", the second
         * hands the whole object to the fragment adapter.
         */
        @Throws(IOException::class)
        fun NoConnectionError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.JSONException {
            var __typename: String? = null
            // The loop ends on any result other than 0 from selectName, leaving __typename null if
            // the key never matched.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing typename fails here with an IllegalStateException before any fragment
            // field is read.
            check(__typename != null) { "__typename was not found" }
            // Read the fragment fields again from the start of the object
            reader.rewind()
            // The fragment adapter reads from the rewound reader, so it sees the fields that share
            // the object with "__typename".
            val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.JSONExceptionAdapter.fromJson(reader, customScalarAdapters)
            return com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.JSONException(__typename, fragment)
        }

        /**
         * Writes "__typename" first, then lets the fragment adapter add its fields to the same
         * open object, so no nested object is created.
         */
        @Throws(IOException::class)
        fun ParseError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.JSONException
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())

            com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.JSONExceptionAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        }

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.JSONException {
            return NoConnectionError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.JSONException
        ) {
            ParseError(writer, customScalarAdapters, value)
        }
    }

    /**
     * Top-level adapter for the data object, holding a single optional "ngpSSOLogin" field.
     */
    class ParseError private constructor() : Adapter<com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.ParseError> {
        companion object {
            @JvmField
            val JSONException = ParseError()

            private val names = listOf("ngpSSOLogin")
        }

        @Throws(IOException::class)
        fun ParseError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.ParseError {
            // Stays null when the key is absent or its value is JSON null.
            var ngpSSOLogin: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NetworkError? = null
            while (true) {
                when (reader.selectName(names)) {
                    // obj(true) buffers the nested object so AuthFailureError can rewind inside
                    // it; nullable() maps a JSON null to null instead of calling the adapter.
                    0 -> ngpSSOLogin = AuthFailureError.ParseError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.ParseError(ngpSSOLogin)
        }

        @Throws(IOException::class)
        fun ParseError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.ParseError
        ) {
            writer.name("ngpSSOLogin")
            // Uses the same wrapper chain as the read side so the nested object round-trips in the
            // same shape.
            AuthFailureError.ParseError.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
        }

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.ParseError {
            return ParseError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.ParseError
        ) {
            ParseError(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for an object with one optional string field, "value".
     */
    class JSONException private constructor() : Adapter<com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NoConnectionError> {
        companion object {
            @JvmField
            val ParseError = JSONException()

            private val names = listOf("value")
        }

        @Throws(IOException::class)
        fun NetworkError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NoConnectionError {
            var value: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    // NullableStringAdapter accepts JSON null, so value is null both when the key
                    // is missing and when it is null.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NoConnectionError(value)
        }

        @Throws(IOException::class)
        fun NetworkError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NoConnectionError
        ) {
            writer.name("value")
            // Writes the key even when the string is null, producing "value": null.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        }

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NoConnectionError {
            return NetworkError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NoConnectionError
        ) {
            NetworkError(writer, customScalarAdapters, value)
        }
    }

    /**
     * Reads and writes an object whose content depends on "__typename", holding an optional
     * success part and an optional failure part; it rewinds while reading, so callers wrap it with
     * obj(true).
     */
    class AuthFailureError private constructor() : Adapter<com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NetworkError> {
        companion object {
            @JvmField
            val ParseError = AuthFailureError()

            private val names = listOf("__typename")
        }

        /**
         * Writes the typename, then the fields of whichever parts are present, all into the same
         * object; if both parts were non-null, both sets of fields would be written.
         */
        @Throws(IOException::class)
        fun AuthFailureError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NetworkError
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
            val onSuccess = value.ParseError()
            if (onSuccess != null) {
                // A success part contributes an "account" key through ServerError's write method.
                ServerError.NoConnectionError_3.JSONException(writer, customScalarAdapters, onSuccess)
            }
            val onFailure = value.NetworkError()
            if (onFailure != null) {
                // A failure part contributes "cause" and "localizedString" keys through
                // NetworkError's write method.
                NetworkError.ParseError.NetworkError(writer, customScalarAdapters, onFailure)
            }
        }

        /**
         * Reads the typename first, then rewinds before each branch so the chosen branch reads the
         * object from its first field.
         */
        @Throws(IOException::class)
        fun NetworkError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NetworkError {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing "__typename" fails here with an IllegalStateException, before either
            // branch runs.
            check(__typename != null) { "__typename was not found" }
            // Each possible type is read from the start of the object, if the typename matches it
            reader.rewind()
            // possibleTypes evaluates to true only when the typename is one of the listed names.
            // For example, "NGPSSOLoginFailure" leaves onSuccess null, and any other typename
            // leaves both parts null.
            val onSuccess = if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) ServerError.NoConnectionError_3.NetworkError(reader, customScalarAdapters) else null
            // The second rewind undoes whatever the success branch consumed, so the failure check
            // also starts at the object's beginning.
            reader.rewind()
            val onFailure = if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), __typename)) NetworkError.ParseError.JSONException(reader, customScalarAdapters) else null
            // The typename is kept with the result so the write side can emit it again.
            return com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NetworkError(__typename, onSuccess, onFailure)
        }

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NetworkError {
            return NetworkError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NetworkError
        ) {
            AuthFailureError(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for the failure shape, with a required "cause" field and an optional
     * "localizedString" object.
     */
    class NetworkError private constructor() : Adapter<com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.values> {
        companion object {
            @JvmField
            val ParseError = NetworkError()

            private val names = listOf("cause", "localizedString")
        }

        /**
         * Reads the fields in whatever order they appear, since each key is matched by its index.
         */
        @Throws(IOException::class)
        fun JSONException(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.values {

            var input: DeepLinkInput? = null
            var error: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NoConnectionError? = null

            while (true) {
                when (reader.selectName(names)) {
                    // The value under "cause" is read by the VolleyError adapter and stored as
                    // input.
                    0 -> input = com.netflix.nfgsdk.internal.graphql.data.d.c.VolleyError.fromJson(reader, customScalarAdapters)
                    // obj() without buffering is enough here, because the JSONException adapter
                    // reads forward only and never rewinds.
                    1 -> error = JSONException.ParseError.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing "cause" leaves input null, and the !! then throws a NullPointerException.
            return com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.values(input!!, error)
        }

        @Throws(IOException::class)
        fun NetworkError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.values
        ) {
            writer.name("cause")
            // Writes "cause" then "localizedString", always both keys, the second possibly as
            // null.
            com.netflix.nfgsdk.internal.graphql.data.d.c.VolleyError.toJson(writer, customScalarAdapters, value.AuthFailureError())

            writer.name("localizedString")
            JSONException.ParseError.obj().nullable().toJson(writer, customScalarAdapters, value.ParseError())
        }

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.values {
            return JSONException(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.values
        ) {
            NetworkError(writer, customScalarAdapters, value)
        }
    }

    /**
     * Adapter for the success shape, holding one required "account" object.
     */
    class ServerError private constructor() : Adapter<com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.valueOf> {
        companion object {
            @JvmField
            val NoConnectionError_3 = ServerError()

            private val names = listOf("account")
        }

        @Throws(IOException::class)
        fun JSONException(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.valueOf
        ) {
            writer.name("account")
            // "account" is written through obj(true) around NoConnectionError, the same wrapper as
            // on reading.
            NoConnectionError.ParseError_3.obj(true).toJson(writer, customScalarAdapters, value.NoConnectionError())
        }

        @Throws(IOException::class)
        fun NetworkError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.valueOf {

            var account: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.JSONException? = null

            while (true) {
                when (reader.selectName(names)) {
                    // Buffering is needed because NoConnectionError rewinds to read its fragment
                    // fields.
                    0 -> account = NoConnectionError.ParseError_3.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent "account" leaves the variable null, and the !! then throws a
            // NullPointerException.
            return com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.valueOf(account!!)
        }

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.valueOf {
            return NetworkError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.valueOf
        ) {
            JSONException(writer, customScalarAdapters, value)
        }
    }
}
