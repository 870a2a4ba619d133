/*
 * Hosts the identity-editing screen by placing one IdentityFragment, under the tag
 * "IdentityFragment", in its container, and passes network changes on to it. A logging session at
 * the editPublicHandle view runs from onStart to onStop. Other screens open it through
 * startIdentityCreationActivity, which asks for a result under REQUEST_CODE.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

/**
 * A container activity to host an [IdentityFragment]
 */
class IdentityActivity : SdkBaseActivity() {

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.IdentityActivity
    /**
     * Id of the open logging session; null after onStop until the next onStart.
     */
    private var sessionId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.identity_activity)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would create a second copy; commitNow makes it findable by tag as soon as onCreate
        // returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    IdentityFragment.newInstance(),
                    "IdentityFragment"
                )
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // The tag must match the one used in onCreate; if nothing matches or the fragment is
        // another type, the change is dropped.
        val fragment = supportFragmentManager.findFragmentByTag("IdentityFragment")
        if (fragment is IdentityFragment) {
            fragment.onNetworkChange()
        }
    }

    override fun onStart() {
        super.onStart()
        // Close any session still open before starting a new one
        sessionId?.let {
            Logger.endSession(it)
            sessionId = null
        }
        sessionId = Logger.startSession(NavigationLevel(AppView.editPublicHandle,null))
    }

    override fun onStop() {
        super.onStop()
        sessionId?.let {
            Logger.endSession(it)
        }
        sessionId = null
    }

    companion object {
        /**
         * The launching activity gets this activity's result under this request code.
         */
        const val REQUEST_CODE = 1001
        fun startIdentityCreationActivity(activity: Activity) {
            activity.startActivityForResult(Intent(activity, IdentityActivity::class.java), REQUEST_CODE)
        }
    }
}
