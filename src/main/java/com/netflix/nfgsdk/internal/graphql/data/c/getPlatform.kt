/*
 * Writes the ssoToken variable of a RenewSSOTokenMutation value as a JSON string into a JSON
 * object that the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RenewSSOTokenMutation

// Writes the variables of the NgpRenewSSOToken mutation.
object getPlatform {
  fun NetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSSOTokenMutation) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
  }
}
