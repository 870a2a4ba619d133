/*
 * Turns cloud save activity into logging events and sends each through Logger.INSTANCE. Resolution
 * calls pick a resolve-slot write type and hand off to the write methods. Write and read methods
 * build request events marked either sent, with an outgoing byte body, or received, with a server
 * code and string body. Every event also carries networkError?.send(). No method depends on
 * another having been called first.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError
import com.netflix.nfgsdk.internal.g.NetworkError

/**
 * networkError may be null; each event then carries null in place of the send() result.
 */
internal class DefaultCloudSaveLogger(private val networkError: NetworkError?) : AuthFailureError {
    override fun AuthFailureError(): String? = networkError?.send()

    override fun logClResolveRequest(resolution: CloudSaveResolution, matchId: String?, slotId: String?) {
        // Only KEEP_REMOTE maps to resolveSlotRemote; any other resolution is logged as
        // resolveSlotLocal. The request is then logged as a sent write with a null body, so its
        // byte count is null.
        val writeType = if (resolution == CloudSaveResolution.KEEP_REMOTE) {
                    CloudSaveWriteType.resolveSlotRemote
                } else {
                    CloudSaveWriteType.resolveSlotLocal
                }

        logClWriteRequest(writeType, matchId, slotId, null)
    }

    override fun ParseError(resolution: CloudSaveResolution, matchId: String?, slotId: String?,
            respCode: String, resp: String?) {
        // Uses the same mapping as logClResolveRequest, so a resolve request and its reply are
        // logged under one write type.
        val writeType = if (resolution == CloudSaveResolution.KEEP_REMOTE) {
                    CloudSaveWriteType.resolveSlotRemote
                } else {
                    CloudSaveWriteType.resolveSlotLocal
                }

        NoConnectionError(writeType, matchId, slotId, respCode, resp)
    }

    override fun NoConnectionError(writeType: CloudSaveWriteType, matchId: String?, slotId: String?,
            respCode: String, body: String?) {
        // Size of the body once converted back to bytes
        val resp = ServerError.AuthFailureError(body)
        // A received write reports the response string's character length and the byte count from
        // ServerError.AuthFailureError. These sit in the same argument positions where the sent
        // form puts its converted string length and raw byte count.
        val event = CloudSaveWriteRequest(
                slotId, body?.length?.toDouble(), respCode, resp?.size?.toDouble(),
                CloudSaveRequestStatus.received, writeType, matchId, networkError?.send())

        Logger.INSTANCE.logEvent(event)
    }

    override fun logClWriteRequest(writeType: CloudSaveWriteType, matchId: String?, slotId: String?, body: ByteArray?) {
        // Length of the body once converted to its string form
        val m = ServerError.NoConnectionError(body)
        // An outgoing write has no server code yet, so OK's name fills the response code and the
        // status is sent.
        val event = CloudSaveWriteRequest(
                slotId, m?.length?.toDouble(), StatusCode.OK.name, body?.size?.toDouble(),
                CloudSaveRequestStatus.sent, writeType, matchId, networkError?.send())

        Logger.INSTANCE.logEvent(event)
    }

    override fun logClReadRequest(readType: CloudSaveReadType, matchId: String?, slotId: String?, body: ByteArray?) {
        // Read counterpart of logClWriteRequest, with the same sizes, OK code and sent status.
        val m = ServerError.NoConnectionError(body)
        val event = CloudSaveReadRequest(
                slotId, m?.length?.toDouble(), StatusCode.OK.name, body?.size?.toDouble(),
                CloudSaveRequestStatus.sent, readType, matchId, networkError?.send())

        Logger.INSTANCE.logEvent(event)
    }

    override fun ParseError(readType: CloudSaveReadType, matchId: String?, slotId: String?,
            respCode: String, resp: String?) {
        val body = ServerError.AuthFailureError(resp)
        // Mirrors the received write: response text length, then its byte count.
        val event = CloudSaveReadRequest(
                slotId, resp?.length?.toDouble(), respCode, body?.size?.toDouble(),
                CloudSaveRequestStatus.received, readType, matchId, networkError?.send())

        Logger.INSTANCE.logEvent(event)
    }

    override fun summarizeCloudSaveDb(slots: List<Slot>) {
        // Builds one record per slot in list order. An empty list still logs a summary with an
        // empty array.
        val dbRecords: Array<CloudSaveDbRecord> = slots.map { slot ->
            CloudSaveDbRecord(
                    slot.NoConnectionError(), slot.ParseError()?.length?.toDouble(), when (slot.AuthFailureError()) {
                        NoConnectionError.LOCAL.ordinal ->
                            SlotStatus.local
                        NoConnectionError.REMOTE.ordinal ->
                            SlotStatus.remote
                        NoConnectionError.CONFLICT.ordinal ->
                            SlotStatus.conflict
                        else ->
                            SlotStatus.local
                    }, slot.NetworkError(), slot.ServerError(), slot.`Request$ResourceLocationType`())
        }.toTypedArray()

        val event = SummarizeCloudSaveDB(dbRecords, networkError?.send())

        Logger.INSTANCE.logEvent(event)
    }

    override fun logClError(status: CloudSaveStatus, throwable: Throwable) {
        val errorType = ErrorType.cloudSave
        // The status name is the error name and also the fallback message when the throwable has
        // none. The status value, as a string, is the code.
        val throwableName: String = status.name
        val throwableCode: String = status.value.toString()
        val throwableMessage: String = throwable.message ?: status.name
        // Wraps the original throwable as the cause of a CloudSaveException with the chosen
        // message and reports that exception's stack trace string.
        val throwableStacktrace: String = Log.getStackTraceString(CloudSaveException(throwableMessage, throwable))
        val errorDetails = ErrorDetails(throwableName, throwableCode, null, throwableStacktrace, null)
        val event = ErrorOccurred(errorType, errorDetails, networkError?.send())

        Logger.INSTANCE.logEvent(event)
    }
}
