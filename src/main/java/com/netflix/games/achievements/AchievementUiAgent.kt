/*
 * Manages achievements for a signed-in user: doInit opens the local database, gives statsStore its
 * repository, and then either refreshes now or waits for a login. Each refresh calls
 * eventSender.ParseError() when the database holds entries, then runs
 * EventUploader.AuthFailureError.NoConnectionError for the current profile. It then records on
 * eventSender whether entries remain. The first refresh that finds entries wins claimEnable and
 * runs toEnable a single time, which starts notifications, registers the user and network
 * listeners and passes the profile's entries to the client. Each query method builds a new source
 * over the shared database, store and client.
 */
package com.netflix.games.achievements

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import com.netflix.games.achievements.a.JSONException as StatsStore
import com.netflix.games.achievements.a.NetworkError as StatsStoreImpl
import com.netflix.games.achievements.c.JSONException as AchievementClient
import com.netflix.games.achievements.c.ParseError as AchievementClientApi
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AuthFailureError as AchievementDb
import com.netflix.games.achievements.e.NetworkError as AchievementListSource
import com.netflix.games.achievements.e.NoConnectionError as AchievementFilterSource
import com.netflix.games.achievements.e.ParseError as EventUploader
import com.netflix.games.achievements.uiInfra.api.AchievementsQuery as AchievementFilter
import com.netflix.games.achievements.uiInfra.api.JSONException as AchievementUiApi
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.NoConnectionError as AchievementState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError.ParseError_2 as ResumedActivityListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The client can only be injected through the private constructor; the public one creates an
 * AchievementClient, and that one instance is shared by statsStore, the list sources and both
 * stats hand-off paths.
 */
