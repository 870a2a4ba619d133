/*
 * Converts between ParseError and a JSON object that holds a single string, createAutoLoginToken,
 * read and written under that same name.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NetworkError.ParseError

class AuthFailureError {
  object NetworkError : Adapter<ParseError> {
    private val names = listOf("createAutoLoginToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
      var createAutoLoginToken: String? = null
      loop@ while (true) {
        // selectName gives 0 for createAutoLoginToken, and any other result ends the loop.
        when (reader.selectName(names)  ) {
          0 -> createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the token never appeared, the variable is still null and the !! throws
      // NullPointerException, so the token is required.
      return ParseError(
        createAutoLoginToken = createAutoLoginToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
      writer.name("createAutoLoginToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
}
