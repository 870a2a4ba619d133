/*
 * Runs one query for a single slot id through the user agent and maps the reply's outcome string
 * to a ParseError. There is no snapshot, profile or request id here, so every result carries an
 * empty string where a request id would go. Each call sends a fresh request.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.d.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.d.InputKind
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileSettings
import com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext

internal class JSONException(
    private val slotId: String,
    private val userAgent: UserAgent
) {

    // Runs the slot query and maps the reported outcome to a cloud-save result
    suspend fun JSONException(): ParseError {
        val response = userAgent.JSONException().AuthFailureError<removeExclusiveContext.JSONException>(
            removeExclusiveContext(
                slotId
            )
        )
        // No data in the reply means ERROR_NETWORK, returned before the outcome is checked.
        val result = response.data?.JSONException()
            ?: return ServerError.AuthFailureError.NoConnectionError(
                slotId,
                "",
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )

        // The outcome is matched by exact enum constant name. There is no conflict case, so
        // anything besides success, unknown slot and validation becomes ERROR_INTERNAL.
        val parseError = result.NetworkError()
        return when (parseError) {
            InputKind.ParseError.ParseError().name -> {
                // On success the slot id is the requested one, and the three payload values come
                // from one nested path where any missing level yields null; the last is
                // stringified only when present.
                ParseError(
                    CloudSaveStatus.OK,
                    slotId,
                    result.ParseError()
                        ?.AuthFailureError()
                        ?.JSONException()
                        ?.NetworkError(),
                    result.ParseError()
                        ?.AuthFailureError()
                        ?.JSONException()
                        ?.NoConnectionError()
                        ?.AuthFailureError(),
                    null,
                    "",
                    result.ParseError()
                        ?.AuthFailureError()
                        ?.JSONException()
                        ?.ParseError()
                        ?.toString()
                )
            }
            Exclusive.ParseError.AuthFailureError().name -> {
                ServerError.AuthFailureError.NoConnectionError(
                    slotId,
                    "",
                    CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                    null,
                    null
                )
            }
            ProfileSettings.ParseError.JSONException().name -> {
                // Validation is the only failure that carries a detail from the reply.
                ServerError.AuthFailureError.NoConnectionError(
                    slotId,
                    "",
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    result.JSONException()?.AuthFailureError()
                )
            }
            else -> {
                ServerError.AuthFailureError.NoConnectionError(
                    slotId,
                    "",
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null
                )
            }
        }
    }
}
