/*
 * Converts between JSON and three nested shouldSample data classes. An AuthFailureError holds a
 * required registerPushConsent object of type ParseError, whose optional infos list holds
 * JSONException objects that each carry a nullable success flag. Each fromJson matches field names
 * with selectName against its own name list and hands nested objects to the next adapter. The
 * obj() wrapper on each nested adapter handles the object's braces. Each toJson mirrors its read
 * by writing the field name and passing the value through the same adapter chain.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.shouldSample.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.shouldSample.JSONException
import com.netflix.nfgsdk.internal.graphql.data.shouldSample.ParseError

object isDisabled {
  object NoConnectionError : Adapter<AuthFailureError> {
    private val names: List<String> = listOf("registerPushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthFailureError {
      var registerPushConsent: ParseError? = null
      // Fields are read until selectName returns anything but 0; if registerPushConsent appeared
      // twice, the later object would replace the earlier one.
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> registerPushConsent = ParseErrorAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // registerPushConsent is required: when the field never appeared, the !! throws
      // NullPointerException instead of building a partial object.
      return AuthFailureError(
        registerPushConsent = registerPushConsent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AuthFailureError
    ) {
      writer.name("registerPushConsent")
      ParseErrorAdapter.obj().toJson(writer, customScalarAdapters, value.ParseError())
    }
  }

  object JSONExceptionAdapter : Adapter<JSONException> {
    private val names: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JSONException {
      var success: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          // A JSON null for success, or no success field at all, leaves the flag null, and the
          // object is still built.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JSONException(
        success = success
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JSONException
    ) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }

  object ParseErrorAdapter : Adapter<ParseError> {
    private val names: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParseError {
      var infos: List<JSONException?>? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          // Reading outward through the wrappers: "infos": null gives null, and "infos":
          // [{"success": true}, null] gives a two-entry list holding JSONException(success = true)
          // and null.
          0 -> infos = JSONExceptionAdapter.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return ParseError(
        infos = infos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ParseError
    ) {
      writer.name("infos")
      // The same wrapper chain as the read side, so a null list is written as JSON null and null
      // entries as null elements.
      JSONExceptionAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.ParseError())
    }
  }
}
