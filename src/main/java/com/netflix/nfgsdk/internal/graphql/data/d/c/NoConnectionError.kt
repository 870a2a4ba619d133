/*
 * Writes the d package's NetworkError input object as JSON with up to three optional fields:
 * token, a string field whose key decode builds at run time, and durationMs. Each field is written
 * only when Present. toJson and fromJson delegate to writeInput and readInput and update two
 * counters. readInput throws on every call, so reading is refused. decode uses TimeoutError's
 * shared static fields under TimeoutError.ParseError's lock.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import android.view.View

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.b.a.TimeoutError

object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.d.NetworkError> {
    /**
     * counterA and counterB are each set to the other plus a constant, mod 128, so both stay
     * within 0..127.
     */
    private var counterA = 0
    private var key: Long = 0L
    private var counterB = 0

    /**
     * Runs once on first use, so key is set before any decode call. counterB ends as (0 + 97) %
     * 128 = 97 because counterA is still 0.
     */
    init {
        counterB = 1
        initKey()
        val i = counterA + 97
        counterB = i % 128
    }

    private fun initKey() {
        key = -4581549569223630056L
    }

    private fun writeInput(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.d.NetworkError) {
        if (value.JSONException() is Optional.Present) {
            writer.name("token")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.JSONException() as Optional.Present<String?>)
        }
        if (value.NetworkError() is Optional.Present) {
            val i = counterA + 115
            counterB = i % 128
            // The key name comes from decode and is interned, so every call passes the same String
            // instance to writer.name.
            writer.name(decode("", View.getDefaultSize(0, 0)).intern())
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.NetworkError() as Optional.Present<String?>)
        }
        if (value.NoConnectionError() is Optional.Present) {
            val i = counterA + 41
            counterB = i % 128
            writer.name("durationMs")
            // durationMs uses the nullable Int adapter, so Present(null) writes null and
            // Present(250) writes 250.
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.NoConnectionError() as Optional.Present<Int?>)
        }
        val i = counterA + 107
        counterB = i % 128
        if (i % 2 == 0) {
            // Obfuscation guard: fails the same way as a call on a null instance
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated field name with the shared string key
    private fun decode(encoded: String?, offset: Int): String {
        // A null encoded string passes a null array on to TimeoutError.ParseError.
        val chars = encoded?.toCharArray()
        // The lock is needed because the loop index and its offset live in TimeoutError's static
        // fields rather than locals. Without it, two threads decoding at once would overwrite each
        // other's index.
        return synchronized(TimeoutError.ParseError) {
            val result = TimeoutError.ParseError(key, chars, offset)
            TimeoutError.NoConnectionError = 4
            while (TimeoutError.NoConnectionError < result.size) {
                TimeoutError.JSONException = TimeoutError.NoConnectionError - 4
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // index % 4, and with (index - 4) * key, then truncated to a 16-bit char. For
                // example, at index 5 the mask char is result[1] and the key multiplier is 1.
                result[TimeoutError.NoConnectionError] = ((result[TimeoutError.NoConnectionError].code
                        xor result[TimeoutError.NoConnectionError % 4].code).toLong()
                        xor (TimeoutError.JSONException * key)).toInt().toChar()
                TimeoutError.NoConnectionError++
            }
            // The first four chars serve only as the mask and are dropped from the returned
            // string.
            String(result, 4, result.size - 4)
        }
    }

    private fun readInput(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.d.NetworkError {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Counter updates surround the read, but readInput throws first, so the second update is never
     * reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.d.NetworkError {
        val i = counterB + 123
        counterA = i % 128
        val result = readInput(reader, customScalarAdapters)
        val i2 = counterB + 117
        counterA = i2 % 128
        return result
    }

    /**
     * counterA after the write is derived from counterB as writeInput last set it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.d.NetworkError) {
        val i = counterA + 99
        counterB = i % 128
        writeInput(writer, customScalarAdapters, value)
        val i2 = counterB + 77
        counterA = i2 % 128
    }
}
