package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection

object CreateSsoTokenSelections {
  private val createSsoTokenSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "createSSOToken",
          type = CompiledGraphQL._notNull(com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException())
      ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = createSsoTokenSelections
}
