/*
 * Converts a logPriorityEvent to and from Apollo JSON. fromJson collects the "id" string and the
 * "createTimestamp" scalar into locals as selectName matches them, leaves the loop on any other
 * result, then builds the object; toJson writes the same two fields through the object's
 * accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class shouldSample {
  object JSONException : Adapter<logPriorityEvent> {
    private val fieldNames: List<String> = listOf("id", "createTimestamp")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):  logPriorityEvent {
      var id: String? = null
      var createTimestamp: Any? = null
      
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          1 -> createTimestamp = AnyAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Both fields are required: if either never appeared in the object, the !! throws a
      // NullPointerException instead of building a partial result.
      return  logPriorityEvent(
        id = id!!,
        createTimestamp = createTimestamp!!
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: logPriorityEvent) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.AuthFailureError())
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, adapters, value.NetworkError())
    }
  }
}
