/*
 * Converts the JSON of an ngpLogin response to ExtLogger values and back, with one Adapter object
 * for each nested level. Reading starts at Data, which hands the ngpLogin object to NgpLogin.
 * NgpLogin reads __typename, rewinds, and lets OnLoginSuccess or OnLoginFailure read the same
 * object depending on that name. OnLoginSuccess passes its account object to Account, which
 * rewinds once more for the NoConnectionError fragment adapter. Nested objects are wrapped with
 * obj(true), and the rewinds depend on that buffering. Writing follows the same path, but each
 * toJson emits only field names and values, leaving the surrounding braces to the obj wrapper one
 * level up.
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
import com.netflix.nfgsdk.internal.graphql.data.ExtLogger

class endSession {
    /**
     * Reads an account object in two passes, first only __typename and then the whole object again
     * through the NoConnectionError fragment adapter, and joins both results in one
     * ExtLogger.NoConnectionError.
     */
    public object Account : Adapter<ExtLogger.NoConnectionError> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.NoConnectionError {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename ends parsing here with IllegalStateException carrying the
            // message below, so the fragment is never read.
            check(typename != null) {
               "__typename was not found"
            }
            // The fragment reads its fields from the same object, so start over
            reader.rewind()
            val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.JSONExceptionAdapter.fromJson(reader, customScalarAdapters)
            return ExtLogger.NoConnectionError(typename, fragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.NoConnectionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
            // The fragment adapter writes its fields into the same object right after __typename,
            // and no beginObject or endObject is called here because the obj wrapper of the caller
            // opens and closes the object.
            com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.JSONExceptionAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
        }
    }

    public object Data : Adapter<ExtLogger.JSONException> {
        private val RESPONSE_NAMES: List<String> = listOf("ngpLogin")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.JSONException {
            var ngpLogin: ExtLogger.NetworkError? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null in ngpLogin come back as null, and obj(true)
                    // buffers the object so NgpLogin can rewind it after reading __typename.
                    0 -> ngpLogin = NgpLogin.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If ngpLogin never appears, the result holds null, the same as an explicit JSON null.
            return ExtLogger.JSONException(ngpLogin)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.JSONException) {
            writer.name("ngpLogin")
            NgpLogin.obj(true).nullable().toJson(writer, customScalarAdapters, value.ParseError())
        }
    }

    public object NgpLogin : Adapter<ExtLogger.NetworkError> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.NetworkError {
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
            // Each inline fragment is read from the start of the object when the typename matches
            reader.rewind()
            // Each branch is tested on its own. With __typename "LoginFailure", the LoginSuccess
            // check is false and gives null, and the second rewind lets OnLoginFailure read cause
            // and __typename from the top, so the result carries the typename, null and the
            // failure.
            val loginSuccess = if (possibleTypes("LoginSuccess").evaluate(customScalarAdapters.variables(), typename)) OnLoginSuccess.fromJson(reader, customScalarAdapters) else null
            reader.rewind()
            val loginFailure = if (possibleTypes("LoginFailure").evaluate(customScalarAdapters.variables(), typename)) OnLoginFailure.fromJson(reader, customScalarAdapters) else null
            return ExtLogger.NetworkError(typename, loginSuccess, loginFailure)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.NetworkError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
            // Only fragments that are non-null are written, and each appends its fields to the
            // object the caller has already opened.
            value.NetworkError()?.let { OnLoginSuccess.toJson(writer, customScalarAdapters, it) }
            value.ParseError()?.let { OnLoginFailure.toJson(writer, customScalarAdapters, it) }
        }
    }

    public object OnLoginFailure : Adapter<ExtLogger.ParseError> {
        private val RESPONSE_NAMES: List<String> = listOf("cause", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.ParseError {
            var cause: com.netflix.nfgsdk.internal.graphql.data.d.removeExclusiveContext? = null
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> cause = com.netflix.nfgsdk.internal.graphql.data.d.c.JSONException.fromJson(reader, customScalarAdapters)
                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required, so if either never appears the !! throws
            // NullPointerException instead of building a partial ParseError.
            return ExtLogger.ParseError(cause!!, typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.ParseError) {
            writer.name("cause")
            com.netflix.nfgsdk.internal.graphql.data.d.c.JSONException.toJson(writer, customScalarAdapters, value.NoConnectionError())
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        }
    }

    public object OnLoginSuccess : Adapter<ExtLogger.values> {
        private val RESPONSE_NAMES: List<String> = listOf("account")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.values {
            var account: ExtLogger.NoConnectionError? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // account has no nullable() wrapper, and if the name never appears the !! throws
            // NullPointerException.
            return ExtLogger.values(account!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.values) {
            writer.name("account")
            Account.obj(true).toJson(writer, customScalarAdapters, value.JSONException())
        }
    }
}
