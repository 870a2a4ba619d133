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
     * Runs a GraphQL query.
     */
    suspend fun <D : Query.Data> query(
        query: Query<D>,
        operationDetailsString: String = "",
    ): ApolloResponse<D>

    /**
     * Runs a GraphQL mutation.
     */
    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        errorType: NoConnectionError = NoConnectionError.NORMAL,
        operationDetailsString: String = "",
        needCustomClient: Boolean = false,
    ): ApolloResponse<D>
}
