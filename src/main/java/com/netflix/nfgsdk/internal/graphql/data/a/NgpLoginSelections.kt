/*
 * Describes, as Apollo compiled selections, the ngpLogin field, which takes the variables
 * credentials and recaptchaResult and answers with one of two result types. On LoginSuccess the
 * selection reads a required account whose fields come from a shared Account fragment list; on
 * LoginFailure it reads a required cause. NetworkError() returns the root list, which is built
 * last from the nested lists above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object removeExclusiveContext {
  /**
   * The Account fragment applies only when the returned __typename is Account. Its fields come
   * from fragment.b.AuthFailureError.ParseError(), so edits there change this selection.
   */
  private val accountFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    )
    .selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.fragment.b.AuthFailureError.ParseError()
    )
    .build()
  )

  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = com.netflix.nfgsdk.internal.graphql.data.d.NoConnectionError.JSONException.ParseError().notNull()
    )
    .selections(
      selections = accountFragmentSelections
    )
    .build()
  )

  private val causeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cause",
      type = com.netflix.nfgsdk.internal.graphql.data.d.removeExclusiveContext.JSONException.JSONException().notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    ).build()
  )

  /**
   * Only one of the two fragments matches any reply, chosen by __typename: a LoginSuccess reply
   * fills account, and a LoginFailure reply fills cause.
   */
  private val loginResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LoginSuccess",
      possibleTypes = listOf("LoginSuccess")
    )
    .selections(
      selections = accountSelections
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "LoginFailure",
      possibleTypes = listOf("LoginFailure")
    )
    .selections(
      selections = causeSelections
    )
    .build()
  )

  /**
   * Each argument is bound to the whole variable of the same name rather than to an object
   * assembled from parts. Callers must therefore pass credentials and recaptchaResult already
   * shaped as the arguments expect.
   */
  private val ngpLoginSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLogin",
      type = com.netflix.nfgsdk.internal.graphql.data.d.init.AuthFailureError.NetworkError()
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "credentials",
          value = CompiledVariable("credentials")
        ),
        CompiledArgument(
          name = "recaptchaResult",
          value = CompiledVariable("recaptchaResult")
        )
      )
    )
    .selections(
      selections = loginResultSelections
    )
    .build()
  )

  public fun NetworkError(): List<CompiledSelection> = ngpLoginSelections
}
