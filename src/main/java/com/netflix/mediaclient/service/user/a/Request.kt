/*
 * Sends a profile-switch mutation on a background IO coroutine and reports the outcome through one
 * callback. requestProfileSwitch passes the prebuilt event to the GraphQL repository. The returned
 * data goes to handleSwitchResult, which checks the result's status name and either builds a
 * ProfileInfo or turns the error into a NetflixStatus through ResourceLocationType. Failure paths,
 * including thrown exceptions, end in notifySwitchFailed, which logs an ErrorOccurred event before
 * calling the callback with no profile. ResourceLocationType also holds separate string-to-status
 * mappings for limit, access and SSO token codes.
 */
package com.netflix.mediaclient.service.user.a

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.a.ParseError
import com.netflix.nfgsdk.internal.graphql.data.d.CommandValue
import com.netflix.nfgsdk.internal.graphql.data.d.addContextType
import com.netflix.nfgsdk.internal.graphql.data.d.getId
import com.netflix.nfgsdk.internal.graphql.data.dumpEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles profile switch requests via GraphQL (Apollo).
 */
internal class Request(
    private val profileId: String,
    optionalId: String?,
    private val graphQLRepository: ParseError,
    private val responseCallback: ProfileSwitchCallback
) {
    /**
     * Called from a Dispatchers.IO worker thread, not the thread that called requestProfileSwitch,
     * so UI work needs a thread switch. A success passes a ProfileInfo and leaves message at null.
     * A failure passes a null ProfileInfo.
     */
    interface ProfileSwitchCallback {
        fun onProfileSwitchRequestDone(
            status: Status,
            profileInfo: ProfileInfo?,
            message: String? = null
        )
    }

    /**
     * Holds the profile data returned by a successful switch. equals and hashCode are written by
     * hand over all four fields.
     */
    class ProfileInfo(
        val gamerProfileId: String,
        val loggingId: String,
        val accessToken: String,
        val ucid: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ProfileInfo) {
                return false
            }

            if (gamerProfileId != other.gamerProfileId) {
                return false
            }

            if (loggingId != other.loggingId) {
                return false
            }

            if (accessToken != other.accessToken) {
                return false
            }

            if (ucid != other.ucid) {
                return false
            }

            return true
        }

        /**
         * Folds the fields in the same order equals compares them, using the 31 multiplier. A null
         * ucid adds 0 through Kotlin's nullable hashCode extension, so two infos that are equal
         * with a null ucid still hash alike.
         */
        override fun hashCode(): Int {
            var result = gamerProfileId.hashCode()

            result = 31 * result + loggingId.hashCode()
            result = 31 * result + accessToken.hashCode()
            result = 31 * result + ucid.hashCode()

            return result
        }

        override fun toString(): String {
            return "ProfileInfo {" +
                "gamerProfileId=$gamerProfileId, " +
                "loggingId=$loggingId, " +
                "accessToken=$accessToken, " +
                "ucid:$ucid" +
                "}"
        }
    }

    /**
     * Built once, at construction. A null optionalId is sent as an empty string. The session id is
     * read now, so every later requestProfileSwitch call on this instance reuses it.
     */
    private val event =
        dumpEvent(
            profileId,
            optionalId ?: "",
            NetflixPlatformProvider.getGamePlaySessionId()
        )

    /**
     * Branches on the status name inside the response payload. One name means success, another
     * means a described failure, and anything else, including a missing payload, is treated as an
     * unknown failure.
     */
    private fun handleSwitchResult(result: dumpEvent.AuthFailureError)
    {
        // The ?. chain makes this null when the payload is absent. A null never equals either enum
        // name, so that case falls to the last branch.
        val status = result.JSONException()?.NetworkError()
        if (status == addContextType.AuthFailureError.NoConnectionError().name)
        {
            // The callback fires here only when this nested object is present. ProfileInfo takes
            // the two ids from one nested object, the token from another, and the ucid from a
            // third that may be null.
            result.JSONException()?.ParseError()?.let {
                responseCallback.onProfileSwitchRequestDone(
                    com.netflix.mediaclient.android.app.CommonStatus.OK,
                    ProfileInfo(
                        it.JSONException().NoConnectionError(),
                        it.JSONException().NetworkError(),
                        it.AuthFailureError().AuthFailureError(),
                        it.ParseError()?.AuthFailureError()
                    )
                )
            }
        }
        else if (status == CommandValue.NoConnectionError.ParseError().name)
        {
            // Both the alert type and the nested error object are handed to the mapper, so the
            // server's description can replace the default message.
            result.JSONException()?.NoConnectionError()?.let {
                Log.NoConnectionError(
                    PROFILE_SWITCH_TAG,
                    "Profile switch failed: ${it.AuthFailureError()}, ${CommandValue.NoConnectionError.ParseError().name}"
                )
                notifySwitchFailed(
                    ResourceLocationType.profileSwitchStatus(
                        it.AuthFailureError(),
                        it.NoConnectionError()
                    )
                )
            }
        }
        else
        {
            Log.NoConnectionError(PROFILE_SWITCH_TAG, "Profile switch failed: ${result.JSONException()?.NetworkError()}")
            // UNKNOWN__ maps to MSL_SWITCH_PROFILE_FAILED. A null resource means no custom message
            // is attached.
            notifySwitchFailed(ResourceLocationType.profileSwitchStatus(getId.UNKNOWN__, null))
        }
    }

    fun requestProfileSwitch() {
        // Creates a new scope for each call, so the network request runs off the caller's thread.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // Starts as the generic failure code. It is replaced only when the exception is an
            // ApolloNetworkException.
            var statusCode = StatusCode.MSL_SWITCH_PROFILE_FAILED
            try {
                // With Apollo, dataAssertNoErrors throws when the response has GraphQL errors or
                // no data. Those cases land in the catch block with MSL_SWITCH_PROFILE_FAILED.
                val apolloResponse = graphQLRepository.JSONException<dumpEvent.AuthFailureError>(event, profileId = profileId, isMutationRequiringOmaBearerToken = true)
                handleSwitchResult(apolloResponse.dataAssertNoErrors)
            } catch (e: Exception) {
                Log.NoConnectionError(PROFILE_SWITCH_TAG, "ApolloException ${e.localizedMessage}")
                // Connectivity failures get NET_GENERAL_NETWORK_ERROR. Every other exception keeps
                // the default code.
                if (e is ApolloNetworkException) {
                    statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
                }
                notifySwitchFailed(NetflixStatus(statusCode))
            }
        }
    }

    /**
     * Logs the failure first and only then notifies the callback. The error code and the name from
     * the status object are recorded in the ErrorDetails.
     */
    private fun notifySwitchFailed(status: Status) {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                ErrorType.profile,
                ErrorDetails(
                    status.ParseError().AuthFailureError().toString(),
                    status.ParseError().name,
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        // A message is passed only when the status's boolean flag is set. The mappers below set
        // this flag together with the description, so a status without a server description yields
        // a null message.
        responseCallback.onProfileSwitchRequestDone(
            status,
            null,
            if (status.JSONException()) status.NetworkError() else null
        )
    }

    /**
     * Turns server error enums and code strings into NetflixStatus values. The failure path above
     * uses profileSwitchStatus, and the other functions map codes the same way.
     */
    object ResourceLocationType {
        /**
         * Maps ProfileAlertType to [NetflixStatus].
         */
        @JvmStatic
        fun profileSwitchStatus(
            profileAlertType: getId,
            resource: dumpEvent.NoConnectionError?
        ): NetflixStatus {
            // This when has no else branch, so it must cover every getId constant. Adding a
            // constant to getId will not compile until it is mapped here.
            val status = when (profileAlertType) {
                getId.PASSPORT_NOT_AVAILABLE ->
                    NetflixStatus(StatusCode.PASSPORT_NOT_AVAILABLE)

                getId.PASSPORT_INVALID ->
                    NetflixStatus(StatusCode.PASSPORT_INVALID)

                getId.PROFILE_ACCESS_PIN_NOT_SUPPLIED ->
                    NetflixStatus(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED)

                getId.PROFILE_ACCESS_PIN_INCORRECT ->
                    NetflixStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT)

                getId.UNEXPECTED_INTERNAL_FAILURE ->
                    NetflixStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE)

                getId.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER ->
                    NetflixStatus(StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER)

                getId.CUSTOMER_LOOKUP_FAILURE ->
                    NetflixStatus(StatusCode.CUSTOMER_LOOKUP_FAILURE)

                getId.CUSTOMER_NOT_FOUND ->
                    NetflixStatus(StatusCode.CUSTOMER_NOT_FOUND)

                getId.GAMER_ID_CREATION_FAILURE ->
                    NetflixStatus(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE)

                getId.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD ->
                    NetflixStatus(StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD)

                getId.AUTHORIZATION_FAILURE ->
                    NetflixStatus(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)

                getId.PROFILE_NOT_MATURE_ENOUGH ->
                    NetflixStatus(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)

                // These three constants have no status of their own and share the generic
                // switch-failure code.
                getId.PROFILE_ACCCESS_PIN_INCORRECT,
                getId.FAILED_TO_CREATE_GAMER_ACCESS_TOKEN,
                getId.UNKNOWN__ ->
                    NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)

                getId.PROFILE_DELETED ->
                    NetflixStatus(StatusCode.SWITCH_PROFILE_DELETED)
            }
            // The description overrides the message and sets the flag only when both the resource
            // and its description are non-null. For example, PROFILE_DELETED with no resource
            // gives a plain SWITCH_PROFILE_DELETED status.
            resource?.let {
                it.NoConnectionError()?.let { errorDescription ->
                    status.NetworkError(errorDescription)
                    status.AuthFailureError(true)
                }
            }
            return status
        }

        /**
         * A null or unrecognised limitType falls to NGP_LIMIT_ERROR_UNKNOWN_ACTION. For example,
         * "TOKENS_EXCEEDED" with replacement "try later" gives NGP_LIMIT_TOKENS_EXCEEDED carrying
         * that text, with the flag set.
         */
        fun limitStatus(limitType: String?, replacement: String?) = when (limitType) {
            "ONLINE_SLOTS_EXCEEDED" ->
                NetflixStatus(StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED)
            "TOKENS_EXCEEDED" ->
                NetflixStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)
            "NO_SLOTS_AVAILABLE" ->
                NetflixStatus(StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE)
            else ->
                NetflixStatus(StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION)
        }.apply {
            replacement?.let {
                NetworkError(it)
                AuthFailureError(true)
            }
        }

        /**
         * Works like limitStatus but for access actions. limitAction cannot be null here, and any
         * unlisted string maps to NGP_ACCESS_DENIED_UNKNOWN_ACTION.
         */
        fun accessStatus(limitAction: String, replacement: String?) = when (limitAction) {
            "LOGOUT_SUGGESTED" ->
                NetflixStatus(StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED)
            "APP_UPDATE_REQUIRED" ->
                NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
            "FORCE_LOGOUT" ->
                NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT)
            "PROFILE_RESELECTION_REQUIRED" ->
                NetflixStatus(StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED)
            else ->
                NetflixStatus(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
        }.apply {
            replacement?.let {
                NetworkError(it)
                AuthFailureError(true)
            }
        }

        /**
         * Only the two exact strings are recognised, and every other code becomes
         * RENEW_SSO_TOKEN_FAILURE. No custom message is ever attached.
         */
        @JvmStatic
        fun renewSsoTokenStatus(code: String): NetflixStatus =
            when (code) {
                "TOKEN_INVALID" -> {
                    NetflixStatus(StatusCode.RENEW_SSO_TOKEN_INVALID)
                }
                "TOKEN_ACTIVE" -> {
                    NetflixStatus(StatusCode.RENEW_SSO_TOKEN_ACTIVE)
                }
                else -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE)
            }
    }

    companion object {
        /**
         * Log tag shared by every log line in this class.
         */
        private const val PROFILE_SWITCH_TAG = "nf_ProfileSwitchRequest"
    }
}
