/*
 * Watches which activity is in the foreground and, for the one it follows, waits for the first
 * non-empty achievement list from the repository and hands it, with a write-back callback, to
 * parseError on the main thread. Activity lifecycle callbacks registered at construction switch
 * the followed activity on resume and drop it on pause. Each track call first runs clear, so only
 * one collecting job and one activity reference are kept at a time. After handing off a list,
 * track restarts on the same activity without delay.
 */
package com.netflix.nfgsdk.internal.b.e.e

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.android.app.valueOf
import com.netflix.nfgsdk.internal.b.e.d.NetworkError
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class JSONException(
    visibilityProvider: com.netflix.mediaclient.android.app.ParseError,
    requestUrl: String?,
    context: Context,
) : com.netflix.games.achievements.uiInfra.api.models.JSONException {

    private val networkError: NetworkError = AuthFailureError(requestUrl)
    /**
     * Weak so the followed activity can still be garbage collected; null whenever nothing is
     * followed.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var job: Job? = null
    private val lifecycleCallbacks = object : valueOf() {
        override fun onActivityResumed(activity: Activity) {
            val expectedActivity = activityRef?.get()
            // A resume of the activity already followed is ignored, so its running job is not
            // restarted; any other resumed activity replaces it after 500 ms.
            if (expectedActivity == null || expectedActivity != activity) {
                track(activity, MS_500)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            activityRef?.get()?.let {
                // Only a pause of the followed activity stops following; pauses of other
                // activities leave the state alone.
                if (it == activity) {
                    clear()
                }
            }
        }
    }

    val achievementsRepo: AchievementsRepo =
        com.netflix.games.achievements.uiInfra.e.NetworkError.NetworkError.NoConnectionError()

    /**
     * Passed along with the list: on the IO dispatcher it reads the current achievements, maps
     * each one, and writes them back only when there is at least one.
     */
    private val serverError: suspend () -> Unit = {
        withContext(Dispatchers.IO) {
            val curAchievements = achievementsRepo.AuthFailureError()
            val updatedAchievements = curAchievements.map { it.ParseError() }
            if (updatedAchievements.isNotEmpty()) {
                achievementsRepo.AuthFailureError(updatedAchievements)
            }
        }
    }

    /**
     * Lazy, so the object is built on first use, which can be the clear call made by track during
     * construction.
     */
    val parseError: com.netflix.nfgsdk.internal.b.e.d.ParseError by lazy {
        NoConnectionError(
            networkError,
        )
    }

    init {
        // An activity already visible at construction is followed, unless it is finishing or
        // destroyed.
        val activity = visibilityProvider.ParseError()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            track(activity, MS_500)
        }
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            lifecycleCallbacks,
        )
    }

    /**
     * Follows [activity] and, after the optional [delay], shows the first non-empty list of achievements over it.
     */
    private fun track(activity: Activity, delay: Long? = null) {
        clear()
        activityRef = WeakReference(activity)
        job = CoroutineScope(Dispatchers.IO).launch {
            if (delay != null) {
                delay(delay)
            }

            // firstOrNull suspends until the filtered flow emits once, then stops collecting; it
            // is null only if the source completes without a non-empty list, and then nothing is
            // handed off.
            val firstValue = NonEmptyAchievements(achievementsRepo.ParseError()).firstOrNull()
            if (firstValue != null) {
                withContext(Dispatchers.Main) {
                    // The field is read at this point, so if clear ran meanwhile it is null and
                    // nothing is handed off.
                    activityRef?.let { reference ->
                        parseError.JSONException(
                            reference, firstValue, serverError,
                        )
                        // Keep following the same activity once the achievements were handled.
                        reference.get()?.let { activity -> track(activity, null) }
                    }
                }
            }
        }
    }

    private fun clear() {
        activityRef = null
        job?.cancel()
        job = null
        // Posted to the main thread, so this call runs after clear returns rather than inline.
        CoroutineScope(Dispatchers.Main).launch {
            parseError.ParseError()
        }
    }

    internal class NonEmptyAchievements(private val source: Flow<List<Achievement>>) : Flow<List<Achievement>> {
        override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
            source.collect(NonEmptyCollector(collector))
        }

        class NonEmptyCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // Empty lists are dropped, so downstream collectors only see lists with at least
                // one element.
                if ((value as Collection<*>).isNotEmpty()) {
                    collector.emit(value)
                }
            }
        }
    }

    companion object ParseError {
        private const val MS_500 = 500L
    }
}
