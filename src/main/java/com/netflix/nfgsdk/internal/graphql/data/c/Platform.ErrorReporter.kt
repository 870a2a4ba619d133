/*
 * Reads and writes the RefreshAccount response: a top-level object with a nullable account, and an
 * account made of its __typename plus fields read through a fragment adapter. Reading an account
 * takes two passes over the same object. The first pass finds __typename, and the second, after a
 * rewind, reads the fragment's fields. The buffered wrapper on the account adapter is what makes
 * that rewind possible.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.dumpExlusiveSessions

// Response adapters of the RefreshAccount query.
object `Platform$ErrorReporter` {
  object AuthFailureError : Adapter<dumpExlusiveSessions.JSONException> {
    private val names = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dumpExlusiveSessions.JSONException {
      var account: dumpExlusiveSessions.Account? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the account object so that AccountAdapter's rewind can replay it;
          // nullable() lets a JSON null through as null.
          0 -> account = AccountAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // account stays null when the field never appears.
      return dumpExlusiveSessions.JSONException(account = account)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dumpExlusiveSessions.JSONException) {
      writer.name("account")
      AccountAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ParseError())
    }
  }

  object AccountAdapter : Adapter<dumpExlusiveSessions.Account> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dumpExlusiveSessions.Account {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException rather than building a partial account.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val accountFields = com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.JSONExceptionAdapter.fromJson(reader, customScalarAdapters)
      return dumpExlusiveSessions.Account(__typename = __typename, accountFields = accountFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dumpExlusiveSessions.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      // The fragment's fields go into the same object right after __typename, matching the flat
      // shape read above.
      com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.JSONExceptionAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }
}
