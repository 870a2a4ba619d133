/*
 * Builds push-message tracking info from a JSON payload, keeping at most three id fields. All
 * parsing happens once in init. toJSONObject and toString then both expose that same mutable
 * object rather than a copy. A null payload, or one that is not valid JSON, leaves the object
 * empty.
 */
package com.netflix.nfgsdk.internal.j

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

internal class AuthFailureError(jsonData: String?) : TrackingInfo {
    private val logTag = "pushTrackingInfo"

    private val trackingInfoKey = "trackingInfo"
    private val localTrackingGuidKey = "localTrackingGuid"

    // push keys
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"

    // parsed json
    private val jsonTrackingInfo = JSONObject()

    /**
     * Copies the value as a string only when the key exists in src, so absent keys stay absent in
     * dst; a failure is logged and the key is skipped.
     */
    private fun copyKey(
        key: String,
        src: JSONObject,
        dst: JSONObject,
    ) {
        try {
            if (src.has(key)) {
                dst.putOpt(key, src.optString(key))
            }
        } catch (ignored: Exception) {
            Log.AuthFailureError(logTag, "can't parse $key")
        }
    }

    init {
        if (jsonData != null) {
            try {
                var decodedPayload: JSONObject
                var decodedMessageTrackingInfo: JSONObject?

                decodedPayload = JSONObject(jsonData)
                // The single localTrackingGuid value is written under all three output keys.
                if (decodedPayload.has(localTrackingGuidKey)) {
                    decodedMessageTrackingInfo = decodedPayload
                    jsonTrackingInfo.putOpt(
                        trackingUuidKey,
                        decodedMessageTrackingInfo.optString(localTrackingGuidKey),
                    )
                    jsonTrackingInfo.putOpt(
                        messageUuidKey,
                        decodedMessageTrackingInfo.optString(localTrackingGuidKey),
                    )
                    jsonTrackingInfo.putOpt(
                        messageGuidKey,
                        decodedMessageTrackingInfo.optString(localTrackingGuidKey),
                    )
                }

                // trackingInfo holds a nested JSON string; when it parses, it replaces
                // decodedPayload so the copies below read from it, and when it does not, the
                // top-level payload is used instead.
                if (decodedPayload.has(trackingInfoKey)) {
                    val trackingInfo = decodedPayload.optString(trackingInfoKey)
                    try {
                        decodedPayload = JSONObject(trackingInfo)
                    } catch (ignored: Exception) {
                        Log.AuthFailureError(logTag, "can't parse push trackingInfo ")
                    }
                }
                // Values found here overwrite those set from localTrackingGuid, e.g.
                // {"localTrackingGuid":"g","trackingInfo":"{\"messageGuid\":\"m\"}"} gives
                // trackingUuid g, messageUuid g and messageGuid m.
                copyKey(trackingUuidKey, decodedPayload, jsonTrackingInfo)
                copyKey(messageUuidKey, decodedPayload, jsonTrackingInfo)
                copyKey(messageGuidKey, decodedPayload, jsonTrackingInfo)
            } catch (ignored: Exception) {
                Log.AuthFailureError(logTag, "can't parse push payload")
            }
        }
    }

    override fun toJSONObject(): JSONObject {
        return jsonTrackingInfo
    }

    override fun toString(): String {
        return jsonTrackingInfo.toString()
    }
}
