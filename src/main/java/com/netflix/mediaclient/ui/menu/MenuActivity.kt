package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

/**
 * The menu and settings screen; its layout holds the MenuFragment.
 */
class MenuActivity : SdkBaseActivity() {

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.MenuActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.menu_activity)
    }

    companion object {
        @JvmStatic
        fun startMenuSettingsActivity(context: Context) {
            context.startActivity(Intent(context, MenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
