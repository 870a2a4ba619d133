/*
 * Describes, as Apollo compiled selections, the registerPushConsent field. Its nested register
 * input is built from the variables pushDeviceToken and appVersion, and its reply is a list of
 * infos, each carrying a success field. AuthFailureError() returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.CompactConsolidatedLoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.d.EngagementState

public object logEvent {
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.NoConnectionError.NetworkError()
    ).build()
  )

  /**
   * Neither the list nor its element type is wrapped in notNull() here, so this selection marks
   * neither infos nor its entries as required.
   */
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
   * osType is the literal ANDROID, not a variable, and appVersion feeds two keys. With appVersion
   * = "5.1", both appVersion and uiVersion inside pushDeviceInfo become "5.1".
   */
  private val registerPushConsentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "registerPushConsent",
      type = CompactConsolidatedLoggingEnvelope.AuthFailureError.ParseError().notNull()
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "register",
          value = mapOf<String, Any?>(
            "pushDeviceInfo" to mapOf<String, Any?>(
              "deviceToken" to CompiledVariable("pushDeviceToken"),
              "osType" to "ANDROID",
              "appVersion" to CompiledVariable("appVersion"),
              "uiVersion" to CompiledVariable("appVersion")
            )
          )
        )
      )
    )
    .selections(
      selections = infosSelections
    )
    .build()
  )

  public fun AuthFailureError(): List<CompiledSelection> = registerPushConsentSelections
}
