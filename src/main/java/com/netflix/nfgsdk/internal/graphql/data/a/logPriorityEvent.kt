/*
 * Builds the field selections for the renewSSOToken mutation, which sends the ssoToken variable.
 * It gets back either a renewed token or a reason for not renewing, told apart by __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.ComplexOperation
import com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.d.toJsonArray

// Selections for renewSSOToken.
object logPriorityEvent {
  /**
   * ssoToken is typed non-null here, while reason below has no notNull and may be absent.
   */
  private val renewedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "ssoToken", type = canSendEvent.NetworkError.JSONException().notNull()).build()
  )

  private val notRenewedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "reason", type = ComplexOperation.NetworkError.JSONException()).build()
  )

  /**
   * Declared after the two inner lists it uses, since object properties initialize in order.
   */
  private val renewSSOTokenSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.JSONException().notNull()).build(),
      CompiledFragment.Builder(typeCondition = "SSOTokenRenewed", possibleTypes = listOf("SSOTokenRenewed"))
          .selections(renewedSelections).build(),
      CompiledFragment.Builder(typeCondition = "SSOTokenNotRenewed", possibleTypes = listOf("SSOTokenNotRenewed"))
          .selections(notRenewedSelections).build()
  )

  /**
   * The argument and the variable share the name ssoToken; the value comes from the operation's
   * variables.
   */
  private val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "renewSSOToken", type = toJsonArray.ParseError.ParseError())
          .arguments(listOf(CompiledArgument(name = "ssoToken", value = CompiledVariable("ssoToken"))))
          .selections(renewSSOTokenSelections).build()
  )

  fun JSONException(): List<CompiledSelection> = root
}
