/*
 * Shows a full-screen SDK error and routes the user's answer back to the base activity. The
 * companion starts it in a new task with the caller's extras, and onCreate builds the error from
 * the intent plus the code stored under "lastErrorCode". When the error's AuthFailureError() check
 * passes, a SdkErrorFragment fills the container and the error's code is written back under that
 * key; otherwise the activity finishes at once.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.addContext
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.nfgsdk.R

/**
 * SdkErrorActivity shows the SDK error carried by the launching intent and finishes
 * when no error is found.
 */
class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
    companion object {
        const val TAG = "SdkErrorActivity"
        fun startSdkErrorActivity(context: Context, extras: Bundle?) {
            val intent = Intent(context, SdkErrorActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as an
                // application context; null extras simply start it with none.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                extras?.let { putExtras(it) }
            }
            context.startActivity(intent)
        }

        fun putLastErrorCodeValue(context: Context, statusCode: StatusCode): Boolean {
            return canSendEvent.NetworkError(context, "lastErrorCode", statusCode.AuthFailureError())
        }

        fun getLastErrorCodeValue(context: Context): Int {
            // Same "lastErrorCode" key as putLastErrorCodeValue, with the INTERNAL_ERROR code
            // passed as the default.
            return canSendEvent.AuthFailureError(context, "lastErrorCode", StatusCode.INTERNAL_ERROR.AuthFailureError())
        }
    }

    private val activityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName {
        return activityName
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the error stays
        // until a listener callback ends it.
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val error = addContext.ParseError(intent, getLastErrorCodeValue(this))
        if (error.AuthFailureError()) {
            setContentView(R.layout.sdk_error_activity)
            // commitNow attaches the fragment synchronously, before the code is stored.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SdkErrorFragment.newInstance(error), "SdkErrorFragment")
                .commitNow()
            putLastErrorCodeValue(this, error.ParseError())
        } else {
            Log.NoConnectionError(TAG, "no error found.")
            finish()
        }
    }

    override fun onFinish() {
        finish()
    }

    override fun onGoPlayStoreAndRetry() {
        goPlayStoreAndCheckAuth()
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    override fun onRetry() {
        doCheckAuth()
    }
}
