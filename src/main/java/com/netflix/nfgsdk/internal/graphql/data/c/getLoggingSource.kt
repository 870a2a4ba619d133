/*
 * Writes the params variable of a handleExclusiveSession value into a JSON object that the caller
 * has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession

// Writes the variables of the NgpSdkConfig query.
object getLoggingSource {
  fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession) {
    writer.name("params")
    // DeviceAdapter writes params as a nested object, and a null params is written as JSON null.
    com.netflix.nfgsdk.internal.graphql.data.d.c.DeviceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)
  }
}
