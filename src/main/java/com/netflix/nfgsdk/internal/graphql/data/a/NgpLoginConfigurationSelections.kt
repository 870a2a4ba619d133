/*
 * Declares, as Apollo compiled selections, a request with two root fields and no arguments: the
 * login configuration and the list of countries. The login configuration nests five fields: a flow
 * key, recaptcha settings (a site key and a timeout in milliseconds), length and pattern rules for
 * the user login id and for the password, and a customer-support phone number. Each country
 * carries a phone prefix, a required code and a name object holding a value. No CompiledVariable
 * appears anywhere, so the selection needs no variables. ParseError() returns the root list, which
 * is built last from the lists above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object reinitForVppa {
  /**
   * Both subfields are wrapped in notNull(), so whenever recaptchaConfiguration itself is present,
   * siteKey and timeoutMs are declared required.
   */
  private val siteKeyAndTimeoutSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "siteKey",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    ).build(),
    CompiledField.Builder(
      name = "timeoutMs",
      type = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError().notNull()
    ).build()
  )

  /**
   * These are the same three fields as in passwordSelections, but in a separate list, so changing
   * one leaves the other selection untouched. None of them is wrapped in notNull(), so any rule
   * may be absent.
   */
  private val userLoginIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minLength",
      type = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError()
    ).build(),
    CompiledField.Builder(
      name = "maxLength",
      type = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError()
    ).build(),
    CompiledField.Builder(
      name = "validationPattern",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
    ).build()
  )

  private val passwordSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minLength",
      type = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError()
    ).build(),
    CompiledField.Builder(
      name = "maxLength",
      type = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError()
    ).build(),
    CompiledField.Builder(
      name = "validationPattern",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
    ).build()
  )

  private val phoneNumberSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "phoneNumber",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
    ).build()
  )

  /**
   * flowKey is the only field here wrapped in notNull(). The other four are objects whose
   * subfields come from the lists declared above, so those lists must stay above this one to be
   * initialised before they are read.
   */
  private val loginFieldsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "flowKey",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    ).build(),
    CompiledField.Builder(
      name = "recaptchaConfiguration",
      type = com.netflix.nfgsdk.internal.graphql.data.d.JSONException.NetworkError.ParseError()
    )
    .selections(
      selections = siteKeyAndTimeoutSelections
    )
    .build(),
    CompiledField.Builder(
      name = "userLoginId",
      type = com.netflix.nfgsdk.internal.graphql.data.d.AuthFailureError.ParseError.ParseError()
    )
    .selections(
      selections = userLoginIdSelections
    )
    .build(),
    CompiledField.Builder(
      name = "password",
      type = com.netflix.nfgsdk.internal.graphql.data.d.AuthFailureError.ParseError.ParseError()
    )
    .selections(
      selections = passwordSelections
    )
    .build(),
    CompiledField.Builder(
      name = "customerSupport",
      type = com.netflix.nfgsdk.internal.graphql.data.d.valueOf.JSONException.JSONException()
    )
    .selections(
      selections = phoneNumberSelections
    )
    .build()
  )

  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
    ).build()
  )

  /**
   * code is the only field of a country wrapped in notNull(). Because name is an object, its text
   * is read through the nested value field rather than directly.
   */
  private val countrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "phoneCodePrefix",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = com.netflix.nfgsdk.internal.graphql.data.d.addContext.AuthFailureError.NetworkError()
    )
    .selections(
      selections = valueSelections
    )
    .build()
  )

  /**
   * The countries type applies notNull() before list(), which declares a list of non-null elements
   * while not marking the list itself non-null. Swapping the two calls would flip that meaning.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLoginConfiguration",
      type = com.netflix.nfgsdk.internal.graphql.data.d.ParseError.ParseError_3.JSONException()
    )
    .selections(
      selections = loginFieldsSelections
    )
    .build(),
    CompiledField.Builder(
      name = "countries",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Request.ResourceLocationType.JSONException.AuthFailureError().notNull().list()
    )
    .selections(
      selections = countrySelections
    )
    .build()
  )

  public fun ParseError(): List<CompiledSelection> = rootSelections
}
