/*
 * Keeps one shared ObjectType for UPIHandleAvailable, with no interfaces, returned by
 * AuthFailureError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getTimeInMs {
  companion object JSONException {
    fun AuthFailureError(): ObjectType = type

    private val type: ObjectType = ObjectType("UPIHandleAvailable")
  }
}
