/*
 * Converts a page-info object between JSON and ExtLogger. fromJson collects the four named values,
 * in any order, into nullable locals and then builds ExtLogger. toJson writes them back in a fixed
 * order through ExtLogger's accessors. Neither method opens or closes the JSON object, so the
 * caller must do that around each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class ExtLoggerAdapters {
  /**
   * nextPage and previousPage utilities
   */
  object JsonAdapter : com.apollographql.apollo3.api.Adapter<ExtLogger> {
    /**
     * The position of each name in this list is the index selectName returns, so the order must
     * match the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage",
        "startCursor", "endCursor")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        ExtLogger {
      var _hasNextPage: Boolean? = null
      var _hasPreviousPage: Boolean? = null
      var _startCursor: String? = null
      var _endCursor: String? = null
      // Any selectName result other than 0 to 3 ends the loop. For example, true, false, null and
      // "abc" for the four names yield ExtLogger(true, false, null, "abc").
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage =
              com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasPreviousPage =
              com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startCursor =
              com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endCursor =
              com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If a boolean never appears, its local stays null and the !! throws, while a cursor that
      // never appears stays null.
      return ExtLogger(
        hasNextPage = _hasNextPage!!,
        hasPreviousPage = _hasPreviousPage!!,
        startCursor = _startCursor,
        endCursor = _endCursor
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: ExtLogger
    ) {
      writer.name("hasNextPage")
      com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("hasPreviousPage")
      com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("startCursor")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.ParseError())
      writer.name("endCursor")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.NoConnectionError())
    }
  }
}
