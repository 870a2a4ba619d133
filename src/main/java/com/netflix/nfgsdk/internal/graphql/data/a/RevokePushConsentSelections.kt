/*
 * Describes, as Apollo compiled selections, the revokePushConsent field. Its flat revoke input is
 * made of the pushDeviceToken variable and a fixed osType, and its reply lists infos, each with a
 * success field. JSONException() returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.d.getNumberOfEvents

public object removeIfExclusiveContext {
  /**
   * This has the same shape as logEvent's successSelections but is a separate copy, so changing
   * one reply shape leaves the other untouched.
   */
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.NoConnectionError.NetworkError()
    ).build()
  )

  private val infosSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "infos",
      type = EngagementState.ParseError.AuthFailureError().list()
    )
    .selections(
      selections = successSelections
    )
    .build()
  )

  /**
   * Unlike registerPushConsent, the device token sits directly in the revoke object under the key
   * token, with no nested pushDeviceInfo and no app version. Only pushDeviceToken must be
   * supplied.
   */
  private val revokePushConsentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revokePushConsent",
      type = getNumberOfEvents.AuthFailureError.ParseError().notNull()
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "revoke",
          value = mapOf<String, Any?>(
            "token" to CompiledVariable("pushDeviceToken"),
            "osType" to "ANDROID"
          )
        )
      )
    )
    .selections(
      selections = infosSelections
    )
    .build()
  )

  public fun JSONException(): List<CompiledSelection> = revokePushConsentSelections
}
