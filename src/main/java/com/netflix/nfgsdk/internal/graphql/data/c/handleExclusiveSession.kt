/*
 * Emits one input entry whose value is a JSON array, and each element of that array is written by
 * Request's adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent

// Writes the variables of the markAchievementsAsRead mutation.
object handleExclusiveSession {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent) {
    writer.name("input")
    // list() opens and closes the array and obj() wraps each element in braces, so Request writes
    // only an element's fields; an empty input writes [].
    com.netflix.nfgsdk.internal.graphql.data.d.c.Request.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
