package com.netflix.nfgsdk.internal.graphql.a

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.a.e.c.a.NoConnectionError

/**
 * Runs GraphQL operations.
 */
interface ParseError {
    /**
     * Runs a GraphQL query, for the profile when one is given.
     */
    suspend fun <D : Query.Data> JSONException(
        query: Query<D>,
        profileId: String? = null,
    ): ApolloResponse<D>

    suspend fun <D : Query.Data> AuthFailureError(query: Query<D>): ApolloResponse<D> = JSONException(query)

    /**
     * Runs a GraphQL mutation, for the profile when one is given; the flag asks the server for the user's tokens.
     */
    suspend fun <D : Mutation.Data> JSONException(
        mutation: Mutation<D>,
        recommendedPriority: NoConnectionError? = NoConnectionError.NORMAL,
        profileId: String? = null,
        isMutationRequiringOmaBearerToken: Boolean = false,
    ): ApolloResponse<D>

    suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>): ApolloResponse<D> = JSONException(mutation)
}
