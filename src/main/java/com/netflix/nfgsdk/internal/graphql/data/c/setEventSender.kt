/*
 * Converts the ngpProgress_slot GraphQL response between JSON and the removeExclusiveContext model
 * types, with one adapter object per nested selection. JSONExceptionAdapter reads that field
 * through AuthFailureErrorAdapter. That adapter reads __typename and may then decode the same
 * object twice: as an NGPProgress_Slot through NetworkErrorAdapter and as an
 * NGPProgress_ValidationError through ValueOfAdapter. NetworkErrorAdapter reads slotClientId and
 * the currentSnapshot object, whose adapter passes the whole object to the
 * getSession.NoConnectionError fragment adapter. Here every adapter that rewinds is wrapped by its
 * caller in obj(true), which buffers the object so that rewinding works, and the toJson methods
 * write the same shape with fragment fields merged into the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class setEventSender {
  object JSONExceptionAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.JSONException> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpProgress_slot",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.JSONException {
      var ngpProgress_slot: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError? = null

      // Only ngpProgress_slot is selected. When it is absent the loop exits on the first other
      // result and the field stays null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so AuthFailureErrorAdapter can rewind it, and nullable()
          // maps a JSON null to null without calling the inner adapter.
          0 -> ngpProgress_slot = (AuthFailureErrorAdapter.obj(true)).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }


      return com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.JSONException(
        ngpProgress_slot = ngpProgress_slot
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.JSONException,
    ) {
      // The name is always written, and a null slot becomes a JSON null through nullable().
      writer.name("ngpProgress_slot")
      (AuthFailureErrorAdapter.obj(true)).nullable().toJson(writer,
          customScalarAdapters, value.JSONException())
    }
  }

  object AuthFailureErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError {
      var __typename: String? = null
      // Each inline-fragment value starts null and is filled only when __typename matches its own
      // type condition.
      var onNGPProgress_Slot: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError? = null
      var onNGPProgress_ValidationError: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.valueOf? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws, since both type checks depend on it. Otherwise the buffered
      // object is rewound so that fragment adapters can read it from the start.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        reader.rewind()
      }


      // For example, __typename "NGPProgress_Slot" lets NetworkErrorAdapter read slotClientId and
      // currentSnapshot, while the second check fails and onNGPProgress_ValidationError stays
      // null.
      if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), __typename))
      {
        onNGPProgress_Slot = NetworkErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // The first fragment adapter may have moved past the start of the object, so the object is
      // rewound again before the second check; without this ValueOfAdapter would begin partway
      // through. The rewind runs even when the first check failed.
      reader.rewind()

      // For example, __typename "NGPProgress_ValidationError" fills only this value with the
      // object's description, and the slot value stays null.
      if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename))
      {
        onNGPProgress_ValidationError = ValueOfAdapter.fromJson(reader, customScalarAdapters)
      }


      return com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError(
        __typename = __typename,
        onNGPProgress_Slot = onNGPProgress_Slot,
        onNGPProgress_ValidationError = onNGPProgress_ValidationError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      // Each non-null fragment is written into the same object after __typename, so when both are
      // null only __typename is written.
      value.ParseError()?.let { NetworkErrorAdapter.toJson(writer, customScalarAdapters, it) }

      value.JSONException()?.let { ValueOfAdapter.toJson(writer, customScalarAdapters, it) }

    }
  }

  object NetworkErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "slotClientId",
      "currentSnapshot",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError {
      var slotClientId: String? = null
      var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NoConnectionError? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the snapshot object because NoConnectionErrorAdapter reads
          // __typename and then rewinds. Unlike the other object fields, there is no nullable()
          // wrapper here.
          1 -> currentSnapshot = NoConnectionErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, so a response missing either one throws a NullPointerException
      // at the !!.
      return com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError(
        slotClientId = slotClientId!!,
        currentSnapshot = currentSnapshot!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError,
    ) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      // The snapshot is written through the same buffered object adapter, so it appears as a
      // nested JSON object under currentSnapshot.
      NoConnectionErrorAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.AuthFailureError())
    }
  }

  object NoConnectionErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NoConnectionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NoConnectionError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // It throws without __typename and otherwise rewinds so that the fragment adapter starts at
      // the beginning of the object.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        reader.rewind()
      }


      // The fragment adapter reads its fields from the same rewound object, and its result is
      // stored as snapshot.
      val event_event = com.netflix.nfgsdk.internal.graphql.data.fragment.getSession.NoConnectionError.fromJson(reader, customScalarAdapters)

      return com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NoConnectionError(
        __typename = __typename,
        snapshot = event_event
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NoConnectionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written into the current object after __typename rather than under
      // a field name of their own.
      com.netflix.nfgsdk.internal.graphql.data.fragment.getSession.NoConnectionError.toJson(writer, customScalarAdapters, value.JSONException())

    }
  }

  object ValueOfAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.valueOf> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "description",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.valueOf {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // description is nullable, so both an absent field and a JSON null leave it null.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      return com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.valueOf(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.valueOf,
    ) {
      writer.name("description")
      // The name is always written, and a null description is written as a JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
}
