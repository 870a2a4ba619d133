/*
 * Converts a NetworkError between JSON and object form for Apollo GraphQL, with three required
 * strings and three values of any JSON type. fromJson collects fields by name into locals and
 * builds the object once reading stops; toJson writes all six keys in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class AuthFailureError {
    object NetworkErrorAdapter : Adapter<NetworkError> {
        /**
         * Each name's position in this list is the branch number matched in fromJson, so
         * reordering it means renumbering the when branches.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "title",
            "lockedDescription",
            "lockedIconUrl",
            "unlockedDescription",
            "unlockedIconUrl",
            "createdAt"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
            var title: String? = null
            var lockedDescription: String? = null
            var lockedIconUrl: Any? = null
            var unlockedDescription: String? = null
            var unlockedIconUrl: Any? = null
            var createdAt: Any? = null

            // Keeps reading until selectName matches no name in RESPONSE_NAMES; fields never seen
            // stay null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    5 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The !! on title, lockedDescription and unlockedDescription throws
            // NullPointerException if any of them was missing from the JSON; the three Any? fields
            // may stay null.
            return NetworkError(
                title!!,
                lockedDescription!!,
                lockedIconUrl,
                unlockedDescription!!,
                unlockedIconUrl,
                createdAt
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) {
            // The values come from accessors named AuthFailureError(), ParseError() and so on
            // rather than by key, so each call must stay paired with the key written just before
            // it.
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
            writer.name("lockedDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
            writer.name("lockedIconUrl")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
            writer.name("unlockedDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
            writer.name("unlockedIconUrl")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
            writer.name("createdAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.values())
        }
    }
}
