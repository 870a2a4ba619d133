/*
 * Copies automation test settings into the app's preferences and applies them. The entry point
 * first copies the known keys from the JSON stored under test_params. It then reads network_speed,
 * stack, country and language back through canSendEvent.JSONException, so the order matters: the
 * reads see the values just written. Country and language are stored uppercased under debug
 * override keys, and the stack change is validated first. A separate method dumps the nfxpref
 * preferences to the log.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.mediaclient.util.StringUtils
import org.json.JSONObject
import java.util.Locale

class AuthFailureError {

    companion object ParseError {

        private const val LOG_TAG = "nf_AutomationUtils"

        /**
         * The keys copied from the test params; any other key in the JSON is ignored.
         */
        private val preferenceKeyList : List<String> = listOf(
            "stack",
            "country",
            "language",
            "pft_id",
            "pft_scenario",
            "network_speed"
        )

        private fun readTestParams(context: Context): JSONObject? {
            // Test params are read only when util.DeviceInfo.isDebug is set. Otherwise this
            // returns null and nothing is copied.
            if (com.netflix.mediaclient.util.DeviceInfo.isDebug) {
                // Without a stored test_params string this logs that the params were not found and
                // returns null.
                val params = canSendEvent.JSONException(
                    context,
                    "test_params", null
                )
                params?.let {
                    // A malformed value yields an empty object rather than null, so applyAllParams
                    // then removes all six keys.
                    return try {
                        JSONObject(params)
                    } catch (e: org.json.JSONException) {
                        Log.NetworkError(LOG_TAG, "Unable to parse automation test params: $e")
                        JSONObject()
                    }
                }
                Log.NetworkError(LOG_TAG, "Automation test params not found")
            }
            return null
        }

        private fun applyPreference(context: Context, key: String, value: String?) {
            // Locale.ENGLISH keeps case mapping independent of the device locale; for example,
            // "us" is stored as "US".
            if (!StringUtils.isEmpty(value)) {
                canSendEvent.ParseError(
                    context,
                    key,
                    value!!.uppercase(Locale.ENGLISH)
                )
            }
        }

        // Copies every known key from the test params into preferences, removing keys whose value is empty.
        private fun applyAllParams(context: Context) {
            preferenceKeyList.apply {
                readTestParams(context)?.let {
                    // optString returns an empty string for a missing key, so keys absent from the
                    // JSON are removed too. Values are stored as written, with no uppercasing.
                    forEach { key ->
                        val value = it.optString(key)
                        if (value.isEmpty()) {
                            canSendEvent.AuthFailureError(
                                context,
                                key
                            )
                        } else {
                            canSendEvent.ParseError(
                                context,
                                key,
                                value
                            )
                        }
                    }
                }
            }
        }

        private fun applyNetworkSpeed(context: Context, networkSpeedValue: String?) {
            if (!StringUtils.isEmpty(networkSpeedValue)) {
                // The value must be a decimal integer such as "3". toInt throws
                // NumberFormatException for anything else, and nothing here catches it.
                val speed = com.netflix.mediaclient.net.d.NetworkError.JSONException(networkSpeedValue!!.toInt())
                com.netflix.mediaclient.net.d.JSONException.AuthFailureError.AuthFailureError(context, speed.AuthFailureError())
            }
        }

        private fun applyStack(context: Context, stackValue: String?) {
            if (!StringUtils.isEmpty(stackValue)) {
                val providedStack = stackValue!!.uppercase(Locale.ENGLISH)
                // The value is uppercased before lookup, so the case of the input does not matter.
                val stack = com.netflix.mediaclient.service.deviceauth.NoConnectionError.ParseError(providedStack)

                // There are three outcomes. An invalid stack is logged and ignored, and one equal
                // to the current setting changes nothing. Any other stack is stored under
                // api_stack_preference after the util.b call.
                if (!com.netflix.mediaclient.service.deviceauth.NoConnectionError.AuthFailureError(stack)) {
                    Log.NetworkError(LOG_TAG, "bad userStack choice - ignore $stackValue")
                } else if (stack == com.netflix.mediaclient.service.deviceauth.AuthFailureError.ParseError(context).NetworkError()) {
                    Log.NetworkError(
                        LOG_TAG,
                        "launchStackChoice: $stack is already the current stack setting. Nothing to do."
                    )
                } else {
                    com.netflix.mediaclient.util.b.NetworkError.AuthFailureError(context, null)
                    Log.NetworkError(LOG_TAG, "changeApiStack setting stack to: $stackValue")

                    canSendEvent.NetworkError(
                        context, "api_stack_preference", stack
                    )
                }
            }
        }

        fun AuthFailureError(context: Context) {
            applyAllParams(context)

            applyNetworkSpeed(
                context, canSendEvent.JSONException(
                    context,
                    "network_speed", null
                )
            )

            applyStack(
                context,
                canSendEvent.JSONException(
                    context,
                    "stack", null
                )
            )

            applyPreference(
                context, "debug_override_preference_country",
                canSendEvent.JSONException(
                    context,
                    "country", null
                )
            )

            applyPreference(
                context, "debug_override_preference_language",
                canSendEvent.JSONException(
                    context,
                    "language", null
                )
            )
        }

        /**
         * Logs every entry of the private nfxpref preferences as key: value; an empty map logs
         * only a notice.
         */
        fun NoConnectionError(context: Context) {
            val source = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
            val map = source.all
            if (map.isEmpty()) {
                Log.NetworkError(LOG_TAG, "Preferences map is empty")
            } else {
                Log.NetworkError(LOG_TAG,"Logging preferences map:")
            }
            map?.forEach { (key, value) ->
                Log.NetworkError(LOG_TAG,"$key: $value")
            }
        }
    }
}
