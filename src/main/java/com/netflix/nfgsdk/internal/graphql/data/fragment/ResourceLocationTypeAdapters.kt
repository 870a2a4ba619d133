/*
 * Parses and writes `Request$ResourceLocationType`, a polymorphic stat result selected by
 * __typename. Default reads __typename, then, for each of three variants, rewinds the reader and
 * runs that variant's adapter only when the type matches, so the result carries one non-null
 * variant field per matching type. Writing mirrors this: __typename first, then the fields of
 * every non-null variant in the same object. The success variant carries a stat name and value;
 * the two error variants carry only their type name.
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

class ResourceLocationTypeAdapters {
  object Default : Adapter<`Request$ResourceLocationType`> {
    private val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):  `Request$ResourceLocationType` {
      var typename: String? = null
      
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // The three variant checks below all need typename, so its absence fails here with an
      // IllegalStateException before any variant is tried.
      checkNotNull(typename) { "__typename was not found" }

      // Each inline fragment reads the same object again from its start
      reader.rewind()
      // For typename "NGPStat_StatValueNotFoundError" this check and the next are false, only the
      // third parses, and the result holds two null variants.
      val statValueSuccess = if (possibleTypes("NGPStat_StatValueSuccess").evaluate(adapters.variables(), typename)) StatValueSuccessAdapter.fromJson(reader, adapters) else null
    // Each check rewinds first because a variant adapter that ran has moved the reader past the
    // object's fields.
    reader.rewind()
    val unknownStatDefinitionError = if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(adapters.variables(), typename)) UnknownStatDefinitionErrorAdapter.fromJson(reader, adapters) else null
    reader.rewind()
    val statValueNotFoundError = if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(adapters.variables(), typename)) StatValueNotFoundErrorAdapter.fromJson(reader, adapters) else null
    // A typename matching none of the three variants still yields a result, with all three variant
    // fields null.
    return  `Request$ResourceLocationType`(
        __typename = typename,
        statValueSuccess = statValueSuccess,
        unknownStatDefinitionError = unknownStatDefinitionError,
        statValueNotFoundError = statValueNotFoundError
      )
    }

    /**
     * Output order is fixed: __typename, then success, unknown-definition and not-found fields,
     * whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: `Request$ResourceLocationType`) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // Each non-null variant appends its own fields after __typename; null variants add nothing.
      if (value.statValueSuccess != null) {
        StatValueSuccessAdapter.toJson(writer, adapters, value.statValueSuccess)
      }
      if (value.unknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.toJson(writer, adapters, value.unknownStatDefinitionError)
      }
      if (value.statValueNotFoundError != null) {
        StatValueNotFoundErrorAdapter.toJson(writer, adapters, value.statValueNotFoundError)
      }
    }
  }

  /**
   * Reads the success variant's two fields from the same rewound object that Default passes in.
   */
  object StatValueSuccessAdapter : Adapter<`Request$ResourceLocationType`.StatValueSuccess> {
    private val fieldNames: List<String> = listOf("statDefinitionName", "aggregatedStatValue")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):  `Request$ResourceLocationType`.StatValueSuccess {
      var statDefinitionName: String? = null
      var aggregatedStatValue: Any? = null
      
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, adapters)
          1 -> aggregatedStatValue = AnyAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // statDefinitionName and aggregatedStatValue are both required, and !! throws if either was
      // absent from the object.
      return  `Request$ResourceLocationType`.StatValueSuccess(
        statDefinitionName = statDefinitionName!!,
        aggregatedStatValue = aggregatedStatValue!!
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: `Request$ResourceLocationType`.StatValueSuccess) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, adapters, value.statDefinitionName)
      writer.name("aggregatedStatValue")
      AnyAdapter.toJson(writer, adapters, value.aggregatedStatValue)
    }
  }

  object UnknownStatDefinitionErrorAdapter : Adapter<`Request$ResourceLocationType`.UnknownStatDefinitionError> {
    private val fieldNames: List<String> = listOf("__typename")

    /**
     * Reads __typename again from the rewound object; the field is there, since Default already
     * found it before choosing this variant.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):  `Request$ResourceLocationType`.UnknownStatDefinitionError {
      var typename: String? = null
      
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      return  `Request$ResourceLocationType`.UnknownStatDefinitionError(
        __typename = typename!!
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: `Request$ResourceLocationType`.UnknownStatDefinitionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
    }
  }

  object StatValueNotFoundErrorAdapter : Adapter<`Request$ResourceLocationType`.StatValueNotFoundError> {
    private val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):  `Request$ResourceLocationType`.StatValueNotFoundError {
      var typename: String? = null
      
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Same as the unknown-definition variant: a rewound read of __typename, forced with !!.
      return  `Request$ResourceLocationType`.StatValueNotFoundError(
        __typename = typename!!
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: `Request$ResourceLocationType`.StatValueNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
    }
  }
}
