/*
 * Holds the GraphQL union type NGPProgress_SaveSlotOutcome with its seven member object types. It
 * is built once in the companion and shared by both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class toJSONObject {
    companion object ParseError {
        /**
         * Member types are fetched from each class's companion accessor when this companion
         * initializes.
         */
        private val type: UnionType = UnionType(
            "NGPProgress_SaveSlotOutcome",
            Data.NetworkError.NoConnectionError(),
            LoggingSchema.NoConnectionError.NoConnectionError(),
            JsonSerializer.NoConnectionError.AuthFailureError(),
            Exclusive.ParseError.AuthFailureError(),
            MaturityLevel.NoConnectionError.AuthFailureError(),
            ErrorDetails.ParseError.JSONException(),
            ProfileSettings.ParseError.JSONException()
        )

        /**
         * Exposed as a static method to Java callers.
         */
        @JvmStatic
        fun NoConnectionError(): UnionType = type

        /**
         * Alias that returns the same instance as NoConnectionError().
         */
        fun ParseError(): UnionType = NoConnectionError()
    }
}
