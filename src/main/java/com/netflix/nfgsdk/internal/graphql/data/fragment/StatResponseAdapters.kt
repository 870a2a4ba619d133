/*
 * Reads and writes a result object that may be one of three GraphQL types, keeping __typename plus
 * one optional part per type. The top adapter first finds __typename; then, for each of the three
 * type conditions, it rewinds and, when the type matches, has the matching part adapter read the
 * same object. Parts whose type does not match stay null. Writing reverses this: __typename comes
 * first, then the fields of every non-null part go into the same object. The success part holds a
 * stat name and two values of any JSON shape, while the two error parts hold only a type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

class reportOnDiscreteEvent {
  /**
   * fromJson calls rewind, so the reader it gets must support rewinding, for example one buffered
   * by obj(true).
   */
  object AuthFailureError : Adapter<removeIfExclusiveContext> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext {
          var onSubmitStatValueSuccess: removeIfExclusiveContext.NetworkError? = null
          var onUnknownStatDefinitionError: removeIfExclusiveContext.NoConnectionError? = null
          var onArchivedStatDefinitionError: removeIfExclusiveContext.AuthFailureError? = null
          var __typename: String? = null

      loop@ while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break@loop
                  }
              }

          // A missing __typename throws an IllegalStateException, so no part is read without a
          // type to test against.
          check(__typename != null) {"__typename was not found"}
          // Each matching fragment reads the object again from its start.
          reader.rewind()
          // evaluate is true when __typename is among the listed possible types; with __typename
          // NGPStat_UnknownStatDefinitionError, only the second check passes, so that part is set
          // and the other two stay null.
          if (possibleTypes("NGPStat_SubmitStatValueSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
              onSubmitStatValueSuccess = OnSubmitStatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
          }

          // This rewind is needed even when the previous check failed, because a part adapter that
          // did run leaves the reader past the object's fields.
          reader.rewind()
          if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
              onUnknownStatDefinitionError = OnUnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
          }

          reader.rewind()
          if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
              onArchivedStatDefinitionError = OnArchivedStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
          }

          // The arguments are positional: type name, then the success, unknown-definition and
          // archived-definition parts, in that order.
          return removeIfExclusiveContext(
              __typename,
              onSubmitStatValueSuccess,
              onUnknownStatDefinitionError,
              onArchivedStatDefinitionError,
          )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext) {
          writer.name("__typename")
          // Accessor names do not match the part types: AuthFailureError() returns the success
          // part, NoConnectionError() the unknown-definition part and JSONException() the
          // archived-definition part, as the adapters they are passed to show.
          StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
          // A part is written only when it is non-null, and its fields are added after __typename
          // in the same object.
          if (value.AuthFailureError() != null) {
              OnSubmitStatValueSuccessAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError()!!)
          }

          if (value.NoConnectionError() != null) {
              OnUnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError()!!)
          }

          if (value.JSONException() != null) {
              OnArchivedStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, value.JSONException()!!)
          }

      }
  }

  object OnSubmitStatValueSuccessAdapter : Adapter<removeIfExclusiveContext.NetworkError> {
      private val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "statValue", "aggregatedStatValue")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext.NetworkError {
          var statDefinitionName: String? = null
          var statValue: Any? = null
          var aggregatedStatValue: Any? = null

      loop@ while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                      // AnyAdapter accepts any JSON value, so statValue may be a number, string,
                      // boolean, list or map and is kept untyped.
                      1 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                      2 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                      else -> break@loop
                  }
              }

          // All three fields are required: an absent field, or a JSON null for either value,
          // leaves its variable null and !! throws.
          return removeIfExclusiveContext.NetworkError(
              statDefinitionName!!,
              statValue!!,
              aggregatedStatValue!!
          )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext.NetworkError) {
          writer.name("statDefinitionName")
          // The part's accessors map as follows: NetworkError() gives the stat name,
          // JSONException() statValue and AuthFailureError() aggregatedStatValue.
          StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
          writer.name("statValue")
          AnyAdapter.toJson(writer, customScalarAdapters, value.JSONException())
          writer.name("aggregatedStatValue")
          AnyAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      }
  }

  /**
   * This adapter reads only __typename, so the part records just that the object had this type.
   */
  object OnUnknownStatDefinitionErrorAdapter : Adapter<removeIfExclusiveContext.NoConnectionError> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext.NoConnectionError {
          var __typename: String? = null

      loop@ while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break@loop
                  }
              }

          // When this runs from the top adapter, __typename is present, because that adapter has
          // already checked it in the same object before rewinding.
          return removeIfExclusiveContext.NoConnectionError(
              __typename!!
          )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext.NoConnectionError) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      }
  }

  /**
   * It has the same shape as the unknown-definition adapter and differs only in the type it stands
   * for.
   */
  object OnArchivedStatDefinitionErrorAdapter : Adapter<removeIfExclusiveContext.AuthFailureError> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext.AuthFailureError {
          var __typename: String? = null

      loop@ while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break@loop
                  }
              }

          return removeIfExclusiveContext.AuthFailureError(
              __typename!!
          )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext.AuthFailureError) {
          writer.name("__typename")
          // ParseError() returns the __typename stored in this part.
          StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      }
  }
}
