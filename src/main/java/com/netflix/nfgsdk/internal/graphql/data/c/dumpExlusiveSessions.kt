/*
 * Converts the JSON of a GraphQL access-check response into Logger model objects and writes those
 * objects back, using stateless Apollo Adapter singletons. ParseError is the root: it reads
 * ngpCheckAccess through NetworkError, which uses __typename to choose between valueOf (access
 * granted, with renewed token and limits) and Request (access denied, with action and text).
 * valueOf passes limits to AuthFailureError, which chooses the same way between values (ngpToken)
 * and ServerError (reason and text). Both __typename adapters rewind the reader, so their callers
 * wrap them with obj(true) to buffer the object first.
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

/**
 * Holds no state and acts only as a namespace, so its adapter objects can be shared across calls
 * and threads.
 */
class dumpExlusiveSessions {
    /**
     * Entry point for the operation's data; its only field is the access result, which may be
     * null.
     */
    object ParseError: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError> {
        /**
         * The position of each name in this list is the index that selectName returns and that the
         * when branches match on.
         */
        private val RESPONSE_NAMES = listOf("ngpCheckAccess")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError {
            var ngpCheckAccess: com.netflix.nfgsdk.internal.graphql.data.Logger.Request? = null
            // Each pass reads one listed key; the loop ends as soon as selectName yields an index
            // with no branch, which ends the object's fields.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so NetworkError can rewind it;
                    // nullable() turns a JSON null into a Kotlin null before obj is reached.
                    0 -> ngpCheckAccess = NetworkError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the key never appears, ngpCheckAccess stays null and is passed on without error.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError(
                ngpCheckAccess
            )
        }

        /**
         * The key is always written; the nullable wrapper emits JSON null when value.result is
         * null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError) {
            writer.name("ngpCheckAccess")
            NetworkError.obj(true).nullable().toJson(writer, customScalarAdapters, value.result)
        }
    }

    /**
     * Reads the polymorphic limits object: either a plain limits result or a limits-exceeded
     * error, told apart by __typename.
     */
    object AuthFailureError: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError {
            var __typename: String? = null

            // The first pass only looks for __typename; other fields are read later from the
            // rewound buffer.
            while(true) {            
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
                    else -> break
                }
            }

            // A response without __typename fails here with IllegalStateException, because neither
            // branch below could be chosen.
            check(__typename != null) {
                "__typename was not found".toString()
            }

