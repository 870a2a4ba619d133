/*
 * Groups two Apollo descriptors: the outer companion maps the GraphQL ID scalar to kotlin.String,
 * and the nested State class's companion describes the object NGPAndroidSdkConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType

public class Logger {
  companion object ParseError {
    fun NoConnectionError(): CustomScalarType = type

    private val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }

  public class State {
    public companion object ParseError {
      fun JSONException(): ObjectType = type
      private val type: ObjectType = ObjectType("NGPAndroidSdkConfig")
    }
  }
}
