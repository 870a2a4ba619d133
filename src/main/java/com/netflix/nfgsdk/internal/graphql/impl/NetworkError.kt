/*
 * Runs GraphQL queries and mutations through the Apollo client held by the injected
 * netflixApolloClient, implementing ParseError. Each call is forced to POST. It may carry a
 * profile header, and it always carries a priority header. Queries always use NORMAL priority,
 * while mutations use the caller's priority or fall back to NORMAL. Mutations can also add a
 * user-tokens header. The finished call is run through executeCall, which just invokes the lambda
 * it is given, so any response or exception from execute() goes straight back to the caller.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.netflix.nfgsdk.internal.graphql.a.ParseError
import com.netflix.nfgsdk.internal.graphql.impl.b.NoConnectionError
import io.reactivex.Observable
import com.netflix.mediaclient.a.e.c.a.NoConnectionError as RequestPriority

class NetworkError(
    private val netflixApolloClient: NoConnectionError,
    destroyObservable: Observable<Unit>
) : ParseError {
    /**
     * Builds a query call and awaits its response.
     */
    override suspend fun <Q : Query.Data> JSONException(
        query: Query<Q>,
        profileId: String?
    ): ApolloResponse<Q> {
        val apolloCall = netflixApolloClient.apolloClient
            .query(query)
            .run {
                // The safe call turns a null profileId into null, and comparing with true maps
                // that to false. So null and "" both skip the header, while "abc" adds it.
                if (profileId?.isNotEmpty() == true) {
                    addHttpHeader(
                        name = "X-Netflix-Internal-Profile-Guid",
                        value = profileId
                    )
                } else {
                    // Leaves the call as it is, so the chain goes on without a profile header.
                    this
                }
            }
            .addHttpHeader(
                name = "X-Netflix-Internal-Volley-Priority",
                value = RequestPriority.NORMAL.toString()
            )
            .httpMethod(
                httpMethod = HttpMethod.Post
            )

        // id keeps its default of null here. The lambda runs the call built above.
        return apolloCall.executeCall {
            apolloCall.execute()
        }
    }

    /**
     * Builds a mutation call and awaits its response. Headers are added in this order: profile,
     * user tokens, then priority.
     */
    override suspend fun <M : Mutation.Data> JSONException(
        mutation: Mutation<M>,
        recommendedPriority: RequestPriority?,
        profileId: String?,
        isMutationRequiringOmaBearerToken: Boolean
    ): ApolloResponse<M> {
        val apolloCall = netflixApolloClient.apolloClient
            .mutation(mutation)
            .run {
                if (profileId?.isNotEmpty() == true) {
                    addHttpHeader(
                        name = "X-Netflix-Internal-Profile-Guid",
                        value = profileId
                    )
                } else {
                    this
                }
            }
            .run {
                // When the flag is set, the user-tokens header is sent with the literal value
                // "true". Otherwise the call passes through unchanged.
                if (isMutationRequiringOmaBearerToken) {
                    addHttpHeader(
                        name = "X-Netflix-Internal-Request-User-Tokens",
                        value = "true"
                    )
                } else {
                    // Leaves the call as it is when no user-token header is wanted.
                    this
                }
            }
            .addHttpHeader(
                name = "X-Netflix-Internal-Volley-Priority",
                value = (recommendedPriority ?: RequestPriority.NORMAL).toString()
            )
            .httpMethod(
                httpMethod = HttpMethod.Post
            )

        // Runs the finished mutation call through the same wrapper as queries.
        return apolloCall.executeCall {
            apolloCall.execute()
        }
    }

    /**
     * Returns whatever executeCall produces and does not catch or transform failures.
     */
    private suspend fun <O : Operation.Data> ApolloCall<O>.executeCall(
        id: String? = null,
        executeCall: suspend () -> ApolloResponse<O>
    ): ApolloResponse<O> {
        return executeCall()
    }
}
