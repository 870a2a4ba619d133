/*
 * Sends one request through the user agent, built from the slot id and the optional snapshot id
 * and scoped to profileGuid, and turns the reply into a ParseError. The reply's outcome string
 * picks the status. Success and conflict build a ParseError directly, and every failure goes
 * through ServerError.AuthFailureError.NoConnectionError. Each call sends a fresh request and
 * keeps no state between calls.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.d.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.d.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileSettings
import com.netflix.nfgsdk.internal.graphql.data.d.addStringToJson
import com.netflix.nfgsdk.internal.graphql.data.removeContext

/**
 * requestUuid is not part of the request; it is only copied into every result returned.
 */
internal class AuthFailureError(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String
) {

    // Sends the save mutation and maps the reported outcome to a cloud-save result
    suspend fun NetworkError(): ParseError {
        val response = userAgent.JSONException().JSONException<removeContext.JSONException>(
            removeContext(
                slotId,
                snapshotId
            ), null, profileGuid
        )

        // A reply with no data is reported as ERROR_NETWORK before any outcome is read, so a null
        // data field never reaches the when below.
        val result = response.data?.AuthFailureError()
            ?: return ServerError.AuthFailureError.NoConnectionError(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )

        // The outcome is a plain string matched against enum constant names, so the match is exact
        // and case-sensitive; any value not listed falls to ERROR_INTERNAL.
        val parseError = result.JSONException()
        return when (parseError) {
            addStringToJson.NetworkError.AuthFailureError().name -> {
                // On success the server's slot id is used, falling back to the requested slotId
                // when absent; a missing second value stays null.
                ParseError(
                    CloudSaveStatus.OK,
                    result.NoConnectionError()?.ParseError() ?: slotId,
                    result.NoConnectionError()?.NoConnectionError(),
                    null,
                    null,
                    requestUuid,
                    null
                )
            }
            JsonSerializer.NoConnectionError.AuthFailureError().name -> {
                // On conflict the slot id is always the requested one and the rest come from one
                // nested path; each ?. step turns a missing level into null instead of throwing,
                // and the last value is stringified only when present.
                ParseError(
                    CloudSaveStatus.SLOT_CONFLICT,
                    slotId,
                    result.ParseError()
                        ?.JSONException()
                        ?.ParseError()
                        ?.NetworkError(),
                    result.ParseError()
                        ?.JSONException()
                        ?.ParseError()
                        ?.NoConnectionError()
                        ?.AuthFailureError(),
                    null,
                    requestUuid,
                    result.ParseError()?.JSONException()?.ParseError()?.ParseError()?.toString()
                )
            }
            Exclusive.ParseError.AuthFailureError().name -> {
                ServerError.AuthFailureError.NoConnectionError(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                    null,
                    null
                )
            }
            ProfileSettings.ParseError.JSONException().name -> {
                // Only the validation failure carries a detail value from the reply, in the last
                // position.
                ServerError.AuthFailureError.NoConnectionError(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    result.AuthFailureError()?.NoConnectionError()
                )
            }
            else -> {
                ServerError.AuthFailureError.NoConnectionError(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null
                )
            }
        }
    }
}
