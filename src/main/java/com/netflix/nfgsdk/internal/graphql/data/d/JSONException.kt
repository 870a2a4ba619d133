/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object AcquisitionRecaptchaConfiguration,
 * which the companion accessor returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class JSONException {
  companion object NetworkError {
    fun ParseError(): ObjectType = type

    private val type: ObjectType = ObjectType("AcquisitionRecaptchaConfiguration")
  }
}