            // Re-read the same object once per concrete type that matches __typename
            reader.rewind()
            // Example: with __typename "NGPLimits", this fills limits through the values adapter,
            // and the next check leaves limitsExceededError null.
            val limits = if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.variables(), __typename)) values.fromJson(reader, customScalarAdapters) else null

            // The values read above moved the cursor, so the buffer is rewound again before the
            // second type is tried.
            reader.rewind()
            // Example: with __typename "NGPLimitsExceededError", only this line produces a value;
            // it goes through ServerError.
            val limitsExceededError = if (possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.variables(), __typename)) ServerError.fromJson(reader, customScalarAdapters) else null


            // Constructor order is typename, limits, limitsExceededError; toJson reads them back
            // as typeName, serverError and location.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError(
                __typename,
                limits,
                limitsExceededError
            )
        }

        /**
         * Fields are written flat into the object that the caller's obj() wrapper has already
         * opened; values and ServerError do not open an object of their own.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typeName)

            // A null branch writes nothing. If both branches are set, both sets of fields go into
            // the same object.
            if (value.serverError != null) {
                values.toJson(writer, customScalarAdapters, value.serverError!!)
            }
            if (value.location != null) {
                ServerError.toJson(writer, customScalarAdapters, value.location!!)
            }

        }
    }

    /**
     * Leaf adapter for the localizedString object of the limits-exceeded case; its only field may
     * be null.
     */
    object JSONException: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException> {
        private val RESPONSE_NAMES = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null here, where StringAdapter would
                    // not.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException(
                value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Same shape as the JSONException adapter, but it builds Logger.ParseError, whose text is
     * exposed as message. It is used for the access-denied localizedString.
     */
    object NoConnectionError: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.ParseError> {
        private val RESPONSE_NAMES = listOf("value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.ParseError {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.Logger.ParseError(
                value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.ParseError) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }

    /**
     * Reads the polymorphic ngpCheckAccess object, choosing between the granted and denied shapes
     * by __typename.
     */
    object NetworkError: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.Request> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.Request {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
                    else -> break
                }
            }

            // Missing __typename throws IllegalStateException before any branch is tried.
            check(__typename != null) {
                "__typename was not found".toString()
            }

            // Re-read the same object once per concrete type that matches __typename
            reader.rewind()
            // Example: __typename "NGPAccess" yields access through valueOf, and accessDeniedError
            // stays null.
            val access = if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.variables(), __typename)) valueOf.fromJson(reader, customScalarAdapters) else null

            // valueOf moved the buffered cursor, so the reader is rewound again before the denial
            // branch reads from the object start.
            reader.rewind()
            // Example: __typename "NGPAccessDeniedError" yields accessDeniedError through the
            // Request adapter, and access stays null.
            val accessDeniedError = if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.variables(), __typename)) Request.fromJson(reader, customScalarAdapters) else null

            // The constructor slots are exposed to toJson as eventName, payload and errorData.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.Request(
                __typename,
                access,
                accessDeniedError
            )
        }

        /**
         * As in the limits adapter, branch fields are written inline after __typename, inside the
         * object opened by the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.Request) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventName)

            if (value.payload != null) {
                valueOf.toJson(writer, customScalarAdapters, value.payload!!)
            }
            if (value.errorData != null) {
                Request.toJson(writer, customScalarAdapters, value.errorData!!)
            }

        }
    }

    /**
     * Reads the granted-access fields: an optional renewed token and the required limits object.
     */
    object valueOf: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.valueOf> {
        private val RESPONSE_NAMES = listOf("renewedAccessToken", "limits")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.valueOf {
            var renewedAccessToken: com.netflix.nfgsdk.internal.graphql.data.Logger.VolleyError? = null
            var limits: com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Plain obj() is enough here because ResourceLocationType never rewinds;
                    // nullable() allows JSON null.
                    0 -> renewedAccessToken = ResourceLocationType.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) is needed because AuthFailureError rewinds. Without nullable(),
                    // the field is treated as required.
                    1 -> limits = AuthFailureError.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // limits!! throws NullPointerException when the key was absent.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.valueOf(
                renewedAccessToken,
                limits!!
            )
        }

        /**
         * The model exposes renewedAccessToken as error and limits as result.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.valueOf) {
            writer.name("renewedAccessToken")
            ResourceLocationType.obj().nullable().toJson(writer, customScalarAdapters, value.error)

            writer.name("limits")
            AuthFailureError.obj(true).toJson(writer, customScalarAdapters, value.result)
        }
    }

    /**
     * Reads the access-denied fields: a required action and optional localized text.
     */
    object Request: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.values> {
        private val RESPONSE_NAMES = listOf("action", "localizedString")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.values {
            var action: com.netflix.nfgsdk.internal.graphql.data.d.dumpEvent? = null
            var localizedString: com.netflix.nfgsdk.internal.graphql.data.Logger.ParseError? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // action is parsed by the AuthFailureError adapter in package data.d.c, not by
                    // the same-named adapter in this class.
                    0 -> action = com.netflix.nfgsdk.internal.graphql.data.d.c.AuthFailureError.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = NoConnectionError.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // action!! throws NullPointerException if the key is missing.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.values(
                action!!,
                localizedString
            )
        }

        /**
         * Writes back from denial and details, in the same key order as RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.values) {
            writer.name("action")
            com.netflix.nfgsdk.internal.graphql.data.d.c.AuthFailureError.toJson(writer, customScalarAdapters, value.denial)
            writer.name("localizedString")
            NoConnectionError.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        }
    }

    /**
     * Reads the plain-limits case, which has only a required token string.
     */
    object values: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.ServerError> {
        private val RESPONSE_NAMES = listOf("ngpToken")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.ServerError {
            var ngpToken: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is not nullable, so the value for this key must be a string.
                    0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // ngpToken!! throws NullPointerException when the key is absent.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.ServerError(
                ngpToken!!
            )
        }

        /**
         * The model exposes ngpToken as message.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.ServerError) {
            writer.name("ngpToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }

    /**
     * Reads the limits-exceeded case: an optional reason and optional localized text.
     */
    object ServerError: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.ResourceLocationType> {
        private val RESPONSE_NAMES = listOf("reason", "localizedString")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.ResourceLocationType {
            var reason: com.netflix.nfgsdk.internal.graphql.data.d.resetSequence? = null
            var localizedString: com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // reason goes through ResourceLocationType nested in data.d.c.Request, not
                    // through this class's adapter of that name; null is allowed.
                    0 -> reason = com.netflix.nfgsdk.internal.graphql.data.d.c.Request.ResourceLocationType.nullable().fromJson(reader, customScalarAdapters)
                    1 -> localizedString = JSONException.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields may be null, so an object with neither key still succeeds.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.ResourceLocationType(
                reason,
                localizedString
            )
        }

        /**
         * Writes back from sequence and info; nulls become JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.ResourceLocationType) {
            writer.name("reason")
            com.netflix.nfgsdk.internal.graphql.data.d.c.Request.ResourceLocationType.nullable().toJson(writer, customScalarAdapters, value.sequence)

            writer.name("localizedString")
            JSONException.obj().nullable().toJson(writer, customScalarAdapters, value.info)
        }
    }

    /**
     * Reads the renewed-token object, whose single token field is required.
     */
    object ResourceLocationType: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.VolleyError> {
        private val RESPONSE_NAMES = listOf("token")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.VolleyError {
            var token: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // token!! throws NullPointerException if the object lacks the key.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.VolleyError(
                token!!
            )
        }

        /**
         * The model exposes the token as message.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.VolleyError) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }
}
