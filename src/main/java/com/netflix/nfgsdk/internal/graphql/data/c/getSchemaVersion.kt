/*
 * The upiSetHandle payload can be a success carrying a handle, or one of three error kinds that
 * each carry an alert. JSONException reads the root object. UpiSetHandleAdapter reads __typename,
 * and for each of four types that matches, it rewinds the buffered object and lets that
 * inline-fragment adapter re-read it. Each error fragment hands its alert to its own Alert, Alert1
 * or Alert2 adapter. That adapter repeats the typename-then-rewind step and passes the object to
 * AlertFieldsAdapter. Writing runs the other way, putting __typename and each non-null fragment's
 * fields into one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.reportOnStartSession

// Response adapters of the upiSetHandle mutation.
class getSchemaVersion {
  object JSONException : Adapter<reportOnStartSession.Data> {
    private val names = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reportOnStartSession.Data {
      var upiSetHandle: reportOnStartSession.UpiSetHandle? = null
      while (true) {
        when (reader.selectName(names)) {
          // Buffered with obj(true) because UpiSetHandleAdapter rewinds, and a JSON null or absent
          // key leaves upiSetHandle null.
          0 -> upiSetHandle = UpiSetHandleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return reportOnStartSession.Data(upiSetHandle = upiSetHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnStartSession.Data) {
      writer.name("upiSetHandle")
      UpiSetHandleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
  }

  /**
   * Reads one upiSetHandle object and returns it with up to four fragment slots filled according
   * to __typename.
   */
  object UpiSetHandleAdapter : Adapter<reportOnStartSession.UpiSetHandle> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reportOnStartSession.UpiSetHandle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is needed to choose fragments, so its absence throws IllegalStateException
      // before any fragment is read.
      check(__typename != null) { "__typename was not found" }
      // The variables are read once and reused by all four possibleTypes checks below.
      val variables = customScalarAdapters.variables()
      var success: reportOnStartSession.OnUPISetHandleSuccess? = null
      // The four checks do not exclude one another. For example, __typename
      // UPIHandleModerationError fills only moderation and leaves the other three null, and an
      // unlisted name leaves all four null.
      if (possibleTypes("UPISetHandleSuccess").evaluate(variables, __typename)) {
        // The type-reading loop left the reader at the end of the object, so each fragment read
        // must start with its own rewind.
        reader.rewind()
        success = OnUPISetHandleSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var validation: reportOnStartSession.OnUPIHandleValidationError? = null
      if (possibleTypes("UPIHandleValidationError").evaluate(variables, __typename)) {
        reader.rewind()
        validation = OnUPIHandleValidationErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var moderation: reportOnStartSession.OnUPIHandleModerationError? = null
      if (possibleTypes("UPIHandleModerationError").evaluate(variables, __typename)) {
        reader.rewind()
        moderation = OnUPIHandleModerationErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var unavailable: reportOnStartSession.OnUPIHandleUnavailableError? = null
      if (possibleTypes("UPIHandleUnavailableError").evaluate(variables, __typename)) {
        reader.rewind()
        unavailable = OnUPIHandleUnavailableErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return reportOnStartSession.UpiSetHandle(__typename, success, validation, moderation, unavailable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnStartSession.UpiSetHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null fragment writes its fields straight into this object after __typename, and
      // null fragments write nothing.
      value.onUPISetHandleSuccess?.let { OnUPISetHandleSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleValidationError?.let { OnUPIHandleValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleModerationError?.let { OnUPIHandleModerationErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { OnUPIHandleUnavailableErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the UPISetHandleSuccess fragment from the object the parent rewound, and every key other
   * than handle is skipped.
   */
  object OnUPISetHandleSuccessAdapter : Adapter<reportOnStartSession.OnUPISetHandleSuccess> {
    private val names = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reportOnStartSession.OnUPISetHandleSuccess {
      var handle: reportOnStartSession.Handle? = null
      while (true) {
        when (reader.selectName(names)) {
          // HandleAdapter does not rewind, so plain obj() without buffering is enough, and a JSON
          // null gives a null handle.
          0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return reportOnStartSession.OnUPISetHandleSuccess(handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnStartSession.OnUPISetHandleSuccess) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<reportOnStartSession.Handle> {
    /**
     * Index 0 maps to __typename and index 1 to fullHandle in the when below.
     */
    private val names = listOf("__typename", "fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reportOnStartSession.Handle {
      var __typename: String? = null
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be present or !! throws NullPointerException, while fullHandle may be
      // missing or null.
      return reportOnStartSession.Handle(__typename!!, fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnStartSession.Handle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads the UPIHandleValidationError fragment, re-reading __typename from the rewound parent
   * object together with alert.
   */
  object OnUPIHandleValidationErrorAdapter : Adapter<reportOnStartSession.OnUPIHandleValidationError> {
    private val names = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reportOnStartSession.OnUPIHandleValidationError {
      var __typename: String? = null
      var alert: reportOnStartSession.Alert? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses obj(true) because AlertAdapter rewinds inside the alert object.
          1 -> alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename here throws NullPointerException, not the IllegalStateException
      // raised by check in the typename-first adapters.
      return reportOnStartSession.OnUPIHandleValidationError(__typename!!, alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnStartSession.OnUPIHandleValidationError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("alert")
      // A null alert is written as JSON null.
      AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Reads __typename, then rewinds and hands the whole alert object to AlertFieldsAdapter, which
   * picks out the fragment's fields.
   */
  object AlertAdapter : Adapter<reportOnStartSession.Alert> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reportOnStartSession.Alert {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent __typename throws IllegalStateException before the rewind.
      check(__typename != null) { "__typename was not found" }
      // Without this rewind, AlertFieldsAdapter would begin at the end of the object and find no
      // fields.
      reader.rewind()
      val alertFields = AlertFieldsAdapters.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return reportOnStartSession.Alert(__typename, alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnStartSession.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same alert object, after __typename.
      AlertFieldsAdapters.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }

  /**
   * Has the same shape as OnUPIHandleValidationErrorAdapter, but its alert is typed Alert1 and
   * read by Alert1Adapter.
   */
  object OnUPIHandleModerationErrorAdapter : Adapter<reportOnStartSession.OnUPIHandleModerationError> {
    private val names = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reportOnStartSession.OnUPIHandleModerationError {
      var __typename: String? = null
      var alert: reportOnStartSession.Alert1? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> alert = Alert1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! throws NullPointerException when the key is missing, and alert may be null.
      return reportOnStartSession.OnUPIHandleModerationError(__typename!!, alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnStartSession.OnUPIHandleModerationError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("alert")
      Alert1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Follows the same typename-then-rewind path as AlertAdapter and produces an Alert1.
   */
  object Alert1Adapter : Adapter<reportOnStartSession.Alert1> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reportOnStartSession.Alert1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      // The obj(true) wrapper in OnUPIHandleModerationErrorAdapter buffers the alert object, which
      // gives this rewind a start to return to.
      reader.rewind()
      val alertFields = AlertFieldsAdapters.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return reportOnStartSession.Alert1(__typename, alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnStartSession.Alert1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapters.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }

  /**
   * Has the same shape as the other two error fragments, with alert typed Alert2 and read by
   * Alert2Adapter.
   */
  object OnUPIHandleUnavailableErrorAdapter : Adapter<reportOnStartSession.OnUPIHandleUnavailableError> {
    private val names = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reportOnStartSession.OnUPIHandleUnavailableError {
      var __typename: String? = null
      var alert: reportOnStartSession.Alert2? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> alert = Alert2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws NullPointerException, while a missing or null alert stays
      // null.
      return reportOnStartSession.OnUPIHandleUnavailableError(__typename!!, alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnStartSession.OnUPIHandleUnavailableError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("alert")
      Alert2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Follows the same typename-then-rewind path as AlertAdapter and produces an Alert2.
   */
  object Alert2Adapter : Adapter<reportOnStartSession.Alert2> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): reportOnStartSession.Alert2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      // The obj(true) wrapper in OnUPIHandleUnavailableErrorAdapter buffers the alert object that
      // this rewind returns to.
      reader.rewind()
      val alertFields = AlertFieldsAdapters.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return reportOnStartSession.Alert2(__typename, alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: reportOnStartSession.Alert2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written flat into the alert object after __typename, as in AlertAdapter and Alert1Adapter.
      AlertFieldsAdapters.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}
