/*
 * Converts start fragment data, which is a pair of untyped dates, to and from JSON through one
 * stateless adapter. fromJson fills nullable locals for whichever of the two known names appear
 * and then requires startDate. toJson writes both fields in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class addContext {
  object JSONException : Adapter<start> {
    private val names: List<String> = listOf("nextStartDate", "startDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start {
      var _nextStartDate: Any? = null
      var _startDate: Any? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> {
            // nextStartDate uses NullableAnyAdapter, so it accepts an explicit JSON null, and the
            // field may also be absent.
            _nextStartDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _startDate = AnyAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Throws NullPointerException when startDate never appeared, for example when the input
      // holds only nextStartDate.
      val startDate = _startDate!!
      return start(nextStartDate = _nextStartDate, startDate = startDate)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: start) {
      writer.name("nextStartDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("startDate")
      AnyAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }
}
