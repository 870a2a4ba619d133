/*
 * Converts the JSON of a profile-switch GraphQL response to and from Kotlin objects through
 * Apollo's Adapter interface. DataAdapter is the entry point: it reads the nullable
 * ngpProfileSwitch object through ProfileSwitchAdapter, which reads __typename and then passes the
 * same object to ProfileSwitchSuccessAdapter or ReasonAdapter. The success path nests
 * AccessTokenAdapter, ProfileAdapter and AuthenticatedUserAdapter, and the failure path nests
 * LocalizedStringAdapter. Every read follows one pattern: a selectName loop fills local variables,
 * then the result is built, with `!!` making non-null fields mandatory. Writing walks the same
 * tree in the same field order.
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
import com.netflix.nfgsdk.internal.graphql.data.d.getId
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent.ParseError
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent.ResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent.ServerError
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent.values
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent.valueOf

/**
 * Groups the adapters as singletons; each keeps only an immutable list of field names, so they
 * hold no per-call state.
 */
object getSequence {

    object AccessTokenAdapter : Adapter<ParseError> {

        /**
         * Order matters: selectName returns the index in this list, and read maps index 0 to the
         * token field.
         */
        private val names = listOf(
            "token"
        )

        /**
         * Both overrides delegate to read and write, so other adapters here can call those
         * directly, as ProfileSwitchAdapter does for its fragments.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParseError
        ) = write(writer, customScalarAdapters, value)

        /**
         * Writes only the field name and value; the enclosing braces come from the obj() wrapper
         * used by callers, so calling write alone adds fields to whatever object is already open.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParseError
        ) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
        }

        /**
         * Loops until selectName gives no listed index; a repeated "token" key simply overwrites
         * the earlier value. If the key never appears, token stays null and the `!!` below throws
         * a NullPointerException instead of building a ParseError.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
            var token: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        token = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }
            return ParseError(
                token!!
            )
        }
    }

    /**
     * Reads and writes the top-level data object, whose only field is ngpProfileSwitch.
     */
    object DataAdapter : Adapter<AuthFailureError> {

        private val names = listOf(
            "ngpProfileSwitch"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AuthFailureError
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AuthFailureError
        ) {
            writer.name("ngpProfileSwitch")
            // obj(true) buffers the nested object so the reader handed to
            // ProfileSwitchAdapter.read can be rewound; nullable() writes JSON null when the value
            // is null.
            ProfileSwitchAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
            var ngpProfileSwitch: ResourceLocationType? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        // A JSON null here gives a null ngpProfileSwitch, and a missing key leaves
                        // it null too, so AuthFailureError is built either way without throwing.
                        ngpProfileSwitch = ProfileSwitchAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }
            return AuthFailureError(
                ngpProfileSwitch
            )
        }
    }

    /**
     * Unlike the other leaf adapters, value is optional: both a JSON null and a missing key yield
     * a NoConnectionError holding null.
     */
    object LocalizedStringAdapter : Adapter<NoConnectionError> {

