/*
 * Each cloud-save call finds the current profile at once, then runs an operation object for it in
 * a main-thread scope and hands the result to the game's callback. When there is no agent or no
 * profile, the callback gets a preset ERROR_UNKNOWN result marked "no profile selected" and no
 * operation runs. The logger and the database manager are built on first use and shared by every
 * operation.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.ServerError
import com.netflix.nfgsdk.internal.cloudsave.c.DefaultCloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.e.AuthFailureError
import com.netflix.nfgsdk.internal.cloudsave.e.JSONException
import com.netflix.nfgsdk.internal.cloudsave.e.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.e.ParseError
import com.netflix.nfgsdk.internal.cloudsave.e.SaveSlotOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The game's cloud save: each call runs its operation for the profile current at the call, and the
 * game's callback hears the result on the main thread.
 */
class CloudSaveImpl(private val netflixSdk: ServerError) : CloudSave {
    /**
     * A getter, so the registry is fetched from the platform on every access.
     */
    private val registry get() = netflixSdk.NoConnectionError().NetworkError()
    /**
     * Built on first use from whatever the registry returns for g.NetworkError at that moment.
     */
    private val logger by lazy {
        DefaultCloudSaveLogger(registry.NoConnectionError(com.netflix.nfgsdk.internal.g.NetworkError::class.java))
    }
    /**
     * Opened with the game's application context and shared by every operation.
     */
    private val databaseManager by lazy {
        com.netflix.nfgsdk.internal.cloudsave.db.JSONException(netflixSdk.AuthFailureError().ParseError(), logger)
    }
    /**
     * The Main dispatcher puts callbacks on the main thread. SupervisorJob keeps one failing
     * launch from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Runs [operation] for the current profile; without one the callback hears [noProfile] at once. */
    private fun <T> run(noProfile: T, deliver: (T) -> Unit, operation: suspend (String, UserAgent) -> T) {
        val userAgent = registry.NoConnectionError(UserAgent::class.java)
        // Read on the caller's thread before the launch, so a profile switch afterwards does not
        // change which profile this call uses.
        val profileGuid = userAgent?.currentProfileGuid
        scope.launch { deliver(if (profileGuid == null) noProfile else operation(profileGuid, userAgent)) }
    }

    /**
     * Every call builds a new operation object with the guid, the agent, this SDK, the database
     * manager and the logger.
     */
    override fun getSlotIds(callback: CloudSave.GetSlotIdsCallback) =
        run(CloudSave.GetSlotIdsResult(emptyList(), CloudSaveStatus.ERROR_UNKNOWN, NO_PROFILE), callback::onResult) { guid, agent ->
            NoConnectionError(guid, agent, netflixSdk, databaseManager, logger).JSONException()
        }

    override fun saveSlot(slotId: String, slotInfo: SlotInfo, callback: CloudSave.SaveSlotCallback) =
        run(CloudSave.SaveSlotResult(CloudSaveStatus.ERROR_UNKNOWN, null, NO_PROFILE), callback::onResult) { guid, agent ->
            SaveSlotOperation(guid, slotId, agent, netflixSdk, databaseManager, slotInfo, logger).saveSlot()
        }

    override fun readSlot(slotId: String, callback: CloudSave.ReadSlotCallback) =
        run(CloudSave.ReadSlotResult(ExtendedSlotInfo(null, null), CloudSaveStatus.ERROR_UNKNOWN, null, NO_PROFILE),
            callback::onResult) { guid, agent ->
            AuthFailureError(guid, slotId, agent, netflixSdk, databaseManager, logger).readSlot()
        }

    override fun deleteSlot(slotId: String, callback: CloudSave.DeleteSlotCallback) =
        run(CloudSave.DeleteSlotResult(CloudSaveStatus.ERROR_UNKNOWN, null, NO_PROFILE), callback::onResult) { guid, agent ->
            ParseError(guid, slotId, agent, netflixSdk, databaseManager, logger).deleteSlot()
        }

    /**
     * The chosen resolution goes to the operation, whose ParseError() produces the result.
     */
    override fun resolveConflict(slotId: String, resolution: CloudSaveResolution, callback: CloudSave.ResolveConflictCallback) =
        run(CloudSave.ResolveConflictResult(CloudSaveStatus.ERROR_UNKNOWN, NO_PROFILE), callback::onResult) { guid, agent ->
            JSONException(guid, slotId, agent, netflixSdk, databaseManager, resolution, logger).ParseError()
        }

    private companion object {
        /**
         * Sent with ERROR_UNKNOWN in every preset no-profile result.
         */
        const val NO_PROFILE = "no profile selected"
    }
}
