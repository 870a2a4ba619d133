/*
 * The upiHandleAvailability field holds a union whose concrete kind is chosen by __typename.
 * JSONException reads the root, and UpiHandleAvailabilityAdapter reads __typename before rewinding
 * the object. Each inline-fragment adapter whose type matches then re-reads that same object.
 * LocalizedDescriptionAdapter and AlertAdapter follow the same read-typename-then-rewind path and
 * hand the object to shared fragment adapters. In this file, every adapter that rewinds is reached
 * through obj(true), which buffers the object so that there is a start to rewind to.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFieldsAdapters

// Response adapters of the upiHandleAvailability query.
object `Platform$PlatformImpl` {
  object JSONException : Adapter<cancelSession.AuthFailureError> {
    /**
     * selectName matches keys against this list by index, and any key not in the list is skipped.
     */
    private val names = listOf("upiHandleAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cancelSession.AuthFailureError {
      var upiHandleAvailability: cancelSession.UpiHandleAvailability? = null
      while (true) {
        // selectName returns the index of the next listed key, skipping unknown ones, and returns
        // -1 once the object has no more keys, which ends the loop.
        when (reader.selectName(names)) {
          0 -> upiHandleAvailability = UpiHandleAvailabilityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or JSON-null upiHandleAvailability key leaves the field null, because nothing
      // here rejects it.
      return cancelSession.AuthFailureError(upiHandleAvailability = upiHandleAvailability)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cancelSession.AuthFailureError) {
      writer.name("upiHandleAvailability")
      // This writes whatever ParseError() returns, and the nullable wrapper emits JSON null when
      // that value is null.
      UpiHandleAvailabilityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ParseError())
    }
  }

  /**
   * Reads one upiHandleAvailability object, in which __typename decides which of the two inline
   * fragments get filled in.
   */
  object UpiHandleAvailabilityAdapter : Adapter<cancelSession.UpiHandleAvailability> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cancelSession.UpiHandleAvailability {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, so if it is absent an IllegalStateException is thrown before any
      // fragment is read.
      check(__typename != null) { "__typename was not found" }
      var available: cancelSession.OnUPIHandleAvailable? = null
      // The two checks are independent, so __typename UPIHandleAvailable fills only available, and
      // a name matching neither type returns UpiHandleAvailability(typename, null, null).
      if (possibleTypes("UPIHandleAvailable").evaluate(customScalarAdapters.variables(), __typename)) {
        // The loop above has already consumed the object, so without this rewind the fragment
        // adapter would start at the end and find no keys.
        reader.rewind()
        available = OnUPIHandleAvailableAdapter.fromJson(reader, customScalarAdapters)
      }
      var unavailable: cancelSession.OnUPIHandleUnavailableError? = null
      // This needs its own rewind for the same reason, since the previous fragment read left the
      // reader at the end of the object.
      if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        unavailable = OnUPIHandleUnavailableErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return cancelSession.UpiHandleAvailability(__typename, available, unavailable)
    }

    /**
     * Writes __typename and then the fields of each non-null fragment into this same open object,
     * not as nested objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cancelSession.UpiHandleAvailability) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      value.onUPIHandleAvailable?.let { OnUPIHandleAvailableAdapter.toJson(writer, customScalarAdapters, it) }
      value.NoConnectionError()?.let { OnUPIHandleUnavailableErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the UPIHandleAvailable fragment from the object that UpiHandleAvailabilityAdapter has
   * rewound, and it opens no object of its own.
   */
  object OnUPIHandleAvailableAdapter : Adapter<cancelSession.OnUPIHandleAvailable> {
    private val names = listOf("localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cancelSession.OnUPIHandleAvailable {
      var localizedDescription: cancelSession.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(names)) {
          // Uses obj(true) because LocalizedDescriptionAdapter rewinds inside this object, and a
          // JSON null gives a null description.
          0 -> localizedDescription = LocalizedDescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cancelSession.OnUPIHandleAvailable(localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cancelSession.OnUPIHandleAvailable) {
      writer.name("localizedDescription")
      LocalizedDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Reads __typename, then rewinds and passes the whole object to LocalizedStringFieldsAdapter,
   * which picks out the fragment's own fields.
   */
  object LocalizedDescriptionAdapter : Adapter<cancelSession.LocalizedDescription> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cancelSession.LocalizedDescription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, so the fragment is never read.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val localizedStringFields = LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return cancelSession.LocalizedDescription(__typename, localizedStringFields)
    }

    /**
     * The fragment adapter writes its fields flat into this same object, after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cancelSession.LocalizedDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * Reads the UPIHandleUnavailableError fragment from the rewound parent object, taking only alert
   * and skipping every other key.
   */
  object OnUPIHandleUnavailableErrorAdapter : Adapter<cancelSession.OnUPIHandleUnavailableError> {
    private val names = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cancelSession.OnUPIHandleUnavailableError {
      var alert: cancelSession.Alert? = null
      while (true) {
        when (reader.selectName(names)) {
          // Uses obj(true) because AlertAdapter rewinds inside the alert object, and a JSON null
          // gives a null alert.
          0 -> alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cancelSession.OnUPIHandleUnavailableError(alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cancelSession.OnUPIHandleUnavailableError) {
      writer.name("alert")
      // Writes the value returned by AuthFailureError() under alert, or JSON null when that value
      // is null.
      AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  /**
   * Follows the same typename-then-rewind path as LocalizedDescriptionAdapter, here handing the
   * object to AlertFieldsAdapter.
   */
  object AlertAdapter : Adapter<cancelSession.Alert> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cancelSession.Alert {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val alertFields = AlertFieldsAdapters.AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return cancelSession.Alert(__typename, alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cancelSession.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields come from AuthFailureError() and are written flat into the alert
      // object.
      AlertFieldsAdapters.AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
}
