/*
 * Converts the achievement fragment between Apollo JSON and ParseError objects. NetworkError walks
 * the outer object's keys and passes the definition and status objects to DefinitionAdapter and
 * StatusAdapter. Each of those scans once for __typename, rewinds, and then lets a second adapter
 * parse the whole object as a fragment value. The obj(true) wrappers buffer each nested object so
 * that rewind can replay it. Writing mirrors reading, with fields emitted in the fixed order name,
 * definition, status.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class ServerError {
  object NetworkError : Adapter<ParseError> {
    /**
     * selectName returns a position in this list, so the when branches 0, 1 and 2 must keep this
     * order.
     */
    private val names: List<String> = listOf("name", "definition", "status")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParseError {
      var name: String? = null
      var definition: ParseError.Definition? = null
      var status: ParseError.Status? = null

      // Any result outside 0..2 ends the loop, so the loop runs until no more listed keys are
      // found.
      while (true) {
        when (reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only definition is wrapped in nullable(), so a JSON null is accepted for it alone.
          1 -> definition =
              DefinitionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> status =
              StatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing name or status key leaves its variable null, and !! then throws
      // NullPointerException. A missing definition just stays null.
      return ParseError(
        name = name!!,
        definition = definition,
        status = status!!
      )
    }

    /**
     * No object is opened here, so the caller must already be inside one; obj(true) does this for
     * nested values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ParseError
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("definition")
      DefinitionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("status")
      StatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  object DefinitionAdapter : Adapter<ParseError.Definition> {
    private val names: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParseError.Definition {
      var __typename: String? = null

      // This first pass looks only for __typename.
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // The fragment adapter reads the same object again from the start.
      reader.rewind()
      // After the rewind, the fragment adapter sees the object from its first key, __typename
      // included.
      val achievementDefinition =
          AuthFailureError.NetworkErrorAdapter.fromJson(reader, customScalarAdapters)
      // The !! cannot throw here because the null case was rejected above.
      return ParseError.Definition(
        __typename = __typename!!,
        achievementDefinition = achievementDefinition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ParseError.Definition
    ) {
      // The fragment adapter appends its fields after __typename into the same object, mirroring
      // the rewind on read.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthFailureError.NetworkErrorAdapter.toJson(writer, customScalarAdapters,
          value.NetworkError())
    }
  }

  /**
   * This uses the same two-pass pattern as DefinitionAdapter, with RequestAdapters.Default parsing
   * the rewound object into an AchievementStatus.
   */
  object StatusAdapter : Adapter<ParseError.Status> {
    private val names: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParseError.Status {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // The fragment adapter reads the same object again from the start.
      reader.rewind()
      val achievementStatus =
          RequestAdapters.Default.fromJson(reader, customScalarAdapters)
      return ParseError.Status(
        __typename = __typename!!,
        achievementStatus = achievementStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ParseError.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The status fields go into the object that obj(true) opened around this adapter.
      RequestAdapters.Default.toJson(writer, customScalarAdapters,
          value.AuthFailureError())
    }
  }
}
