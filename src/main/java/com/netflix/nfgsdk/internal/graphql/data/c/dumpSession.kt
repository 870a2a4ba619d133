/*
 * Adapters that read and write, with Apollo's JSON reader and writer, a response whose `ngpLogout`
 * field holds either a success or a failure object, chosen by its `__typename`. NgpLogoutAdapter
 * reads the top-level field and hands the nested object to AuthFailureErrorAdapter. That adapter
 * first scans for `__typename`, then rewinds and passes the same buffered object to
 * ParseErrorAdapter and NetworkErrorAdapter when the type matches. ParseErrorAdapter builds its
 * second field name at run time with `decode`, which keeps its loop state in shared fields of
 * `sendPriority` under a lock.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import android.os.Process
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.b.a.sendPriority
import com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.start.JSONException
import com.netflix.nfgsdk.internal.graphql.data.start.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.start.ParseError
import kotlin.math.sign

class dumpSession {
    object NgpLogoutAdapter : Adapter<JSONException> {
        private val names = listOf("ngpLogout")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JSONException {
            var ngpLogout: AuthFailureError? = null

            while (true) {
                // Any index other than 0 ends the loop and builds the result, so an absent
                // `ngpLogout` field yields a null value.
                when (reader.selectName(names)) {
                    // `obj(true)` buffers the nested object, which is what lets
                    // AuthFailureErrorAdapter call `rewind` on the reader; `nullable()` accepts a
                    // JSON null.
                    0 -> ngpLogout = AuthFailureErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return JSONException(
                            ngpLogout
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JSONException
        ) {
            writer.name("ngpLogout")
            // The nested value is written through the same buffered, nullable wrapper used for
            // reading, so a null is written as JSON null.
            AuthFailureErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
        }
    }

    object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
        private val names = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): AuthFailureError {
            var __typename: String? = null

            // NGPLogoutSuccess
            var success: ParseError? = null

            // NGPLogoutFailure
            var failure: NetworkError? = null

            // This first pass only looks for `__typename`; the loop stops once `selectName`
            // reports no further match.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing `__typename` throws IllegalStateException, because without it neither
            // branch below can be chosen.
            check(__typename != null) {
                "__typename was not found"
            }

            // Rewinding returns to the start of the buffered object, so the fragment adapter reads
            // every field, including those seen in the first pass.
            reader.rewind()

            // NGPLogoutSuccess
            if (possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
                success = ParseErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            // A second rewind is needed because the success branch may have consumed the object.
            reader.rewind()

            // NGPLogoutFailure
            if (possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.variables(), __typename)) {
                failure = NetworkErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return AuthFailureError(
                __typename,
                success,
                failure
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AuthFailureError
        ) {
            // No object is opened here; `obj` opens it, so the fragment adapters write their
            // fields into the same object after `__typename`.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
            val success = value.JSONException()
            if (success != null) {
                ParseErrorAdapter.toJson(writer, customScalarAdapters, success)
            }
            val failure = value.NoConnectionError()
            if (failure != null) {
                NetworkErrorAdapter.toJson(writer, customScalarAdapters, failure)
            }
        }
    }

    /**
     * Reads a failure object whose two fields are both required.
     */
    object NetworkErrorAdapter : Adapter<NetworkError> {
        private val names = listOf("__typename", "reason")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NetworkError {
            var __typename: String? = null
            var reason: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // The `!!` checks throw NullPointerException if either `__typename` or
                        // `reason` was absent.
                        return NetworkError(
                            __typename!!,
                            reason!!
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NetworkError
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
            writer.name("reason")
            StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
        }
    }

    /**
     * Reads a success object whose second field name is not a literal but comes from `decode`;
     * `keyLong`, `keyInt` and `keyChar` are XORed into every character `decode` produces.
     */
    object ParseErrorAdapter : Adapter<ParseError> {
        private var keyLong: Long = 0L
        private var keyInt: Int = 0
        private var keyChar: Char = '\u52f8'
        /**
         * The second name is built once, when the object initializes, from a seed and offset
         * derived from ViewConfiguration timing values shifted right by 16 bits, and then
         * interned.
         */
        private val names: List<String> = listOf(
            "__typename",
            decode("", "", (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), "", 2098757216 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern()
        )

        // Decodes an obfuscated string.
        private fun decode(data: String, state: String, seed: Char, key: String, offset: Int): String {
            val keyChars = key.toCharArray()
            val stateChars = state.toCharArray()
            val dataChars = data.toCharArray()
            // The lock is needed because the loop index and a scratch character live in shared
            // `sendPriority` fields; two threads running at once would overwrite each other's
            // index.
            synchronized(sendPriority.JSONException) {
                val keyCopy = keyChars.clone()
                val stateCopy = stateChars.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + offset).toChar()
                val length = dataChars.size
                val result = CharArray(length)
                sendPriority.NetworkError = 0
                while (sendPriority.NetworkError < length) {
                    val next = (sendPriority.NetworkError + 2) % 4
                    val target = (sendPriority.NetworkError + 3) % 4
                    // At position i, `next` is (i+2)%4 and `target` is (i+3)%4, so i=0 gives 2 and
                    // 3. The new key character is (key[i%4]*32718 + state[next]) mod 65535, and
                    // state[target] takes the quotient of the same form built from the old
                    // key[target].
                    sendPriority.NoConnectionError = ((keyCopy[sendPriority.NetworkError % 4].code * 32718 + stateCopy[next].code) % 65535).toChar()
                    stateCopy[target] = ((keyCopy[target].code * 32718 + stateCopy[next].code) / 65535).toChar()
                    keyCopy[target] = sendPriority.NoConnectionError
                    val index = sendPriority.NetworkError
                    val current = dataChars[sendPriority.NetworkError]
                    // The output character is the updated key[target] XORed with the input
                    // character and the three key fields, then narrowed to a Char.
                    result[index] = (keyCopy[target].code.toLong() xor current.code.toLong() xor keyLong xor keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                    sendPriority.NetworkError++
                }
                return String(result)
            }
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ParseError {
            var __typename: String? = null
            var secondField: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> secondField = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // Both fields are required; a missing one throws NullPointerException.
                        return ParseError(
                            __typename!!,
                            secondField!!
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParseError
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
            // When writing, the second field name is built again on each call, from
            // `KeyEvent.getDeadChar(0, 0)` as the seed and an offset that subtracts the sign of
            // the process's elapsed CPU time.
            val seed = KeyEvent.getDeadChar(0, 0).toChar()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            writer.name(decode("", "", seed, "", 2098757217 - elapsedCpuTime.sign).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        }
    }
}
