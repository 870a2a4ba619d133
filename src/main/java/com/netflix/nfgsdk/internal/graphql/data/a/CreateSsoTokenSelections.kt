/*
 * Holds the compiled selection for createSSOToken, a single non-null scalar field with no
 * arguments and no subselections; ParseError returns it unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object Logger {
  private val createSsoTokenSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "createSSOToken",
          type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build()
  )

  @JvmStatic
  fun ParseError(): List<CompiledSelection> = createSsoTokenSelections
}
