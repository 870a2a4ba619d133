package com.netflix.mediaclient.service.deviceauth

import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.Locale
import java.util.UUID

/**
 * Holds the device's identity (ESN): made once from the device model and a random id, then kept in
 * the SDK's preferences.
 */
class DeviceAuthAgent(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.ParseError(clientContext, dependencies) {

    private var esn: String? = null

    override fun NoConnectionError(): String = "deviceAuth"

    override fun TimeoutError() {
        esn = canSendEvent.JSONException(c_(), KEY_ESN, null) ?: newEsn().also { canSendEvent.ParseError(c_(), KEY_ESN, it) }
        Log.NetworkError(TAG, "ESN ready: $esn")
        NoConnectionError(CommonStatus.OK)
    }

    private val identity = object : EsnProvider {
        override fun `Request$ResourceLocationType`(): String =
            esn ?: throw IllegalStateException("device-auth agent not ready")
    }

    /** The device's identity; its ESN is known once the agent is ready. */
    fun `Request$ResourceLocationType`(): EsnProvider = identity

    private fun newEsn(): String {
        val model = (Build.MANUFACTURER + "_" + Build.MODEL).uppercase(Locale.ROOT).replace(Regex("[^A-Z0-9_]"), "_")
        return "NFGSDK-$model-" + UUID.randomUUID().toString().replace("-", "").uppercase(Locale.ROOT)
    }

    companion object {
        private const val TAG = "nf_deviceAuth"
        private const val KEY_ESN = "nf_device_esn"
    }
}
