/*
 * Supplies the Apollo ObjectType for NGPProgress_DeleteSlotSuccess through the companion's
 * AuthFailureError() accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class addStringToJson {
  companion object NetworkError {
    fun AuthFailureError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPProgress_DeleteSlotSuccess")
  }
}
