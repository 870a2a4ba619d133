/*
 * Writes the input variable of a startSession value as a JSON array inside a JSON object that the
 * caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.startSession

// Writes the variables of the unlockAchievements mutation.
object error {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `startSession`) {
    writer.name("input")
    // FlushPriorityEventAdapter writes each element as an object, neither the list nor its
    // elements are nullable, and an empty list gives [].
    com.netflix.nfgsdk.internal.graphql.data.d.c.FlushPriorityEventAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
