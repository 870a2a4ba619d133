/*
 * Requests synthetic test allocations from a GraphQL repository and passes any returned list to an
 * allocation logger, which by default adds it to the logging context. The request carries device
 * and app details, plus an install type that installType derives from the install time, the update
 * time and a persisted last-update time. sendSyntheticAllocation runs on the IO dispatcher and
 * logs failures instead of rethrowing them. The time sources and the logger are constructor
 * functions, so each can be replaced.
 */
package com.netflix.nfgsdk.internal.f

import android.content.Context
import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AuthFailureError as Util
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.nfgsdk.internal.graphql.a.ParseError
import com.netflix.nfgsdk.internal.graphql.data.JSONException
import com.netflix.nfgsdk.internal.graphql.data.d.add
import com.netflix.nfgsdk.internal.graphql.data.d.AppVersionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NetworkError(private val context: Context, private val graphQLRepository: ParseError, private val allocationLogger: (List<JSONException.AuthFailureError>) -> Unit = com.netflix.nfgsdk.internal.f.AuthFailureError::logAllocations, private val appInstallTimeProvider: () -> Long = { Util.NetworkError(context) }, private val appUpdateTimeProvider: () -> Long = { Util.NoConnectionError(context) }, private val lastAppUpdateTimeProvider: () -> Long = {
    canSendEvent.ParseError(context, "last_app_update_time", 0L)
}) {
    // The stored time is read before it is overwritten, so the comparisons use the previous value.
    // For example, install and update both at 1000 with nothing stored gives NEW_INSTALL, a second
    // call gives NORMAL, and a later update time of 2000 gives APP_UPDATED.
    private fun installType(): AppVersionState {
        val appInstallTime = appInstallTimeProvider()
        val appUpdateTime = appUpdateTimeProvider()
        val lastAppUpdateTime = lastAppUpdateTimeProvider()

        // Saving the current update time means each install or update is classified as such only
        // once.
        canSendEvent.JSONException(context, "last_app_update_time", appUpdateTime)

        return if (appUpdateTime == appInstallTime && lastAppUpdateTime <= 0) {
            AppVersionState.NEW_INSTALL
        } else if (appUpdateTime > lastAppUpdateTime) {
            AppVersionState.APP_UPDATED
        } else {
            AppVersionState.NORMAL
        }
    }

    // The returned Int is the result of the last log call in whichever branch runs.
    suspend fun sendSyntheticAllocation(): Int {
        return withContext(Dispatchers.IO) {
            try {
                Log.NetworkError(LOG_TAG, "Starting synthetic allocation.")

                // Fetch Synthetic Allocations from Server
                val parsed = graphQLRepository.JSONException(
                    JSONException(
                        add(
                            Optional.Present(
                                Util.JSONException(
                                    context,
                                ),
                            ),
                            Optional.Present(installType()),
                            Optional.Present(Build.VERSION.RELEASE),
                            Optional.Present(Util.NoConnectionError()),
                        ),
                    ),
                )
                // A null allocation list skips the logger.
                parsed.dataAssertNoErrors.NetworkError()
                    ?.let { allocationLogger(it) }

                Log.NetworkError(LOG_TAG, "Synthetic Allocations Fetch - End")
            } catch (e: Exception) {
                // Exceptions are logged here and not rethrown.
                Log.JSONException(LOG_TAG, "Failed to fetch Synthetic Allocations.", e)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "DoSyntheticAllocation"
    }
}
