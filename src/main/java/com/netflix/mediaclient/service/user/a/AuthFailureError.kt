/*
 * Requests an SSO token with a GraphQL query on an IO coroutine and reports the result to a
 * ParseError callback. AuthFailureError() builds the query from reinitForVppa, sends it through
 * the repository, and passes the token string from the checked response data to notifyToken. Any
 * exception thrown along that path goes to reportFailure instead. reportFailure logs a
 * SignedInFailedWithErrors event of type sso and gives the callback a Status.
 */
package com.netflix.mediaclient.service.user.a

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.netflix.nfgsdk.internal.graphql.a.ParseError as GraphQLRepository

class AuthFailureError(private val graphQLRepository: GraphQLRepository,
                       private val responseCallback: ParseError) {

    private companion object

    /**
     * Returns at once, because the request runs in a new IO-dispatched scope that is not stored,
     * so the caller cannot cancel it and the callback runs on a background thread.
     */
    fun AuthFailureError() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val queryToCodegen = reinitForVppa()
                Log.JSONException("nf_sso_CreateSSOTokenRequest", "Query ${queryToCodegen.document()}")

                val response = graphQLRepository.JSONException(queryToCodegen)
                // dataAssertNoErrors throws when the response has GraphQL errors or no data, so
                // those responses also reach the catch block and never reach notifyToken.
                notifyToken(response.dataAssertNoErrors.JSONException())
            } catch (e: Exception) {
                val localizedMessage = e.localizedMessage

                Log.JSONException("nf_sso_CreateSSOTokenRequest", localizedMessage ?: "", e)
                // Only ApolloNetworkException gets NETWORK_ERROR; any other exception passes null,
                // which reportFailure replaces with CREATE_SSO_TOKEN_FAILURE.
                reportFailure(if (e is ApolloNetworkException) NetflixStatus(StatusCode.NETWORK_ERROR) else null)
            }
        }
    }

    /**
     * The event records the status code value as text and the code name, leaves the other three
     * fields null, and then the callback gets the same status.
     */
    private fun reportFailure(status: Status?) {
        val status = status ?: CommonStatus.CREATE_SSO_TOKEN_FAILURE

        Logger.INSTANCE.logEvent(SignedInFailedWithErrors(
                ErrorDetails(
                        status.ParseError().AuthFailureError().toString(),
                        status.ParseError().name,
                        null,
                        null,
                        null
                ),
                AuthType.sso
        ))
        this.responseCallback.NoConnectionError(status)
    }

    private fun notifyToken(token: String) = this.responseCallback.NoConnectionError(token)

    /**
     * The Status overload receives failures and the String overload receives the token on success.
     */
    interface ParseError {
        fun NoConnectionError(status: Status)
        fun NoConnectionError(token: String)
    }
}
