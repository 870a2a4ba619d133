/*
 * Turns an agent-ready notification into a profile selection. Once the GameUserManager agent is
 * ready, onReady passes the stored profile id and PIN to agent.NetworkError with a listener. When
 * that listener completes, it forwards the status and agent.ServerError() to callback. If the
 * agent cannot be obtained, onFailed logs and reports INTERNAL_ERROR, so callback also gets a
 * result on the failure path.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

internal class ProfileSelectionReadyListener(private val profileId: String, private val pin: String, val callback: (status: Status, profile: UserProfile?) -> Unit) : AgentReadyListener<GameUserManager> {
    override fun onReady(agent: GameUserManager) {
        agent.NetworkError(
            profileId, pin,
            object : GameUserManager.AuthFailureError() {
                override fun onProfileChangeComplete(
                    status: Status,
                    userId: String?,
                    name: String?,
                    localizedMessage: String?
                ) {
                    // The superclass handling runs first, so it has finished before callback sees
                    // the result.
                    super.onProfileChangeComplete(
                        status,
                        userId,
                        name,
                        localizedMessage
                    )
                    // The profile comes from the agent after completion, not from the userId or
                    // name arguments.
                    callback.invoke(status, agent.ServerError())
                }
            }
        )
    }

    override fun onFailed() {
        Log.NoConnectionError("ProfilePinRepository", "selectProfile NetflixPlatformProvider registerAgentReadyListener failed")
        // The profile is null here, so the view model's profile check can never lead to the
        // creation flow from this path.
        callback.invoke(CommonStatus.INTERNAL_ERROR, null)
    }
}