class AchievementUiAgent private constructor(
    private val context: Context,
    private val achievementCl: AchievementClient,
) : AchievementUiApi {

    constructor(context: Context) : this(context, AchievementClient())

    /**
     * Created at construction, but doInit opens it before its first refresh.
     */
    internal val achievementDb = AchievementDb(context)
    internal val statsStore: StatsStore = StatsStoreImpl(achievementCl)
    private var userAgent: UserAgent? = null
    /**
     * Starts at construction time and is reset when the network callback is registered, so
     * onAvailable measures its 20 s window from there.
     */
    private var lastCheckTime = SystemClock.elapsedRealtime()
    private var userStatusListener: UserStatusListener? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private val eventSender = AchievementState()
    /**
     * Reads eventSender on every access; nothing is cached here.
     */
    val achievementsPresent: Boolean get() = eventSender.NetworkError()
    /**
     * Read and written only inside claimEnable's synchronized block; once it is set it stays true.
     */
    private var notificationsRequested = false
    /**
     * Kept in a field so the coroutine launched by the listener can pass this same instance to the
     * removal call.
     */
    private var activityListener: ResumedActivityListener? = null

    /**
     * One-time setup once achievements are present for the current profile
     */
    private suspend fun toEnable(agent: UserAgent) {
        setupUiNotificationService()

        // doInit may already have registered this for a logged-out user, in which case the null
        // check inside turns this call into a log line.
        registerUserStateListener(agent)
        setupNetworkListener(context, agent)
        val profile = agent.currentProfileGuid
        // A null profile makes this a no-op.
        deleteProfileStats(profile, achievementCl, achievementDb)
        Log.NetworkError(
            TAG,
            "toEnable done, areAchievementsPresent: ${eventSender.NetworkError()}"
        )
    }

    private fun setupNetworkListener(
        context: Context,
        agent: UserAgent
    ) {
        // Guard against registering a second callback.
        val networkCallback = networkCallback
        if (networkCallback != null) {
            return
        }

        Log.NetworkError(
            TAG,
            "setupNetworkListener loggedIn: ${agent.isUserLoggedIn}, areAchievementsPresent: ${eventSender.NetworkError()}"
        )
        lastCheckTime = SystemClock.elapsedRealtime()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.NetworkError(TAG, "network onAvailable")
                val currentTime = SystemClock.elapsedRealtime()
                // Example: with nothing pending, an onAvailable 15 000 ms after the last attempt
                // does nothing, while one at 25 000 ms launches a refresh and moves lastCheckTime.
                val timeSinceLastAttempt = currentTime - lastCheckTime
                val profileGuid = agent.currentProfileGuid
                // Retry when events are pending or the last attempt is more than 20 s old
                if (profileGuid != null && (eventSender.JSONException() || timeSinceLastAttempt > 20000)) {
                    CoroutineScope(Dispatchers.IO).launch {
                        Log.NetworkError(
                            TAG,
                            "onAvailable: $timeSinceLastAttempt, sendEventsInBackground"
                        )
                        refreshAndCheckToEnable(agent)
                    }
                    // Updated when the refresh is launched, not when it finishes. Another
                    // onAvailable within 20 s with nothing pending is skipped, even if the first
                    // refresh is still running.
                    lastCheckTime = currentTime
                }
            }
        }
        // The field is set even when ConnectivityManager turns out to be unavailable, so later
        // calls return at the guard without registering.
        this@AchievementUiAgent.networkCallback = callback

        // Requires internet capability; listing two transport types lets either Wi-Fi or cellular
        // networks match.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java)
        // getSystemService can return null, and the safe call then skips registration.
        connectivityManager?.registerNetworkCallback(request, callback)
    }

    private fun registerUserStateListener(agent: UserAgent) {
        val userStatusListener = userStatusListener
        if (userStatusListener == null) {
            Log.NetworkError(TAG, "registerForUserStateChanges loggedIn?:${agent.isUserLoggedIn}")
            val listener = object : UserStatusListener {
                override fun onLogin() {
                    Log.NetworkError(TAG, "onLogin - initAfterProfileSelection userStatusListener")
                    // Cleanup runs before the refresh in the same coroutine, so entries for
                    // profiles outside the new account are gone before the upload.
                    CoroutineScope(Dispatchers.IO).launch {
                        cleanupOldAccount(agent)
                        refreshAndCheckToEnable(agent)
                    }
                }

                override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                    Log.NetworkError(TAG, "onLogout userStatusListener ")
                }

                override fun onProfileChange(success: Boolean) {
                    if (success) {
                        Log.NetworkError(TAG, "onProfileChange userStatusListener ")
                        // Refreshes only when eventSender.NoConnectionError() returns true. The
                        // profile guid is read after the refresh, so the stats passed on belong to
                        // whichever profile is current by then.
                        if (eventSender.NoConnectionError()) {
                            CoroutineScope(Dispatchers.IO).launch {
                                refreshAndCheckToEnable(agent)
                                deleteProfileStats(
                                    agent.currentProfileGuid,
                                    achievementCl,
                                    achievementDb
                                )
                            }
                        } else {
                            Log.NetworkError(
                                TAG,
                                "skipping refresh onProfileChange, ${eventSender.NetworkError()}"
                            )
                        }
                    }
                }
            }
            agent.addListener(listener)
            // Stored after adding, so later calls, such as the one from toEnable, take the else
            // branch.
            this@AchievementUiAgent.userStatusListener = listener
        } else {
            Log.NetworkError(TAG, "userAgent state listener already registered, ignore.")
        }
    }

    private suspend fun cleanupOldAccount(agent: UserAgent) {
        Log.NetworkError(TAG, "cleanupAchievementsFromOldAccount")
        // Without a profile list, no cleanup happens.
        val profiles = agent.allProfiles ?: return
        val profileGuids = mutableSetOf<String>()
        for (profile in profiles) {
            profile.profileGuid?.let { profileGuids.add(it) }
        }
        // Example: the database holds guids A, B and C, and the account has profiles A and B. C's
        // entries go to the client, are collected into alienEntries, and are then deleted below.
        val alienEntries = achievementDb.getProfileGuids()
            .filter { !profileGuids.contains(it) }
            .flatMap {
                val entries = achievementDb.getEntries(it)
                Log.NetworkError(TAG, "Deleting ${entries.size} stat entries for profile ${it}")
                achievementCl.JSONException(entries)
                entries
            }

        if (alienEntries.isEmpty()) {
            Log.NetworkError(TAG, "cleanupAchievementsFromOldAccount: nothing to delete")
        } else {
            achievementDb.delete(alienEntries)
            Log.NetworkError(TAG, "cleanupAchievementsFromOldAccount: deleted ${alienEntries.size} stats")
        }
    }

    private suspend fun refreshAndCheckToEnable(agent: UserAgent) {
        // Checked before the upload, which can change the database contents.
        if (!achievementDb.isEmpty()) {
            eventSender.ParseError()
        }
        Log.NetworkError(
            TAG,
            "refreshAndCheckToEnable: trySendEventsInBackground  profile: ${agent.currentProfileGuid} "
        )
        // Receives the current profile guid, which may be null.
        EventUploader.AuthFailureError.NoConnectionError(
            agent.currentProfileGuid,
            context,
            achievementDb,
            statsStore,
            achievementCl,
        )
        // Recomputed after the upload. If the upload left the database empty, nothing is enabled
        // and eventSender records false.
        val hasAchievements = !achievementDb.isEmpty()
        eventSender.NoConnectionError(hasAchievements)
        // The && short-circuits, so the one-time flag is consumed only when entries exist.
        if (hasAchievements && claimEnable()) {
            toEnable(agent)
        }
    }

    /**
     * Sets the flag before any setup, under the lock, so that a refreshAndCheckToEnable started by
     * the listeners toEnable registers, or running on another thread, cannot call toEnable a
     * second time. The flag is never cleared, so the setup runs at most once per agent.
     */
    private fun claimEnable(): Boolean = synchronized(this) {
        if (notificationsRequested) {
            false
        } else {
            notificationsRequested = true
            true
        }
    }

    private suspend fun deleteProfileStats(
        s: String?,
        statsCl: AchievementClientApi,
        statsDb: AchievementDb
    ) {
        // Unlike cleanupOldAccount, this only hands the profile's entries to the client and
        // deletes no database rows.
        if (s != null) {
            val stats = statsDb.getEntries(s)
            statsCl.JSONException(stats)
        }
    }

    private fun setupUiNotificationService() {
        // If any link in this chain is null, no notification setup happens at all.
        val activity = NetflixPlatformProvider.getNetflixPlatform()?.NetworkError()?.NoConnectionError()
        if (activity != null) {
            Log.NetworkError(TAG, "setupUiNotificationService: activity: ${activity.ParseError()}")
            // When activity.ParseError() is non-null, notifications start immediately through
            // userAgent. Otherwise a listener is installed to start them when it fires.
            if (activity.ParseError() != null) {
                userAgent
                    ?.AuthFailureError()
                    ?.valueOf()
                    ?.startAchievementNotifications()
                return
            }

            Log.NetworkError(TAG, "setupNotificationWithActivityListener")
            // If the userAgent chain yields null, the lambda does nothing and the listener stays
            // registered. Removal is launched asynchronously, so the listener may fire again
            // before it is taken off.
            val resumedActivityListener = ResumedActivityListener {
                userAgent
                    ?.AuthFailureError()
                    ?.valueOf()?.let {
                        Log.NetworkError(
                            TAG,
                            "setupNotificationByActivityListener: startAchievementNotifications"
                        )
                        it.startAchievementNotifications()
                        CoroutineScope(Dispatchers.IO).launch {
                            Log.NetworkError(TAG, "removing activity listener")
                            NetflixPlatformProvider.getNetflixPlatform()?.NetworkError()?.NoConnectionError()
                                ?.NoConnectionError(activityListener)
                        }
                    }
            }
            // Assigned before the listener is handed over, so the removal coroutine reads this
            // instance.
            activityListener = resumedActivityListener
            activity.JSONException(resumedActivityListener)
        }
    }

    suspend fun doInit(agent: UserAgent) {
        // Set first because notification setup and every query method read userAgent.
        userAgent = agent
        achievementDb.openDatabase()
        statsStore.setRepository(agent.JSONException())

        // Logged out, or no profile selected: only the listener is registered, and the first
        // refresh waits for onLogin.
        if (agent.isUserLoggedIn && agent.currentProfileGuid != null) {
            refreshAndCheckToEnable(agent)
        } else {
            registerUserStateListener(agent)
        }
        Log.NetworkError(TAG, "doInit done, areAchievementsPresent: ${eventSender.NetworkError()}")
    }

    /**
     * Builds a new source on every call; agent is null if doInit has not run yet.
     */
    override suspend fun AuthFailureError(): List<AchievementEntry> {
        val agent = userAgent
        return AchievementListSource(context, agent, achievementDb, statsStore, achievementCl).pendingAchievements()
    }

    override fun ParseError(): Flow<List<AchievementEntry>> {
        val agent = userAgent
        return AchievementListSource(context, agent, achievementDb, statsStore, achievementCl).observeAchievements()
    }

    /**
     * The filter sources are built without the client.
     */
    override fun JSONException(filter: AchievementFilter): Flow<List<AchievementEntry>> {
        val agent = userAgent
        return AchievementFilterSource(context, agent, achievementDb, statsStore).observeEntries(filter)
    }

    override fun NetworkError(): Flow<AchievementCount> {
        val agent = userAgent
        return AchievementFilterSource(context, agent, achievementDb, statsStore).observeCount()
    }

    /**
     * Uses the same kind of new list source as the queries above, here to apply the given list.
     */
    override suspend fun NoConnectionError(list: List<String>) {
        val agent = userAgent
        AchievementListSource(context, agent, achievementDb, statsStore, achievementCl).updateAchievements(list)
    }

    companion object {
        private const val TAG = "nf_achievementUiAgent"
    }
}
