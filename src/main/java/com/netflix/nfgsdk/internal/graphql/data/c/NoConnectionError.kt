/*
 * Reads and writes the allocateSyntheticTests result. AuthFailureError handles that field as an
 * optional array and reads each element with JSONException, which takes testId and cell as
 * integers. Neither adapter rewinds the reader, so the elements use obj() without buffering.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class NoConnectionError {
  object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.AuthFailureError> {
    /**
     * selectName returns 0 for testId and 1 for cell, matching the when branches; any other result
     * ends the loop.
     */
    private val names = listOf("testId", "cell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.AuthFailureError {
      var testId: Int? = null
      var cell: Int? = null
      loop@ while (true) {
        when (reader.selectName(names)  ) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both integers are required. If either key is absent, its variable stays null and !! throws
      // NullPointerException; for example, an element holding only testId fails on cell.
      return com.netflix.nfgsdk.internal.graphql.data.JSONException.AuthFailureError(
        testId = testId!!,
        cell = cell!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.AuthFailureError) {
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }

  object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError> {
    private val names = listOf("allocateSyntheticTests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError {
      var allocateSyntheticTests: List<com.netflix.nfgsdk.internal.graphql.data.JSONException.AuthFailureError>? = null
      loop@ while (true) {
        when (reader.selectName(names)  ) {
          // nullable() wraps the whole list, so a JSON null gives a null list, but the elements
          // themselves are not nullable, so a null inside the array is not accepted.
          0 -> allocateSyntheticTests = JSONException.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing allocateSyntheticTests key also leaves the field null rather than failing.
      return com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError(
        allocateSyntheticTests = allocateSyntheticTests
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError) {
      writer.name("allocateSyntheticTests")
      // Writing mirrors reading, so a null list is written as JSON null under the same name.
      JSONException.obj().list().nullable().toJson(writer, customScalarAdapters, value.NetworkError())
    }
  }
}
