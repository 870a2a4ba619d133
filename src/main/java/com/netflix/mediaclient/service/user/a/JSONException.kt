/*
 * Runs a password sign-in through a GraphQL request and turns the server's answer into account
 * data or a failure Status for an AuthFailureError callback. The constructor builds the request
 * object once from LoginParams. AuthFailureError() sends that request on an IO coroutine, logs any
 * GraphQL errors through reportResponseErrors, and then passes the response's login result to
 * handleLoginResult. handleLoginResult branches on the result's typename: a success typename with
 * valid account data calls back with OK, a failure typename maps its reason through toStatus, and
 * other cases count as a bad response. Failures go through NoConnectionError, which logs a
 * password-type SignedInFailedWithErrors event and calls back with null account data.
 */
package com.netflix.mediaclient.service.user.a

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.d.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.d.removeContext
import com.netflix.nfgsdk.internal.graphql.data.d.removeExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.d.shouldSample
import com.netflix.nfgsdk.internal.graphql.data.d.start
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.netflix.mediaclient.service.webclient.model.leafs.game.ParseError as AccountDataParser
import com.netflix.nfgsdk.internal.graphql.a.ParseError as GraphQLRepository

/**
 * loginParams is read only in init and is not kept as a field.
 */
class JSONException(private val graphQLRepository: GraphQLRepository, loginParams: LoginParams, private val responseCallback: AuthFailureError) {
    /**
     * Built once in init and sent unchanged by every AuthFailureError() call.
     */
    private val extLogger: ExtLogger

    /**
     * On success it receives parsed account data with OK, and on failure it receives null with the
     * failure status.
     */
    interface AuthFailureError {
        fun NoConnectionError(accountData: NetworkError?, status: Status)
    }

    init {
        // The first two values go in as they are, while nullable values are wrapped with
        // Optional.presentIfNotNull, so a null becomes Absent and is left out of the request
        // instead of being sent as null.
        val removeContext = removeContext(
                loginParams.JSONException(),
                loginParams.ParseError(),
                Optional.presentIfNotNull(loginParams.AuthFailureError())
        )

        val networkError = com.netflix.nfgsdk.internal.graphql.data.d.NetworkError(
                Optional.presentIfNotNull(loginParams.NetworkError()),
                Optional.presentIfNotNull(loginParams.values()),
                Optional.presentIfNotNull(loginParams.NoConnectionError())
        )

        // If there are no avatar dimensions, or they yield null, SIZE_320 is used, and the chosen
        // value's rawValue goes into the request.
        val avatarDimensions = loginParams.valueOf()
        val avatarSize = avatarDimensions?.JSONException()
                ?: com.netflix.mediaclient.service.user.AuthFailureError.SIZE_320.JSONException()

        extLogger = ExtLogger(
                removeContext, networkError,
                GameTextLocale.NetworkError(avatarSize.rawValue)
        )
    }

