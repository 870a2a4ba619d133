/*
 * Converts between JSON and JSONException objects, each a list of profiles under an owner guid.
 * JSONExceptionAdapter reads ownerGuid and profiles and passes each profile element to
 * ParseErrorAdapter. That adapter reads __typename, rewinds, and lets
 * ProfileFragmentAdapters.ProfileAdapter read the profile fields from the same object. Writing
 * follows the same path.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object NoConnectionError {
  object ParseErrorAdapter : Adapter<JSONException.ParseError> {
  private val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException.ParseError {
    var __typename: kotlin.String? = null
    // selectName gives the index of the next listed name, and any other result ends the loop, so
    // only __typename is taken here.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException with this message when the object has no __typename.
    checkNotNull(__typename) {
      "__typename was not found"
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    val logger = ProfileFragmentAdapters.ProfileAdapter.fromJson(reader, customScalarAdapters)
    return JSONException.ParseError(
      __typename = __typename,
      profileFields = logger
    )
  }

  /**
   * Neither opens nor closes an object; the obj wrapper in JSONExceptionAdapter does that, and
   * ProfileAdapter writes its fields right after __typename inside the same object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException.ParseError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProfileFragmentAdapters.ProfileAdapter.toJson(writer, customScalarAdapters, value.JSONException())
  }
}
  object JSONExceptionAdapter : Adapter<JSONException> {
  private val RESPONSE_NAMES: List<kotlin.String> = listOf("ownerGuid", "profiles")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
    var ownerGuid: kotlin.String? = null
    var profiles: List<JSONException.ParseError>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element, which is what lets ParseErrorAdapter rewind and read it
        // twice.
        1 -> profiles = ParseErrorAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing ownerGuid or profiles key throws NullPointerException here.
    return JSONException(
      ownerGuid = ownerGuid!!,
      profiles = profiles!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
    writer.name("ownerGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    writer.name("profiles")
    ParseErrorAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.AuthFailureError())
  }
}
}
