/*
 * Requests a reCAPTCHA token from Google Play services and delivers at most one result to the
 * caller's callback. The flow runs in order. execute checks device eligibility, then fetches a
 * login configuration through the user agent. onNgpLoginConfig arms a timeout, then calls init and
 * execute on the reCAPTCHA client. Success, every failure and the timeout all end in sendSuccess
 * or sendError. Each of these cancels the timer, clears the stored callback and posts the response
 * on the main thread handler. The handler observes the activity lifecycle so it can close the
 * reCAPTCHA handle on destroy.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThread
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Helper class to send recaptcha request to Google Play Service Recaptcha SDK
 */
class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    var caller: RecaptchaManager.RecaptchaResponseCallback
) : LifecycleObserver {
    /**
     * Cleared by sendSuccess and sendError, so whichever outcome arrives first is the only one
     * delivered; later outcomes post a call on null, which does nothing.
     */
    private var responseCallback: RecaptchaManager.RecaptchaResponseCallback? = caller
    /**
     * Set only when init succeeds; onDestroy closes it if present.
     */
    private var recaptchaHandle: RecaptchaHandle? = null
    /**
     * Armed in onNgpLoginConfig and removed from the main handler by sendSuccess and sendError.
     */
    private var timeoutRunnable: TimeoutRunnable? = null
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Reports the configured timeout itself as the response time, for example 3000.
     */
    private fun onRequestTimeOut(timeout: Int) {
        val result = StatusCode.NGP_GPS_TIME_OUT
        sendError(NetflixStatus(result), timeout)
    }

    /**
     * Step 1: Ask login configuration if it is available
     */
    fun execute() {
        // Fails early, before any client call; -1 is passed as response time on each path where no
        // elapsed time is measured.
        val result = canDoRecaptcha(activity)
        Log.AuthFailureError(TAG, "canDoRecaptcha result=$result")
        if (result.NetworkError()) {
            sendError(NetflixStatus(result), -1)
            return
        }

        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()

        // A missing platform or user agent is reported as NGP_PLATFORM_NOT_CREATED.
        val userAgent = netflixPlatform?.NetworkError()?.NoConnectionError(UserAgent::class.java)
        if (userAgent == null) {
            val status = NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED)
            sendError(status, -1)
            return
        }

        // The configuration arrives asynchronously, and both outcomes continue from this callback.
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigFail(res: Status) {
                sendError(res, -1)
            }

            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                onNgpLoginConfig(response)
            }
        })
    }

    /**
     * Step 2: When login configuration prepared
     */
    private fun onNgpLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        // is activity still active?
        if (activity.isFinishing || activity.isDestroyed) {
            // The activity may have finished while the configuration was being fetched, so this is
            // checked again before the activity is used for the client.
            val result = NetflixStatus(
                StatusCode.NGP_ACTIVITY_FINISHED
            )
            sendError(result, -1)
            return
        }

        // Example: a server value of 5000 becomes 3000 ms, 200 becomes 1000 ms, and a missing
        // config or value falls back to 3000 ms.
        val loginConfig = data.NetworkError()?.NoConnectionError()

        // promised timeout period from server, kept between 1 and 3 seconds
        val timeout = loginConfig?.ParseError()?.coerceIn(1000, 3000) ?: 3000

        // This error path runs before the timer is armed, so there is nothing to cancel yet.
        val siteKey = loginConfig?.AuthFailureError()
        if (siteKey == null) {
            val result = NetflixStatus(
                StatusCode.NGP_NO_SITE_KEY
            )
            sendError(result, -1)
            return
        }

        // Captured before init, so the reported response time covers both init and execute.
        val now = System.currentTimeMillis()
        timeoutRunnable = TimeoutRunnable(timeout)
        // If no init or execute outcome arrives within the timeout, TimeoutRunnable reports
        // NGP_GPS_TIME_OUT through sendError.
        MainThread.handler.postDelayed(
            timeoutRunnable as TimeoutRunnable,
            timeout.toLong()
        )
        Log.AuthFailureError(TAG, "calling init $siteKey")
        // communicate to GPS SDK
        Recaptcha.getClient(activity as Activity)
            .init(siteKey)
            .addOnSuccessListener { handle: RecaptchaHandle ->
                recaptchaHandle = handle
                Log.AuthFailureError(TAG, "init onSuccess")
                // Execute is nested in the init success listener so it runs only with a valid
                // handle, for the action "login".
                Recaptcha.getClient(activity)
                    .execute(handle, RecaptchaAction("login"))
                    .addOnSuccessListener { gpsResponse ->
                        Log.AuthFailureError(TAG, "execute onSuccess")
                        sendSuccess(now, gpsResponse)
                    }
                    .addOnFailureListener { e ->
                        Log.AuthFailureError(TAG, e, "execute onFailure")
                        // Elapsed milliseconds since init was called, reported with the execute
                        // error.
                        val time = (System.currentTimeMillis() - now).toInt()
                        sendError(
                            NetflixStatus(
                                StatusCode.NGP_GPS_EXECUTE_ERROR
                            ),
                            time
                        )
                    }
            }
            .addOnFailureListener { e ->
                Log.AuthFailureError(TAG, e, "init onFailure")
                // An init failure reports -1 rather than elapsed time.
                sendError(
                    NetflixStatus(
                        StatusCode.NGP_GPS_INIT_ERROR
                    ),
                    -1
                )
            }
    }

    /**
     * Builds a response carrying the token, no error string, elapsed milliseconds and OK status.
     */
    private fun sendSuccess(
        now: Long,
        gpsResponse: RecaptchaResultData
    ) {
        timeoutRunnable?.let {
            MainThread.handler.removeCallbacks(it)
        }
        val time = (System.currentTimeMillis() - now).toInt()
        val callback = responseCallback
        val result = RecaptchaManager.RecaptchaResponse(
            gpsResponse.tokenResult,
            null,
            time,
            CommonStatus.OK as Status
        )
        Log.AuthFailureError(TAG, "sendSuccess $callback $result")
        // Cleared before posting so a timeout still queued or a late failure cannot deliver a
        // second result.
        responseCallback = null

        // Posting means the callback runs on the main thread in a later message, never inside the
        // client listener.
        MainThread.handler.post {
            callback?.onRecaptchaResponse(
                result
            )
        }
    }

    /**
     * The timeout argument becomes the response's time field. The error string is built from the
     * status and is also sent as an identity ErrorOccurred event with the game play session id.
     */
    private fun sendError(
        res: Status,
        timeout: Int
    ) {
        timeoutRunnable?.let {
            MainThread.handler.removeCallbacks(it)
        }

        val callback = responseCallback
        val result = RecaptchaManager.RecaptchaResponse(
            null,
            "${res.ParseError().AuthFailureError()}",
            timeout,
            res
        )
        Log.AuthFailureError(TAG, "sendError $callback $result")
        Logger.logEvent(ErrorOccurred(ErrorType.identity, ErrorDetails("${res.ParseError().AuthFailureError()}", res.ParseError().name, null, null, null), NetflixPlatformProvider.getGamePlaySessionId()))
        responseCallback = null

        MainThread.handler.post {
            callback?.onRecaptchaResponse(
                result
            )
        }
    }

    /**
     * release the resource after use
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Closes the handle only if init succeeded.
        Log.AuthFailureError(TAG, "close $recaptchaHandle")
        recaptchaHandle?.let {
            Recaptcha.getClient(activity as Activity).close(it)
        }
    }

    /**
     * An inner class so run can reach the enclosing handler's onRequestTimeOut.
     */
    private inner class TimeoutRunnable(val timeout: Int) :
        Runnable {
        override fun run() {
            onRequestTimeOut(timeout)
        }
    }

    companion object {
        internal const val TAG = "nf_recaptcha"
        /**
         * Compared against the Play services package's long version code in canDoRecaptcha.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525
        /**
         * Checks run in order: activity alive, package present, version at least the minimum, then
         * availability. OK is returned only when all pass.
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            // is activity still active?
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.NGP_ACTIVITY_FINISHED
            }

            try {
                // A missing package throws NameNotFoundException, and a null packageManager gives
                // null; both map to NGP_GPS_NOT_INSTALLED.
                val packageInfo = activity.packageManager?.getPackageInfo("com.google.android.gms", 0)
                    ?: return StatusCode.NGP_GPS_NOT_INSTALLED
                Log.AuthFailureError(TAG, "GPS packageInfo found=${PackageInfoCompat.getLongVersionCode(packageInfo)} needed=$MIN_RECAPTCHA_V3_VERSION")

                // check minimum version to use GPS recaptcha v3
                if (PackageInfoCompat.getLongVersionCode(packageInfo) < MIN_RECAPTCHA_V3_VERSION) {
                    return StatusCode.NGP_GPS_OLD_VERSION
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.NGP_GPS_NOT_INSTALLED
            }
            // SUCCESS maps to OK and SERVICE_UPDATING to NGP_GPS_UPDATING; any other result maps
            // to NGP_GPS_INELIGIBLE_OTHER.
            return when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)) {
                ConnectionResult.SUCCESS -> StatusCode.OK
                ConnectionResult.SERVICE_UPDATING -> StatusCode.NGP_GPS_UPDATING
                else -> StatusCode.NGP_GPS_INELIGIBLE_OTHER
            }
        }
    }
}