    /**
     * This only logs and never calls back, so handleLoginResult still decides the outcome for a
     * response that has errors; the logged details include the response's error list as text.
     */
    private fun reportResponseErrors(response: ApolloResponse<*>) {
        if (response.hasErrors()) {
            // When data is absent the safe cast gives null, so name is null, no named branch
            // matches, and the status is USER_SIGNIN_AUI_DGS_BAD_RESPONSE.
            val loginResult = (response.data as ExtLogger.JSONException?)?.ParseError()
            val name = loginResult?.AuthFailureError()

            // The status comes from the result's typename. The success typename still logs
            // OK, a failure typename maps its reason through toStatus, and anything else
            // logs USER_SIGNIN_AUI_DGS_BAD_RESPONSE.
            val specialCaseError: Status = when (name) {
                shouldSample.JSONException.AuthFailureError().name -> CommonStatus.OK
                start.NetworkError.JSONException().name -> loginResult?.ParseError()?.let {
                    toStatus(it.NoConnectionError())
                } ?: CommonStatus.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
                else -> CommonStatus.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
            }

            Logger.INSTANCE.logEvent(ErrorOccurred(
                ErrorType.identity,
                ErrorDetails(
                    specialCaseError.ParseError().AuthFailureError().toString(),
                    specialCaseError.ParseError().name,
                    null,
                    response.errors.toString(),
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            ))
        }
    }

    private fun handleLoginResult(loginResult: ExtLogger.NetworkError?) {
        // A response without login data counts as a generic failure (USER_SIGNIN_AUI_DGS_BAD_RESPONSE).
        if (loginResult == null) {
            Log.NoConnectionError("nf_loginRequest", "Login failed: no data from server")
            NoConnectionError(CommonStatus.USER_SIGNIN_AUI_DGS_BAD_RESPONSE)
            return
        }

        when (loginResult.AuthFailureError()) {
            // Account data is parsed only after the raw value passes the NetworkError check, and a
            // value that fails the check ends as RESPONSE_PARSE_ERROR_SIGNIN.
            shouldSample.JSONException.AuthFailureError().name -> {
                loginResult.NetworkError()?.let { userLoginResult ->
                    if (AccountDataParser.NetworkError(userLoginResult.JSONException().AuthFailureError())) {
                        val accountData = AccountDataParser.ParseError(
                            userLoginResult.JSONException().AuthFailureError()
                        )

                        Log.NetworkError("nf_loginRequest", "onLoginSuccess: accountData: $accountData")
                        this.responseCallback.NoConnectionError(accountData, CommonStatus.OK)
                    } else {
                        Log.NoConnectionError("nf_loginRequest", "Login failed: missing critical fields $loginResult")
                        NoConnectionError(CommonStatus.RESPONSE_PARSE_ERROR_SIGNIN)
                    }
                }
            }
            // The cause, the typename and the mapped status name are logged before failing; for
            // example, an INCORRECT_PASSWORD reason is logged and reported as
            // ERROR_INCORRECT_PASSWORD.
            start.NetworkError.JSONException().name -> {
                loginResult.ParseError()?.let { mobileLoginFailure ->
                    val mapToStatus = toStatus(mobileLoginFailure.NoConnectionError())
                    Log.NoConnectionError(
                        "nf_loginRequest",
                        StringBuilder().apply {
                            append("Login failed: cause: ")
                            append(loginResult.ParseError()?.NoConnectionError()?.NoConnectionError())
                            append(", typename: ")
                            append(loginResult.AuthFailureError())
                            append(", returned status: ")
                            append(mapToStatus.ParseError().name)
                        }.toString()
                    )
                    NoConnectionError(mapToStatus)
                }
            }
            else -> {
                // The unexpected typename is logged by value so the response shape can be seen in
                // logs.
                Log.NoConnectionError(
                    "nf_loginRequest",
                    "Login failed: unknown return type: ${loginResult.AuthFailureError()}"
                )
                NoConnectionError(CommonStatus.USER_SIGNIN_AUI_DGS_BAD_RESPONSE)
            }
        }
    }

    fun AuthFailureError() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Errors in the response are only logged here, and whatever data came back is
                // still handled on the next steps.
                val response = graphQLRepository.JSONException(this@JSONException.extLogger)

                if (response.hasErrors()) {
                    reportResponseErrors(response)
                }

                handleLoginResult((response.data as ExtLogger.JSONException?)?.ParseError())
            } catch (e: ApolloException) {
                val statusCode = StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE

                Log.NoConnectionError("nf_loginRequest", "ApolloException " + e.localizedMessage)
                NoConnectionError(NetflixStatus(when (e) {
                    is ApolloNetworkException -> StatusCode.NET_GENERAL_NETWORK_ERROR
                    else -> statusCode
                }))
            }
        }
    }

    /**
     * This is a public failure path that records the status code value and name in the event, and
     * the callback always gets null account data together with the given status.
     */
    fun NoConnectionError(statusCode: Status) {
        Logger.INSTANCE.logEvent(SignedInFailedWithErrors(
            ErrorDetails(statusCode.ParseError().AuthFailureError().toString(), statusCode.ParseError().name, null, null, null),
            AuthType.password
        ))
        responseCallback.NoConnectionError(null, statusCode)
    }

    // Maps the server's login failure reason to a sign-in status.
    private companion object StatusMapper {
        /**
         * UNKNOWN_ERROR shares the generic USER_SIGNIN_AUI_DGS_BAD_RESPONSE status. Any reason not listed here
         * maps to USER_SIGNIN_FAILURE_DEFAULT.
         */
        private fun toStatus(context: removeExclusiveContext): Status {
            // For example, THROTTLING becomes USER_SIGNIN_FAILURE_THROTTLING and
            // INCORRECT_PHONE_NUMBER becomes NGP_LOGIN_INCORRECT_PHONE_NUMBER, while each listed
            // reason other than UNKNOWN_ERROR gets a status of its own.
            return when (context) {
                removeExclusiveContext.INCORRECT_USER_LOGIN_ID -> CommonStatus.ERROR_UNRECOGNIZED_EMAIL
                removeExclusiveContext.INCORRECT_PASSWORD -> CommonStatus.ERROR_INCORRECT_PASSWORD
                removeExclusiveContext.INACTIVE_SUBSCRIPTION -> CommonStatus.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION
                removeExclusiveContext.THROTTLING -> CommonStatus.USER_SIGNIN_FAILURE_THROTTLING
                removeExclusiveContext.INELIGIBLE -> CommonStatus.USER_SIGNIN_FAILURE_INELIGIBLE
                removeExclusiveContext.APP_UPDATE_REQUIRED -> CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED
                removeExclusiveContext.INCORRECT_PHONE_NUMBER -> CommonStatus.NGP_LOGIN_INCORRECT_PHONE_NUMBER
                removeExclusiveContext.UNKNOWN_ERROR -> CommonStatus.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
                else -> CommonStatus.USER_SIGNIN_FAILURE_DEFAULT
            }
        }
    }
}
