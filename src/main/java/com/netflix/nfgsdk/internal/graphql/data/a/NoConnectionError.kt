/*
 * Describes a single leaf field with no sub-selections, so the response carries only the created
 * token value. notNull() makes that value required, and its type is the same one every __typename
 * field here uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

// Selections for creating an auto-login token for the given scope.
public object NoConnectionError {
  /**
   * The schema argument is named scope but reads the variable tokenScope, so the operation must
   * declare that exact variable name.
   */
  public val NetworkError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "createAutoLoginToken",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()).notNull()
      ).arguments(
          listOf(
              CompiledArgument(
                  name = "scope",
                  value = CompiledVariable("tokenScope")
              )
          )
      ).build()
  )
}
