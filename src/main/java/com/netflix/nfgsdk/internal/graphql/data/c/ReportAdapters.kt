/*
 * Parses and writes the data of a stat-submission result whose root field ngpStat_submitStatValues
 * holds a required list of objects. StatValuesAdapter reads that list, and SubmitStatValueAdapter
 * reads each element's __typename, rewinds, and reads the element again through a fragment
 * adapter; obj(true) buffers each element so the rewind can replay it.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.reportOnDiscreteEvent

class ReportAdapters {
  object StatValuesAdapter : Adapter<reportOnDiscreteEvent.JSONException> {
    private val responseNames = listOf(
      "ngpStat_submitStatValues"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.reportOnDiscreteEvent.JSONException {
      var submitStatValues: List<reportOnDiscreteEvent.NoConnectionError>? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // list() applies the buffered element adapter to each array entry in order.
          0 -> submitStatValues = SubmitStatValueAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without this field fails here with NullPointerException; an empty array yields
      // an empty list.
      return reportOnDiscreteEvent.JSONException(
          submitStatValues!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.reportOnDiscreteEvent.JSONException) {
      writer.name("ngpStat_submitStatValues")
      SubmitStatValueAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  object SubmitStatValueAdapter : Adapter<reportOnDiscreteEvent.NoConnectionError> {
    private val responseNames = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.reportOnDiscreteEvent.NoConnectionError {
      var typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename in any element aborts parsing of the whole list.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Read the same object again from the start for the fragment fields.
      reader.rewind()
      // Unlike the leaderboard adapters, no possibleTypes check guards this call, so the fragment
      // is read for every element whatever its typename.
      val typeR = com.netflix.nfgsdk.internal.graphql.data.fragment.reportOnDiscreteEvent.AuthFailureError.fromJson(
      reader, customScalarAdapters
      )
      return reportOnDiscreteEvent.NoConnectionError(
          typename,
          typeR
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.reportOnDiscreteEvent.NoConnectionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      // The fragment fields are written into the same object right after __typename, the flat
      // shape that fromJson expects.
      com.netflix.nfgsdk.internal.graphql.data.fragment.reportOnDiscreteEvent.AuthFailureError.toJson(
      writer, customScalarAdapters, value.NoConnectionError()
      )
    }
  }
}
