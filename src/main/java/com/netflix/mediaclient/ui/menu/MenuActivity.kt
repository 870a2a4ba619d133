/*
 * Every forward to MenuFragment looks it up by container id at call time. Nothing is held across
 * recreation, and a missing fragment turns each forward into a no-op.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.nfgsdk.R

/**
 * The menu and settings screen; its layout holds the MenuFragment, which it tells of back presses,
 * network changes and a changed handle.
 */
class MenuActivity : SdkBaseActivity() {

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.MenuActivity

    private val menuFragment get() = supportFragmentManager.findFragmentById(R.id.menu_fragment_container) as? MenuFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.menu_activity)
    }

    override fun onBackPressed() {
        // The fragment hears of the press before the default handling, which may finish the
        // activity.
        menuFragment?.onActivityBackPressed()
        super.onBackPressed()
    }

    override fun onNetworkChange() {
        menuFragment?.onNetworkChange()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for IdentityActivity.REQUEST_CODE counts; a cancelled handle edit
        // changes nothing.
        if (requestCode == IdentityActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) menuFragment?.onHandleUpdated()
    }

    companion object {
        @JvmStatic
        fun startMenuSettingsActivity(context: Context) {
            // NEW_TASK lets a non-activity context, such as the application, start the activity.
            context.startActivity(Intent(context, MenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
