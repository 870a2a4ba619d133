/*
 * An Apollo adapter maps a JSON object with the single string key createSSOToken to and from the
 * JSONException type from the reinitForVppa package. That type is separate from the JSONException
 * adapted in alertSender.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.JSONException

class cancelSession {
    object JSONExceptionAdapter : Adapter<JSONException> {
        private val names = listOf("createSSOToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            var createSSOToken: String? = null

            // The loop stores createSSOToken when selectName matches it and stops on any other
            // result. If the key is missing, the !! below throws a NullPointerException.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return JSONException(
                createSSOToken = createSSOToken!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
            writer.name("createSSOToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
        }
    }

}
