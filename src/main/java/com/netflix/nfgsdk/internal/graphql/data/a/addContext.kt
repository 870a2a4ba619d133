/*
 * Holds the precompiled Apollo selection tree for the ngpLogout field, built once when the
 * companion initializes. Companion properties initialize in textual order and the outer lists read
 * the inner ones, so the lists are declared leaves-first; moving an outer list above its children
 * would hand it a null. The result splits by __typename into NGPLogoutSuccess and NGPLogoutFailure
 * fragments. AuthFailureError() returns the shared root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.widget.ExpandableListView
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.error

class addContext private constructor() {
    companion object {
        /**
         * Mixed into every decoded character; only its low 16 bits survive the final
         * toInt().toChar().
         */
        private const val decryptKey: Long = -3958266139668089214L

        @JvmField
        val NetworkError: addContext = addContext()

        /**
         * The second field's name is not a literal: decrypt computes it during class
         * initialization, and the result is interned.
         */
        private val ngpLogoutSuccessSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
            ).build(),
            CompiledField.Builder(
                name = decrypt("", 39708 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
            ).build(),
        )

        private val ngpLogoutFailureSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
            ).build(),
            CompiledField.Builder(
                name = "reason",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
            ).build(),
        )

        /**
         * __typename is selected first so the response's concrete type can pick which fragment
         * applies; each fragment names exactly one possible type.
         */
        private val logoutResultSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLogoutSuccess",
                possibleTypes = listOf("NGPLogoutSuccess"),
            ).selections(selections = ngpLogoutSuccessSelections).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLogoutFailure",
                possibleTypes = listOf("NGPLogoutFailure"),
            ).selections(selections = ngpLogoutFailureSelections).build(),
        )

        /**
         * ngpLogout takes no arguments, and its type has no notNull wrapper.
         */
        private val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "ngpLogout",
                type = error.NetworkError.ParseError(),
            ).selections(selections = logoutResultSelections).build(),
        )

        /**
         * Returns the same list instance on every call, not a fresh copy.
         */
        @JvmStatic
        fun AuthFailureError(): List<CompiledSelection> = root

        // XORs each character with its index times the seed and with decryptKey, using shared state guarded by a lock.
        private fun decrypt(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            return synchronized(com.b.a.VolleyError.ParseError) {
                // The seed and the loop index live in shared static fields of VolleyError, so the
                // lock keeps concurrent callers from overwriting each other's counter mid-loop.
                com.b.a.VolleyError.NoConnectionError = seed
                val decoded = CharArray(chars.size)
                com.b.a.VolleyError.AuthFailureError = 0
                while (com.b.a.VolleyError.AuthFailureError < chars.size) {
                    // For index i the character becomes code xor (i * seed) xor decryptKey. At i =
                    // 0 the index term is 0, so only the key changes the first character. The Int
                    // product wraps on overflow before widening to Long.
                    decoded[com.b.a.VolleyError.AuthFailureError] =
                        (chars[com.b.a.VolleyError.AuthFailureError].code.toLong()
                            xor (com.b.a.VolleyError.AuthFailureError * com.b.a.VolleyError.NoConnectionError).toLong()
                            xor decryptKey).toInt().toChar()
                    com.b.a.VolleyError.AuthFailureError++
                }
                String(decoded)
            }
        }
    }
}
