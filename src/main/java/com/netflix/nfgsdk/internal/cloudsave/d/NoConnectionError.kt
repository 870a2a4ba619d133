/*
 * Sends one cloud-save slot write as a GraphQL mutation and turns the reply into a ParseError. The
 * constructor takes the slot, snapshot, payload, request id, user agent and profile for that one
 * write. JSONException sends the mutation, reads the mutation field from the reply data, and
 * switches on the type name the server reports. Success and conflict replies build a ParseError
 * from reply fields. Error types and a missing reply go through
 * ServerError.AuthFailureError.NoConnectionError with a fixed status.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.addContext
import com.netflix.nfgsdk.internal.graphql.data.d.Data
import com.netflix.nfgsdk.internal.graphql.data.d.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.d.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.d.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.d.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileSettings

/**
 * All values are read-only. requestUuid is not among the mutation arguments; it is only copied
 * into the result, so the caller can match a result to its request.
 */
internal class NoConnectionError(private val slotId: String, private val snapshotId: String?, private val base64String: String, private val requestUuid: String, private val userAgent: UserAgent, private val profileGuid: String) {

    /**
     * Sends the write and turns every outcome, including a reply with no data, into a
     * ParseError that carries a status.
     */
    suspend fun JSONException(): ParseError {

        // The trailing flag of the mutation call is left at its default
        val apolloResponse = userAgent.JSONException().JSONException(
                addContext(slotId, snapshotId, base64String, ServerError.AuthFailureError.JSONException(base64String)),
                null,
                profileGuid
        )

        // A null data block and a null mutation field both give null here, and both lead to the
        // ERROR_NETWORK branch below.
        val mutationResponse = apolloResponse.data?.NoConnectionError()

        // Each branch compares the reply's type name string with a name taken from a schema type.
        // A string that matches no branch falls to the else case and ERROR_INTERNAL.
        return if (mutationResponse != null) {
            // Maps the response type name reported by the server to a status
            when (mutationResponse.ParseError()) {

                // Success echoes the local base64String, while the snapshot id and timestamp come
                // from the reply. The timestamp stays null when it is absent.
                Data.NetworkError.NoConnectionError().name -> {
                    // errorDescription is set to null here. Both reply values follow the same
                    // null-safe chain and differ only in the last getter, so a missing link at any
                    // level yields null rather than throwing.
                    ParseError(
                            responseStatus = CloudSaveStatus.OK,
                            slotId = slotId,
                            currentSnapshotId = mutationResponse.JSONException()?.JSONException()?.
                                    NetworkError()?.NoConnectionError()?.AuthFailureError(),
                            base64String = base64String,
                            errorDescription = null,
                            requestUuid = requestUuid,
                            remoteTimestamp = mutationResponse.JSONException()
                                ?.JSONException()?.NetworkError()?.NoConnectionError()?.NetworkError()?.toString()
                    )
                }


                // A conflict reports the server's copy rather than the local one: snapshot id,
                // base64 data and timestamp all come from mutationResponse.AuthFailureError(), not
                // from the constructor.
                JsonSerializer.NoConnectionError.AuthFailureError().name -> {

                    ParseError(
                            responseStatus = CloudSaveStatus.SLOT_CONFLICT,
                            slotId = slotId,
                            currentSnapshotId = mutationResponse.AuthFailureError()?.
                                    JSONException()?.NetworkError()?.NetworkError(),
                            base64String = mutationResponse.AuthFailureError()?.
                                    JSONException()?.NetworkError()?.NoConnectionError()?.AuthFailureError(),
                            errorDescription = null,
                            requestUuid = requestUuid,
                            remoteTimestamp = mutationResponse.AuthFailureError()?.
                                    JSONException()?.NetworkError()?.ParseError()?.toString()
                    )
                }
                // This type and the else case both map to ERROR_INTERNAL, so this branch only
                // needs editing if that status should differ.
                MaturityLevel.NoConnectionError.AuthFailureError().name -> {
                    ServerError.AuthFailureError.NoConnectionError(slotId, requestUuid,
                            CloudSaveStatus.ERROR_INTERNAL, null, null)
                }


                // The slot limit and size limit cases carry no snapshot or description; only the
                // status tells them apart.
                LoggingSchema.NoConnectionError.NoConnectionError().name -> {
                    ServerError.AuthFailureError.NoConnectionError(slotId, requestUuid,
                            CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED, null, null)
                }


                ErrorDetails.ParseError.JSONException().name -> {
                    ServerError.AuthFailureError.NoConnectionError(slotId, requestUuid,
                            CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED, null, null)
                }

                // Only validation failures pass a server message as the fifth argument, read
                // null-safely from mutationResponse.NetworkError(). The other error cases pass
                // null there.
                ProfileSettings.ParseError.JSONException().name -> {
                    ServerError.AuthFailureError.NoConnectionError(slotId, requestUuid,
                            CloudSaveStatus.ERROR_VALIDATION, null,
                            mutationResponse.NetworkError()
                                    ?.NetworkError())
                }

                else ->
                    ServerError.AuthFailureError.NoConnectionError(slotId, requestUuid,
                            CloudSaveStatus.ERROR_INTERNAL, null, null)
            }
        } else {
            // Reached when the reply has no data or no mutation field. An exception thrown by the
            // call itself is not caught in this method and reaches the caller.
            ServerError.AuthFailureError.NoConnectionError(slotId, requestUuid,
                    CloudSaveStatus.ERROR_NETWORK, null, null)
        }
    }
}
