/*
 * Holds the Apollo ObjectType for NGPLocalizedString and declares it as implementing two interface
 * types, whose descriptors come from the addContext and UiLocale companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class logHandledException {
  companion object JSONException {
    fun ParseError(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("NGPLocalizedString", implements =
        listOf(addContext.AuthFailureError.NetworkError(), UiLocale.NoConnectionError.NoConnectionError()))
  }
}
