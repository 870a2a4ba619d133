/*
 * Hosts the achievements screen. The companion starter can pack recent achievement ids into the
 * launch intent, and onCreate reads them back and passes them to a new AchievementsFragment.
 * Network changes are passed on to that fragment, and onStart and onStop open and close a logging
 * session through AchievementsCL.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
    private val achievementsCL = AchievementsCL()
    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievements_activity)
        // The fragment is added only on a fresh start, because on recreation the fragment manager
        // restores it and a second replace would rebuild it. commitNow attaches it synchronously,
        // so the tag lookup in onNetworkChange can find it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    AchievementsFragment.newInstance(getRecentAchievementIds(intent)),
                    "AchievementsFragment"
                )
                .commitNow()
        }
    }

    /**
     * The fragment is found by the same tag used in onCreate, and the safe cast makes this a no-op
     * if no such fragment is attached.
     */
    public override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag("AchievementsFragment") as? AchievementsFragment)
            ?.onNetworkChange()
    }

    /**
     * Each onStart opens a session and the matching onStop closes it, so one session spans each
     * visible period.
     */
    override fun onStart() {
        super.onStart()
        achievementsCL.navigationLevelSessionStart()
    }

    override fun onStop() {
        super.onStop()
        achievementsCL.navigationLevelSessionEnd()
    }

    companion object {
        private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS = "AchievementsActivity_ARG_KEY_RECENT_ACHIEVEMENT_IDS"

        fun startAchievementsActivity(
            context: Context,
            recentAchievementIds: List<String>? = null,
            newTask: Boolean = false
        ) {
            val intent = Intent(context, AchievementsActivity::class.java)
            // Callers starting from a non-activity context need this flag, because Android refuses
            // such starts without it.
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // With null ids no extra is written, so getRecentAchievementIds returns null and no
            // card is highlighted.
            if (recentAchievementIds != null) {
                intent.putStringArrayListExtra(
                    ARG_KEY_RECENT_ACHIEVEMENT_IDS, ArrayList(recentAchievementIds)
                )
            }
            context.startActivity(intent)
        }

        private fun getRecentAchievementIds(intent: Intent): ArrayList<String>? {
            return intent.getStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS)
        }
    }
}