        private val names = listOf(
            "value"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError
        ) {
            writer.name("value")
            // NullableStringAdapter writes JSON null for a null value, where StringAdapter would
            // need a string.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
            var value: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }
            return NoConnectionError(
                value
            )
        }
    }

    /**
     * Reads a single required id string; a missing id fails at the `!!` in read.
     */
    object AuthenticatedUserAdapter : Adapter<NetworkError> {

        private val names = listOf(
            "id"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NetworkError
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NetworkError
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
            var id: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        id = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }
            return NetworkError(
                id!!
            )
        }
    }

    /**
     * Both id and loggingId are required; write emits them in the order of the names list, id
     * first.
     */
    object ProfileAdapter : Adapter<ServerError> {

        private val names = listOf(
            "id",
            "loggingId"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
            writer.name("loggingId")
            StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        }

        /**
         * Keys may come in either order because selectName reports each one's index; for
         * {"loggingId":"b","id":"a"} the loop sets loggingId, then id, and returns
         * ServerError("a", "b").
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError {
            var id: String? = null
            var loggingId: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        id = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        loggingId = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }
            return ServerError(
                id!!,
                loggingId!!
            )
        }
    }

    /**
     * Handles the polymorphic ngpProfileSwitch object, whose concrete shape is chosen by
     * __typename at read time.
     */
    object ProfileSwitchAdapter : Adapter<ResourceLocationType> {

        private val names = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ResourceLocationType
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ResourceLocationType
        ) {
            // __typename is written first, then the fields of each present fragment go straight
            // into the same object, so the JSON stays flat rather than nested per fragment. If
            // both fragments are null, only __typename is emitted.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
            if (value.ParseError() != null) {
                ProfileSwitchSuccessAdapter.write(writer, customScalarAdapters, value.ParseError()!!)
            }
            if (value.NoConnectionError() != null) {
                ReasonAdapter.write(writer, customScalarAdapters, value.NoConnectionError()!!)
            }
        }

        /**
         * The first pass looks only at __typename; the rewinds after it need a reader that can go
         * back, which DataAdapter supplies through obj(true).
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceLocationType {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }
            // Without a typename no fragment can be chosen, so the read fails here rather than
            // returning a value with both fragments null.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }
            // Each fragment matching the typename reads the same object again from its start.
            reader.rewind()
            // possibleTypes(...).evaluate is true when __typename is in the given set; for
            // "NGPProfileSwitchSuccess" this branch reads the success fields and the failure check
            // below gives null.
            val asNGPProfileSwitchSuccess = if (possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
                ProfileSwitchSuccessAdapter.read(reader, customScalarAdapters)
            } else {
                null
            }
            // Rewinding again lets the failure fragment start at the object's beginning even if
            // the success branch consumed it.
            reader.rewind()
            val asNGPProfileSwitchFailure = if (possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), __typename)) {
                ReasonAdapter.read(reader, customScalarAdapters)
            } else {
                null
            }
            // For a typename matching neither set, such as "Other", both fragments are null and
            // only the typename is kept.
            return ResourceLocationType(
                __typename,
                asNGPProfileSwitchSuccess,
                asNGPProfileSwitchFailure
            )
        }
    }

    /**
     * Reads the failure fragment: a required reason and an optional localizedString.
     */
    object ReasonAdapter : Adapter<valueOf> {

        private val names = listOf(
            "reason",
            "localizedString"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: valueOf
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: valueOf
        ) {
            writer.name("reason")
            // reason is converted by the adapter object named ServerError in package d.c, not by
            // the ServerError type that ProfileAdapter handles; it reads into a getId value.
            com.netflix.nfgsdk.internal.graphql.data.d.c.ServerError.toJson(
                writer, customScalarAdapters, value.AuthFailureError()
            )
            writer.name("localizedString")
            // obj() wraps LocalizedStringAdapter in object braces, and nullable() allows JSON null
            // for the whole localizedString object.
            LocalizedStringAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.NoConnectionError())
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
            var reason: getId? = null
            var localizedString: NoConnectionError? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        reason = com.netflix.nfgsdk.internal.graphql.data.d.c.ServerError.fromJson(
                            reader, customScalarAdapters
                        )
                    }
                    1 -> {
                        localizedString = LocalizedStringAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }
            // A missing reason throws at `!!`, while a missing localizedString is passed on as
            // null.
            return valueOf(
                reason!!,
                localizedString
            )
        }
    }

    /**
     * Reads the success fragment; accessToken and ngpProfile are required objects and
     * ngpAuthenticatedUser may be null.
     */
    object ProfileSwitchSuccessAdapter : Adapter<values> {

        private val names = listOf(
            "accessToken",
            "ngpProfile",
            "ngpAuthenticatedUser"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = read(reader, customScalarAdapters)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values
        ) = write(writer, customScalarAdapters, value)

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values
        ) {
            writer.name("accessToken")
            // obj() without buffering is enough here because these nested adapters never rewind.
            AccessTokenAdapter.obj().toJson(writer, customScalarAdapters, value.AuthFailureError())
            writer.name("ngpProfile")
            ProfileAdapter.obj().toJson(writer, customScalarAdapters, value.JSONException())
            writer.name("ngpAuthenticatedUser")
            // nullable() writes null for an absent authenticated user, matching the optional third
            // argument that read passes to values.
            AuthenticatedUserAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.ParseError())
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): values {
            var accessToken: ParseError? = null
            var ngpProfile: ServerError? = null
            var ngpAuthenticatedUser: NetworkError? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        accessToken = AccessTokenAdapter.obj().fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        ngpProfile = ProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                    }
                    2 -> {
                        ngpAuthenticatedUser = AuthenticatedUserAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }
            // The `!!` checks run only after the loop, so any field order in the JSON is accepted,
            // but a missing accessToken or ngpProfile throws NullPointerException.
            return values(
                accessToken!!,
                ngpProfile!!,
                ngpAuthenticatedUser
            )
        }
    }
}
