/*
 * Declares a two-field selection list: startDate, which is non-null, and nextStartDate, which may
 * be null, both of the same type. Unlike the other objects in this package, the list is a public
 * property rather than something returned by a function.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object send {
  val ParseError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "nextStartDate",
          type = com.netflix.nfgsdk.internal.graphql.data.d.send.NetworkError.ParseError()
      ).build(),
      CompiledField.Builder(
          name = "startDate",
          type = com.netflix.nfgsdk.internal.graphql.data.d.send.NetworkError.ParseError().notNull()
      ).build()
  )

}
