/*
 * Holds one Apollo ObjectType descriptor named LoginSuccess, created once in the companion and
 * returned by AuthFailureError().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class shouldSample {
  companion object JSONException {
    fun AuthFailureError(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("LoginSuccess")
  }
}
