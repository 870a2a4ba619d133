package com.netflix.nfgsdk.internal.cloudsave.e

import android.content.Context

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ConflictResolution
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.d.ParseError
import com.netflix.nfgsdk.internal.cloudsave.db.JSONException
import com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.values

import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32

import kotlin.math.min

import net.sqlcipher.database.SQLiteFullException

class ServerError {
    companion object AuthFailureError {
        // When set, the device is always treated as offline.
        private val isNetworkError = false

        /**
         * Returns a new random UUID string.
         */
        fun ParseError(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * Returns if current status is network failure
         *
         * @param response the status to check.
         * @return if current status is network failure.
         */
        fun AuthFailureError(response: CloudSaveStatus): Boolean {
            return response == CloudSaveStatus.ERROR_NETWORK
        }

        /**
         * Returns if device is offline
         *
         * @param context A context to be used to check local conditions.
         * @return if device is offline
         */
        fun NetworkError(context: Context): Boolean {
            return if (isNetworkError) {
                true
            } else !com.netflix.mediaclient.util.ServerError.ParseError(context)
        }

        /**
         * Returns a new [ParseError] response with the specified values
         */
        fun NoConnectionError(slotId: String, requestUuid: String, status: CloudSaveStatus, message: String?, stacktrace: String?): ParseError {
            // The two fields after slotId are always left null in the built response.
            return ParseError(status, slotId, null, null, stacktrace, requestUuid, message)
        }

        /**
         * Returns a conflict Slot built from the given local slot.
         *
         * @param callerGuid guid of the user on which cloud save api is being called
         * @param localSlot Slot object whose values are copied into the conflict slot
         */
        fun AuthFailureError(callerGuid: String, localSlot: Slot): Slot {
            // The conflict slot keeps two values from the local slot, takes the CONFLICT type
            // ordinal, and leaves the remaining fields null.
            return Slot(
                    callerGuid,
                    localSlot.NoConnectionError(),
                    localSlot.ParseError(),
                    NoConnectionError.CONFLICT.ordinal,
                    null,
                    null,
                    null)
        }

        /**
         * Returns a remote Slot built from the given response.
         *
         * @param callerGuid guid of the user on which cloud save api is being called
         * @param response the response whose values are copied into the remote slot
         */
        fun NetworkError(callerGuid: String, response: ParseError): Slot {
            // The remote slot takes the REMOTE type ordinal; its sixth field is always null.
            return Slot(
                    callerGuid,
                    response.ParseError(),
                    response.JSONException(),
                    NoConnectionError.REMOTE.ordinal,
                    response.NetworkError(),
                    null,
                    response.`Request$ResourceLocationType`())
        }

        fun NoConnectionError(slotTuple: values): ConflictResolution {
            // Both the remote and the local slot must be present; a missing one throws
            // NullPointerException here.
            val remoteSlotInfo: SlotInfo = ExtendedSlotInfo(
                    slotTuple.NetworkError()!!.`Request$ResourceLocationType`(),
                    slotTuple.NetworkError()!!.ParseError()
            )
            val localSlotInfo: SlotInfo = ExtendedSlotInfo(slotTuple
                    .ParseError()?.`Request$ResourceLocationType`(),
                    slotTuple.ParseError()!!.ParseError()
            )
            return ConflictResolution(remoteSlotInfo, localSlotInfo)
        }

        /**
         * Returns [CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH] if the current user has changed,
         * [CloudSaveStatus.ERROR_UNKNOWN] if no server data was returned, and [status] otherwise.
         *
         * @return the resolved CloudSaveStatus.
         */
        fun AuthFailureError(status: CloudSaveStatus, serverData: String?, callerGuid: String, currentGuid: String?): CloudSaveStatus {
            var status = status
            // The profile check runs first, so a changed user yields
            // ERROR_INTERRUPTED_BY_PROFILE_SWITCH even when serverData is also null.
            status = if (callerGuid != currentGuid) {
                CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            } else if (serverData == null) {
                CloudSaveStatus.ERROR_UNKNOWN
            } else {
                status
            }
            return status
        }

        /**
         * Returns the corresponding conflict row, or the corresponding local row if there is no
         * conflict row, paired with the corresponding remote row.
         *
         * @param callerGuid the guid of user on which this cloud save api is being called
         * @param slotId the id of the slot
         */
        suspend fun ParseError(callerGuid: String?, slotId: String?, dao: JSONException): values {
            // A conflict row wins over the local row; the LOCAL lookup runs only when no CONFLICT
            // row exists for this user and slot.
            var slot = dao.ParseError(callerGuid, slotId, NoConnectionError.CONFLICT.ordinal)
                    ?: dao.ParseError(callerGuid, slotId, NoConnectionError.LOCAL.ordinal)
            // The remote row is looked up on its own, so the pair may hold a null on either side.
            val remoteSlot = dao.ParseError(callerGuid, slotId, NoConnectionError.REMOTE.ordinal)

            return values(slot, remoteSlot)
        }

        /**
         * Runs both dao steps for the given user; the first one only when [callerGuid] is set.
         *
         * @param callerGuid the guid of user on which this cloud save api is being called
         */
        suspend fun AuthFailureError(callerGuid: String?, dao: JSONException) {
            // The first dao step is skipped for a null guid, while the second step always runs and
            // receives the guid even when it is null.
            if (callerGuid != null) {
                dao.ParseError(callerGuid)
            }
            dao.AuthFailureError(callerGuid)
        }

        /**
         * Logging slot status together with the first characters of the local and remote slot data
         *
         * @param tag the log tag
         * @param response the status to log
         * @param slotTuple the local and remote slots
         */
        fun AuthFailureError(tag: String, response: CloudSaveStatus, slotTuple: values) {
            val localSlot = slotTuple.ParseError()
            // Logs at most the first 10 characters, e.g. "abcdefghijkl" becomes "abcdefghij" and
            // shorter data is logged whole; a missing slot logs "null".
            val localSlotData = localSlot?.ParseError()?.substring(0, min(localSlot.ParseError()!!.length, 10)
            )
            Log.NetworkError(tag, "slotTuple(local)  status: " +
                    response.name + ", data: " + localSlotData)
            val remoteSlot = slotTuple.NetworkError()
            val remoteSlotData = remoteSlot?.ParseError()?.substring(0, min(slotTuple
                    .NetworkError()!!.ParseError()!!.length, 10))
            Log.NetworkError(tag, "slotTuple(remote) status: " +
                    response.name + ", data: " + remoteSlotData)
        }

        /**
         * Logger reporter for debugging/monitoring cloud save status.
         *
         * @param data the message of the reported exception; the status name is used if null
         * @param status original [CloudSaveStatus] returned from operation
         * @param error passed on to the reported [ErrorOccurred] event
         * @param throwable throwable accompanied by this error
         */
        fun NetworkError(data: String?, status: CloudSaveStatus, error: String?, throwable: Throwable) {
            Log.NoConnectionError("nf_cloudsave_exception", throwable.toString())
            if (com.netflix.mediaclient.util.DeviceInfo.isDebug) {
                throwable.printStackTrace()
            }
            // When data is null, the status name becomes the exception message, so the reported
            // exception always has a message.
            val cse = CloudSaveException(data ?: status.name, throwable)
            val details = ErrorDetails(
                    status.name,
                    status.value.toString(),
                    null,
                    Log.getStackTraceString(cse),
                    null)
            // The status name and its numeric value go into the details, so the event can be
            // matched to a CloudSaveStatus.
            val cloudSaveError = ErrorOccurred(ErrorType.cloudSave, details, error)
            Logger.INSTANCE.logEvent(cloudSaveError)
        }

        /**
         * Helper function to convert a throwable into the right [CloudSaveStatus].
         *
         * @param throwable a throwable caught from the CloudSave code flow
         */
        fun JSONException(throwable: Throwable): CloudSaveStatus {
            // Only SQLiteFullException maps to ERROR_IO, and only NumberFormatException or
            // CompletionException map to ERROR_INTERNAL; every other throwable, unknown ones
            // included, is reported as ERROR_NETWORK.
            return when (throwable) {
                is SQLiteFullException -> CloudSaveStatus.ERROR_IO
                is NumberFormatException, is CompletionException -> CloudSaveStatus.ERROR_INTERNAL
                else -> CloudSaveStatus.ERROR_NETWORK
            }
        }

        /**
         * Returns the crc32 of base64 string.
         */
        fun JSONException(base64Input: String): String {
            val checksum = CRC32()
            // Kotlin's toByteArray encodes as UTF-8, so the checksum is taken over the text of the
            // base64 string, not the decoded bytes.
            checksum.update(base64Input.toByteArray())

            // CRC32.value is an unsigned 32-bit result held in a Long, so this is a decimal string
            // from "0" to "4294967295".
            return checksum.value.toString()
        }

        /**
         * Returns base64 string of the given byte array
         */
        fun NoConnectionError(bytes: ByteArray?): String? {
            // Null passes through as null; the basic encoder adds no line breaks.
            return if (bytes == null) null else Base64.getEncoder().encodeToString(bytes)
        }

        /**
         * Returns base64 byte array from having decoded the given string
         */
        fun AuthFailureError(base64String: String?): ByteArray? {
            // Null passes through; a non-null string that is not valid base64 makes the decoder
            // throw IllegalArgumentException.
            return if (base64String == null) null else Base64.getDecoder().decode(base64String)
        }

        /**
         * Returns the base64 String from [slotInfo] whether or not it's [ExtendedSlotInfo]
         */
        fun JSONException(slotInfo: SlotInfo): String? {
            // An ExtendedSlotInfo already carries its base64 text, so it is returned as is rather
            // than re-encoded from the bytes.
            return if (slotInfo is ExtendedSlotInfo) {
                slotInfo.base64String
            } else {
                NoConnectionError(slotInfo.dataBytes)
            }
        }

    }
}
