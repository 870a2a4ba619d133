/*
 * Converts eventAdded fragment data to and from JSON through one stateless adapter object.
 * fromJson reads the two known fields in any order until the reader reports no further known name.
 * toJson writes both fields back in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class LocalizedStringFieldsAdapters {
  object LocalizedStringFieldsAdapter : Adapter<eventAdded> {
    private val names: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): eventAdded {
      var _typename: String? = null
      var _value: String? = null
      while (true) {
        // selectName gives the position of the next name within names, so input order does not
        // matter, and any result other than 0 or 1 ends the loop.
        when (reader.selectName(names)) {
          0 -> {
            _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // __typename is required, so this !! throws NullPointerException if the input never supplied
      // it, while value may stay null.
      val __typename = _typename!!
      return eventAdded(
            __typename = __typename,
            value = _value
          )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: eventAdded) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
