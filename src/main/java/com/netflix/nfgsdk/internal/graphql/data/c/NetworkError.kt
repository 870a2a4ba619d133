/*
 * Reads and writes a list of achievements under ngpAchievements. NetworkError_2 handles the outer
 * field and reads each array element through NoConnectionError. NoConnectionError checks
 * __typename, then rewinds so the ServerError.NetworkError fragment adapter reads the same element
 * again. Each element is wrapped with obj(true) so the rewind has buffered data to go back to.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError

class NetworkError {
  object NetworkError_2 : Adapter<AuthFailureError.ParseError> {
    private val names = listOf("ngpAchievements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.ParseError {
      var ngpAchievements: List<AuthFailureError.NetworkError>? = null
      loop@ while (true) {
        when (reader.selectName(names)  ) {
          // The list has no nullable() wrapper, so a JSON null here is not accepted, while an
          // empty array gives an empty list.
          0 -> ngpAchievements = NoConnectionError.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // !! throws NullPointerException when the ngpAchievements key is absent.
      return AuthFailureError.ParseError(
        ngpAchievements = ngpAchievements!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.ParseError) {
      writer.name("ngpAchievements")
      NoConnectionError.obj(true).list().toJson(writer, customScalarAdapters, value.NetworkError())
    }
  }

  object NoConnectionError : Adapter<AuthFailureError.NetworkError> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError.NetworkError {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(names)  ) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every element must carry __typename, or check throws IllegalStateException.
      check(typename != null) { "__typename was not found" }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val achievement = com.netflix.nfgsdk.internal.graphql.data.fragment.ServerError.NetworkError.fromJson(reader, customScalarAdapters)

      return AuthFailureError.NetworkError(
        __typename = typename,
        achievement = achievement
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError.NetworkError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Nothing is named before the fragment call, so its output joins the element's object after
      // __typename.
      com.netflix.nfgsdk.internal.graphql.data.fragment.ServerError.NetworkError.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }
}
