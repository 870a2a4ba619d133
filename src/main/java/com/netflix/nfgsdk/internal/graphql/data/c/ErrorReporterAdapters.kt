/*
 * Converts between JSON and three nested result types for a config query. Data reads the top-level
 * object and hands its "ngpSdkConfig" field to NgpSdkConfig, which in turn hands
 * "androidSdkConfig" to AndroidSdkConfig. Each fromJson keeps one local per listed field and fills
 * it as selectName matches names. It builds the result once selectName returns an index outside
 * the list. Each toJson writes the same names in list order, and nested objects go through obj(),
 * which opens and closes the object around the inner adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class ErrorReporterAdapters {
  /**
   * Reads four nullable fields; any of them absent from the JSON stays null, and if a name
   * repeats, the last value read wins.
   */
  object AndroidSdkConfig : Adapter<com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.NoConnectionError> {
    /**
     * The index of each name here must match the when branches below, e.g. "isSsoDisabled" at
     * index 2 fills isSsoDisabled.
     */
    private val fieldNames = listOf(
        "isDeviceIdTokenDisabled",
        "isSharedLogoutDisabled",
        "isSsoDisabled",
        "ssoRevokedAppPackages"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.NoConnectionError {
      var isDeviceIdTokenDisabled: Boolean? = null
      var isSharedLogoutDisabled: Boolean? = null
      var isSsoDisabled: Boolean? = null
      var ssoRevokedAppPackages: List<String?>? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 ->{ isDeviceIdTokenDisabled = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters) }
          1 ->{ isSharedLogoutDisabled = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters) }
          2 ->{ isSsoDisabled = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters) }
          // Both the list and each element may be null, so both a JSON null and an array such as
          // ["a", null] are accepted.
          3 ->{ ssoRevokedAppPackages =
              com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().fromJson(reader,
                  customScalarAdapters) }
          else -> break} }
      return com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.NoConnectionError(
          isDeviceIdTokenDisabled,
          isSharedLogoutDisabled,
          isSsoDisabled,
          ssoRevokedAppPackages
      ) }

    /**
     * Writes only name/value pairs; the opening and closing of the object come from obj() at the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.NoConnectionError) {
      writer.name("isDeviceIdTokenDisabled")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.JSONException())
      writer.name("isSharedLogoutDisabled")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.NoConnectionError())
      writer.name("isSsoDisabled")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.AuthFailureError())
      writer.name("ssoRevokedAppPackages")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.ParseError()) }
  }

  /**
   * Top-level adapter; unlike the nested ones, its single field is non-null in the result.
   */
  object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.JSONException> {
    private val fieldNames = listOf(
        "ngpSdkConfig"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.JSONException {
      var ngpSdkConfig: com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.AuthFailureError? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // obj() without nullable() expects a JSON object at this position, not a JSON null.
          0 ->{ ngpSdkConfig = NgpSdkConfig.obj().fromJson(reader, customScalarAdapters) }
          else -> break} }
      // The config field is required; a missing value fails with a NullPointerException
      return com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.JSONException(
          ngpSdkConfig!!
      ) }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.JSONException) {
      writer.name("ngpSdkConfig")
      NgpSdkConfig.obj().toJson(writer, customScalarAdapters,
          value.JSONException()) }
  }

  object NgpSdkConfig : Adapter<com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.AuthFailureError> {
    private val fieldNames = listOf(
        "androidSdkConfig",
        "isRemoteDebugLoggerEnabled"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.AuthFailureError {
      var androidSdkConfig: com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.NoConnectionError? = null
      var isRemoteDebugLoggerEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // The nullable wrapper lets a JSON null leave androidSdkConfig null, while an object is
          // parsed field by field by AndroidSdkConfig.
          0 ->{ androidSdkConfig = AndroidSdkConfig.obj().nullable().fromJson(reader, customScalarAdapters) }
          1 ->{ isRemoteDebugLoggerEnabled = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters) }
          else -> break} }
      return com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.AuthFailureError(
          androidSdkConfig,
          isRemoteDebugLoggerEnabled
      ) }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession.AuthFailureError) {
      writer.name("androidSdkConfig")
      // A null value is written as JSON null under the name rather than leaving the name out.
      AndroidSdkConfig.obj().nullable().toJson(writer, customScalarAdapters,
          value.JSONException())
      writer.name("isRemoteDebugLoggerEnabled")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.NoConnectionError()) }
  }
}
