/*
 * Describes the compiled response shape of the ngpSSOLogin field, which is called with the
 * ssoToken variable. Its result is either NGPSSOLoginSuccess, carrying an account, or
 * NGPSSOLoginFailure, carrying a cause and a localized message. The selections are built from the
 * leaves up, and each list is declared before the list that nests it, since object properties
 * initialize in order. The Account fields come from a selection list in the fragment.b package
 * rather than being written out here.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.d.MobileConnection

internal object startSession {
  /**
   * __typename is requested beside the Account fragment so the concrete type of account can be
   * matched against the Account condition before the fragment's fields apply.
   */
  private val accountSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),  CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.b.AuthFailureError.ParseError()
      ).build()
  )

  private val accountFieldSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "account",
      type = com.netflix.nfgsdk.internal.graphql.data.d.NoConnectionError.JSONException.ParseError().notNull()
      ).selections(accountSelections).build()
  )

  /**
   * value takes its own locale argument, so the operation must define a locale variable as well as
   * ssoToken, even though locale is used only on the failure branch.
   */
  private val localeValueSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
      )
      .arguments(listOf(
        CompiledArgument(
        name = "locale",
        value = CompiledVariable("locale")
        )
      ))
      .build()
  )

  private val localizedStringSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "cause",
      type = DeepLinkInput.JSONException.ParseError().notNull()
      ).build(),
      CompiledField.Builder(
      name = "localizedString",
      type = com.netflix.nfgsdk.internal.graphql.data.d.addContext.AuthFailureError.NetworkError()
      ).selections(localeValueSelections).build()
  )

  /**
   * __typename picks the branch: a success response adds account, and a failure response adds
   * cause and localizedString. A typename matching neither yields only __typename.
   */
  private val ssoLoginSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginSuccess",
      possibleTypes = listOf("NGPSSOLoginSuccess")
      ).selections(accountFieldSelections).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginFailure",
      possibleTypes = listOf("NGPSSOLoginFailure")
      ).selections(localizedStringSelections).build()
  )

  /**
   * Java sees this list as a static getter named NetworkError. The field type has no notNull(), so
   * the login result itself may be null.
   */
  @JvmStatic
  @get:JvmName("NetworkError")
  val NetworkError: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ngpSSOLogin",
      type = MobileConnection.ParseError.NetworkError()
      )
      .arguments(listOf(
        CompiledArgument(
        name = "ssoToken",
        value = CompiledVariable("ssoToken")
        )
      ))
      .selections(ssoLoginSelections)
      .build()
  )
}
