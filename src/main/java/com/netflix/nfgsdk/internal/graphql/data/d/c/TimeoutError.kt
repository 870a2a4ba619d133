/*
 * Converts between GameTextLocale and a JSON string. Reading passes the next string to
 * GameTextLocale.NetworkError, and writing emits rawValue, so a written value appears as its
 * rawValue and as nothing else.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.GameTextLocale

object TimeoutError : Adapter<GameTextLocale> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTextLocale = GameTextLocale.NetworkError(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTextLocale) {
        writer.value(value.rawValue)
    }
}
