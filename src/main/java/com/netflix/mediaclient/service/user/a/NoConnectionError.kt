/*
 * Consumes an SSO token through a GraphQL mutation and reports either a success result or a mapped
 * failure status to a listener supplied by the caller. ParseError() launches a coroutine on the IO
 * dispatcher and builds the mutation from ssoToken, a fixed GameTextLocale value and the optional
 * extraToken. It passes the returned data to handleConsumeResult, which branches on the type name
 * of the result. One name produces a success object, another is turned into a status by toStatus,
 * and any other name fails. Every failure path goes through reportFailure, which records a
 * SignedInFailedWithErrors event with AuthType.sso before it notifies the listener.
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
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.d.CLContext
import com.netflix.nfgsdk.internal.graphql.data.d.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.d.Esn
import com.netflix.nfgsdk.internal.graphql.data.d.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoConnectionError(
    private val ssoToken: String,
    private val extraToken: String?,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.ParseError,
    private val responseCallback: NetworkError
) {

    /**
     * NoConnectionError receives the success result and JSONException receives the failure status.
     * Both are called from inside the IO coroutine.
     */
    interface NetworkError {
        fun NoConnectionError(response: com.netflix.mediaclient.service.webclient.model.leafs.NetworkError)
        fun JSONException(status: Status)
    }

    fun ParseError() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = logPriorityEvent(
                    ssoToken,
                    GameTextLocale.AVATAR_SIZE_320,
                    extraToken
                )
                Log.NetworkError("nf_sso_ConsumeSSO", "mutation ${query.document()}")

                // The two optional arguments after the mutation keep their defaults; only the flag is set.
                val data = graphQLRepository.JSONException(query, isMutationRequiringOmaBearerToken = true).dataAssertNoErrors
                handleConsumeResult(data)
            } catch (e: Exception) {
                Log.JSONException("nf_sso_ConsumeSSO", e.localizedMessage ?: "", e)
                // A network exception gets NETWORK_ERROR. Any other exception, including one
                // thrown by the callback, gets CONSUME_SSO_TOKEN_FAILURE.
                val status = if (e is ApolloNetworkException) NetflixStatus(StatusCode.NETWORK_ERROR) else com.netflix.mediaclient.android.app.CommonStatus.CONSUME_SSO_TOKEN_FAILURE
                reportFailure(status)
            }
        }
    }

    private fun handleConsumeResult(data: logPriorityEvent.ParseError) {
        val consumeNgpSsoToken = data.JSONException()
        // The returned type string is compared with two names. A null result or any other string
        // reaches else and fails with CONSUME_SSO_TOKEN_FAILURE.
        when (consumeNgpSsoToken?.NoConnectionError()) {
            // The !! cannot throw, because an enum name is never null, so this branch matches only
            // when consumeNgpSsoToken is non-null. If ParseError() returns null, the let block is
            // skipped and neither listener method is called.
            Esn.JSONException.JSONException().name -> {
                consumeNgpSsoToken!!.ParseError()?.let {
                    responseCallback.NoConnectionError(com.netflix.mediaclient.service.webclient.model.leafs.game.ParseError.ParseError(it.NoConnectionError().ParseError()))
                }
            }
            CLContext.JSONException.AuthFailureError().name -> {
                // The same reasoning holds for this !!. The error object supplies the cause and
                // the optional details that toStatus maps. A null NetworkError() skips reporting
                // entirely.
                consumeNgpSsoToken!!.NetworkError()?.let {
                    val status = toStatus(it.AuthFailureError(), it.ParseError())
                    Log.NoConnectionError("nf_sso_ConsumeSSO", "got error. cause=${it.AuthFailureError().NetworkError()} status=$status")
                    reportFailure(status)
                }
            }
            else -> {
                Log.NoConnectionError("nf_sso_ConsumeSSO", "Unknown return type ${consumeNgpSsoToken?.NoConnectionError()}")
                reportFailure(com.netflix.mediaclient.android.app.CommonStatus.CONSUME_SSO_TOKEN_FAILURE)
            }
        }
    }

    private fun reportFailure(status: Status) {
        Log.NoConnectionError("nf_sso_ConsumeSSO", "NgpSSOLoginRequest: onFailure $status")
        // Only the first two error-detail fields are filled, both taken from status.ParseError(),
        // and the event is tagged AuthType.sso, unlike the password login flow.
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(status.ParseError().AuthFailureError().toString(), status.ParseError().name ,null, null,null),
                AuthType.sso
            )
        )
        responseCallback.JSONException(status)
    }

    companion object {
        /**
         * Maps the returned cause to a status code and copies any localized message onto it.
         * Example: TOKEN_INVALID with details whose ParseError() yields a message gives a
         * CONSUME_SSO_TOKEN_INVALID status that carries that message, with AuthFailureError(true)
         * set. A cause not listed here with null details gives a bare USER_SIGNIN_FAILURE_DEFAULT
         * status.
         */
        fun toStatus(cause: DeepLinkInput, errorDetails: logPriorityEvent.NoConnectionError?): NetflixStatus {
            val status = when (cause) {
                DeepLinkInput.INELIGIBLE -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
                DeepLinkInput.TOKEN_INVALID -> NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)
                DeepLinkInput.APP_UPDATE_REQUIRED -> NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                else -> NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
            }

            // Both setters run only when errorDetails and its ParseError() are non-null. Otherwise
            // the status keeps just its code.
            errorDetails?.ParseError()?.let { localizedMessage ->
                status.NetworkError(localizedMessage)
                status.AuthFailureError(true)
            }

            return status
        }
    }
}
