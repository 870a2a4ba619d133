/*
 * Loads, unlocks and displays achievements for the current profile. At construction it registers a
 * listener with the Netflix platform. Only after that listener's onInitialized runs does the
 * service hold a user agent, an achievement database and an achievements API, all taken from the
 * game features agent. Each public operation first reports to achievementCl and then reads those
 * three fields; if any is still null it returns an ERROR_PLATFORM_NOT_INITIALIZED failure, so
 * callers may call at any time but get results only after initialization. On debug builds,
 * initialization also registers broadcast receivers that trigger an unlock or show the panel from
 * outside the app.
 */
package com.netflix.games.achievements

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.c.ParseError
import com.netflix.games.achievements.db.AuthFailureError as AchievementDb
import com.netflix.games.achievements.a.JSONException as AchievementsApi
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.Request
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.valueOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Achievements service. Waits for the Netflix platform to initialize, then unlocks and loads
 * achievements for the current profile and reports the results.
 */
class JSONException private constructor(
    private val context: Context,
    private val netflixPlatform: NetflixPlatform,
    override val logger: com.netflix.games.c.NoConnectionError,
    override val coroutineContext: CoroutineContext,
    override val tag: String,
    private val achievementCl: ParseError
) : AuthFailureError,
    com.netflix.games.c.JSONException,
    CoroutineScope {

    /**
     * Callers use this constructor, which runs work on Dispatchers.IO, uses a fixed log tag and
     * passes a new com.netflix.games.achievements.c.JSONException as achievementCl.
     */
    constructor(
        context: Context,
        platform: NetflixPlatform,
        logger: com.netflix.games.c.NoConnectionError
    ) : this(
        context = context,
        netflixPlatform = platform,
        logger = logger,
        coroutineContext = Dispatchers.IO,
        tag = "nf_achievementServiceImpl",
        achievementCl = com.netflix.games.achievements.c.JSONException()
    )

    /**
     * These three fields stay null until onInitialized runs, and stay null for good if
     * initialization fails, which is why every operation checks them before use.
     */
    private var userAgent: UserAgent? = null
    private var achievementDb: AchievementDb? = null
    private var achievementsApi: AchievementsApi? = null

    init {
        Log.NetworkError(tag, "init ")
        // The fields are filled only inside onInitialized, so nothing else in this constructor can
        // rely on them.
        netflixPlatform.AuthFailureError(object : valueOf {
            override fun onInitialized(agent: UserAgent) {
                Log.NetworkError(tag, "NetflixPlatformListener onInitialized")
                userAgent = agent

                // Looks up the agent registered as "Game Features Agent", casts it to Request and
                // takes the database and the stats store from what sendPriority returns; an agent
                // of another type throws ClassCastException inside this callback.
                val gameAgent = (netflixPlatform.NetworkError().AuthFailureError("Game Features Agent") as Request).sendPriority()
                achievementDb = gameAgent.achievementDb
                achievementsApi = gameAgent.statsStore

                // The receivers are registered only after the fields are set, so a broadcast that
                // arrives at once finds an initialized service.
                registerHeadlessReceivers()
                Log.NetworkError(tag, "ready for game")
            }

            // On failure only a log entry is written, so the fields remain null and every later
            // call returns ERROR_PLATFORM_NOT_INITIALIZED.
            override fun onInitializationFailed(status: Status) {
                Log.NoConnectionError(
                    tag,
                    "NetflixPlatformListener onInitializationFailed $status"
                )
            }
        })
    }

    // Returns the stored value of the named achievement for the profile, or 0 if there is none
    private suspend fun findAchievementId(name: String, profileGuid: String?, db: AchievementDb): Int {
        // Takes unlockRetryCount of the first stored entry; a null profile or a name with no
        // stored entry yields 0.
        return if (profileGuid != null) {
            db.getEntriesByIds(profileGuid, listOf(name)).firstOrNull()?.unlockRetryCount ?: 0
        } else 0
    }

    // Reports an unlock result; a successful unlock also gets a notification unless fromServer is set
    private suspend fun updateAchievementState(name: String, profileGuid: String?, db: AchievementDb, status: AchievementStatus, fromServer: Boolean) {
        // Metadata is fetched once and reused for both the report and the notification.
        val achievementId = findAchievementId(name, profileGuid, db)
        val metadata = db.getMetadata(profileGuid, listOf(name))
        achievementCl.AuthFailureError(status, name, achievementId, fromServer, metadata)

        if (status == AchievementStatus.OK && !fromServer) {
            achievementCl.ParseError(NotificationSource.sdk, listOf(name), metadata)
        }
    }

    private fun registerHeadlessReceivers() {
        // Receivers are registered only when DeviceInfo.isDebug is set; otherwise this method does
        // nothing.
        if (com.netflix.mediaclient.util.DeviceInfo.isDebug) {
            Log.JSONException(tag, "Registering headless achievement receiver")
            val unlockFilter = IntentFilter("com.netflixgames.HEADLESS_UNLOCK")
            val panelFilter = IntentFilter("com.netflixgames.HEADLESS_SHOW_PANEL")

            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        "com.netflixgames.HEADLESS_UNLOCK" -> {
                            // A broadcast without a "name" extra is ignored.
                            val name = intent.getStringExtra("name") ?: return
                            // onReceive cannot suspend, so each broadcast starts its own scope on
                            // Dispatchers.IO; that job is not tied to this service's
                            // coroutineContext.
                            CoroutineScope(Dispatchers.IO).launch {
                                Log.NetworkError(tag, "debug: trying to unlock $name")
                                // Calls this service's own unlock method, so the same readiness
                                // check and reporting apply as for an unlock requested by a game.
                                val result = JSONException(name)
                                Log.NetworkError(tag, "debug: unlock result ${result.status}, ${result.achievement}")
                            }
                        }
                        "com.netflixgames.HEADLESS_SHOW_PANEL" -> {
                            CoroutineScope(Dispatchers.IO).launch {
                                Log.NetworkError(tag, "debug: tying to show Achievement Panel")
                                NoConnectionError()
                            }
                        }
                    }
                }
            }
            // Context.RECEIVER_EXPORTED exists from API 33, so older versions use the overload
            // without flags; on both paths a broadcast is delivered only from a sender holding the
            // DUMP permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 (API 33) and above
                context.registerReceiver(receiver, unlockFilter, Manifest.permission.DUMP, null, Context.RECEIVER_EXPORTED)
                context.registerReceiver(receiver, panelFilter, Manifest.permission.DUMP, null, Context.RECEIVER_EXPORTED)
            } else {
                // Below Android 13
                context.registerReceiver(receiver, unlockFilter, Manifest.permission.DUMP, null)
                context.registerReceiver(receiver, panelFilter, Manifest.permission.DUMP, null)
            }
        }
    }

    override suspend fun AuthFailureError(): AchievementsResult {
        val cl = achievementCl
        // The start is reported before the readiness check, so loads that fail are reported too.
        cl.ParseError()

        val agent = userAgent
        val db = achievementDb
        val api = achievementsApi
        // Computed once and passed both to the loader and to the report.
        val connectivity = values.NetworkError.NetworkError(context)
        // If any dependency is missing, an empty achievement list is reported and a failure is
        // returned without building a loader.
        if (agent == null || db == null || api == null) {
            val status = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            val cl = achievementCl
            val status2 = status
            val achievements = emptyList<Achievement>()
            cl.NoConnectionError(status2, achievements, connectivity)
            return AchievementsResult.Failure(status)
        }

        // A new loader is built on each call from the current agent, database and API.
        val loader = com.netflix.games.achievements.e.NoConnectionError(context, agent, db, api)
        val wrapper = loader.loadAchievements(connectivity)
        val results = wrapper.achievements
        // achievementNames is null when the loader returned no list, and that null is passed on to
        // getMetadata.
        val achievementNames = results?.map { it.name }
        val status = wrapper.status
        val cl2 = achievementCl
        val metadata = db.getMetadata(agent.currentProfileGuid, achievementNames)
        // Reports the status, the loaded achievements and their metadata for the current profile,
        // then returns the loader's result unchanged.
        cl2.NoConnectionError(status, wrapper.achievements, connectivity, metadata)
        return wrapper
    }

    override suspend fun JSONException(name: String): UnlockAchievementResult {
        val cl = achievementCl
        cl.NetworkError(name)

        val agent = userAgent
        val db = achievementDb
        val api = achievementsApi
        val connectivity = values.NetworkError.NetworkError(context)
        if (agent == null || db == null || api == null) {
            val status = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            val cl = achievementCl
            val status2 = status
            // The failure report uses 0 in place of the value that findAchievementId would
            // otherwise supply.
            cl.AuthFailureError(status2, name, 0, connectivity)
            // The failure carries an object built from the requested name by
            // com.netflix.games.achievements.e.AuthFailureError.JSONException.
            return UnlockAchievementResult.Failure(
                status,
                com.netflix.games.achievements.e.AuthFailureError.JSONException(name)
            )
        }

        val unlocker = com.netflix.games.achievements.e.AuthFailureError(context, agent, db, api)
        val response = unlocker.ParseError(name, connectivity)
        val profileGuid = agent.currentProfileGuid
        val status = response.status
        // The profile guid is read after the unlock call, and the response is returned unchanged
        // after reporting.
        updateAchievementState(name, profileGuid, db, status, connectivity)
        return response
    }

    override suspend fun NoConnectionError() {
        // After reporting, each step from the agent to the panel is a safe call, so if the
        // platform is not initialized or any step yields null, nothing is shown and no error is
        // returned.
        achievementCl.NetworkError()
        userAgent?.AuthFailureError()?.valueOf()?.showAchievementsPanel()
    }
}
