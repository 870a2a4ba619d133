/*
 * Defines how cloud save activity is reported: resolve, write and read requests, a summary of
 * stored slots, and errors. Each request kind has one method for the outgoing call, which takes a
 * byte body, and one for the reply, which takes a response code and a string body. The resolve
 * reply and the read reply share the overloaded ParseError name and differ only in their first
 * parameter type.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

interface AuthFailureError {
    fun AuthFailureError(): String?

    fun logClResolveRequest(resolution: CloudSaveResolution, matchId: String? = null,
            slotId: String? = null)

    fun ParseError(resolution: CloudSaveResolution, matchId: String? = null,
            slotId: String? = null, respCode: String, resp: String? = null)

    fun NoConnectionError(writeType: CloudSaveWriteType, matchId: String? = null,
            slotId: String?, respCode: String, body: String? = null)

    fun logClWriteRequest(writeType: CloudSaveWriteType, matchId: String? = null,
            slotId: String?, body: ByteArray? = null)

    fun ParseError(readType: CloudSaveReadType, matchId: String? = null,
            slotId: String? = null, respCode: String, resp: String? = null)

    fun logClReadRequest(readType: CloudSaveReadType, matchId: String? = null,
            slotId: String? = null, body: ByteArray? = null)

    /**
     * The whole slot list is passed in one call, so it yields a single summary rather than one
     * event per slot.
     */
    fun summarizeCloudSaveDb(slots: List<Slot>)

    fun logClError(status: CloudSaveStatus, throwable: Throwable)
}
