/*
 * Builds the compiled selection tree for the ngpSdkConfig query field, which NoConnectionError()
 * returns for the Apollo runtime. The root field takes a params variable and yields
 * androidSdkConfig, a set of feature flags plus a list of revoked app packages, alongside
 * isRemoteDebugLoggerEnabled. All selections are plain fields with no fragments, so no __typename
 * is requested.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.DeviceLocale
import com.netflix.nfgsdk.internal.graphql.data.d.Logger

public object handleExclusiveSession {

    /**
     * None of these fields has notNull(), so a null flag is accepted, and ssoRevokedAppPackages
     * may be null as a whole or hold null elements.
     */
    private val sdkConfigFlagFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "isDeviceIdTokenDisabled",
      type = com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.NoConnectionError.NetworkError()
    )
            .build(),
        CompiledField.Builder(
      name = "isSharedLogoutDisabled",
      type = com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.NoConnectionError.NetworkError()
    )
            .build(),
        CompiledField.Builder(
      name = "isSsoDisabled",
      type = com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.NoConnectionError.NetworkError()
    )
            .build(),
        CompiledField.Builder(
      name = "ssoRevokedAppPackages",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().list()
    )
            .build()
  )

    /**
     * androidSdkConfig is nullable, while isRemoteDebugLoggerEnabled sits beside it directly on
     * the config object.
     */
    private val androidSdkConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "androidSdkConfig",
      type = Logger.State.ParseError.JSONException()
    )
            .selections(sdkConfigFlagFields)
            .build(),
        CompiledField.Builder(
      name = "isRemoteDebugLoggerEnabled",
      type = com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.NoConnectionError.NetworkError()
    )
            .build()
  )

    /**
     * ngpSdkConfig is marked non-null, and its params argument is passed through unchanged from
     * the operation's params variable.
     */
    private val ngpSdkConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "ngpSdkConfig",
      type = DeviceLocale.NetworkError.JSONException().notNull()
    )
            .arguments(listOf(
          CompiledArgument(
          name = "params",
          value = CompiledVariable("params")
        )
        ))
            .selections(androidSdkConfigFields)
            .build()
  )

    @JvmStatic
    public fun NoConnectionError(): List<CompiledSelection> = ngpSdkConfigFields
}
