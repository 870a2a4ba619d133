/*
 * Three adapters nest here: AuthFailureError handles the root object, RevokePushConsentAdapter
 * handles its revokePushConsent object, and InfoAdapter handles each entry of infos. None of them
 * rewinds, so obj() is used without buffering. Only revokePushConsent is required, while infos,
 * each entry and each success flag may be null.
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
import com.netflix.nfgsdk.internal.graphql.data.logEvent

// Response adapters of the NgpRevokePushConsent mutation.
class Platform {
  object AuthFailureError : Adapter<logEvent.NetworkError> {
    private val names = listOf("revokePushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.NetworkError {
      var revokePushConsent: logEvent.RevokePushConsent? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj() has no nullable() wrapper, so this key cannot take a JSON null.
          0 -> revokePushConsent = RevokePushConsentAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the revokePushConsent key is absent, the variable stays null and !! throws
      // NullPointerException.
      return logEvent.NetworkError(revokePushConsent = revokePushConsent!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent.NetworkError) {
      writer.name("revokePushConsent")
      // Writes the object returned by NoConnectionError() under revokePushConsent.
      RevokePushConsentAdapter.obj().toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  object RevokePushConsentAdapter : Adapter<logEvent.RevokePushConsent> {
    private val names = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.RevokePushConsent {
      var infos: List<logEvent.Info?>? = null
      while (true) {
        when (reader.selectName(names)) {
          // Both the list and its entries may be null, so [{"success":true},null] gives a list
          // holding Info(success = true) and null, while a missing key gives null.
          0 -> infos = InfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return logEvent.RevokePushConsent(infos = infos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent.RevokePushConsent) {
      writer.name("infos")
      // A null list is written as JSON null, and a null entry as a null element.
      InfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  object InfoAdapter : Adapter<logEvent.Info> {
    private val names = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.Info {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(names)) {
          // success may be absent or JSON null, and in both cases it stays null.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return logEvent.Info(success = success)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent.Info) {
      writer.name("success")
      // Writes the value returned by NoConnectionError(), and null is written as JSON null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }
}
