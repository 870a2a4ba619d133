/*
 * Holds one Apollo ObjectType descriptor named LoginFailure and exposes it through JSONException()
 * on the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class start {
  companion object NetworkError {
    fun JSONException(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("LoginFailure")
  }
}
