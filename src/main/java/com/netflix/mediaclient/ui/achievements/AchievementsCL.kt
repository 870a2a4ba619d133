/*
 * Tracks one navigation-level logging session for the achievements list, keeping at most one
 * session id. Starting a new session always ends any open one first.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel

class AchievementsCL {
    private var sessionId: Long? = null

    fun navigationLevelSessionEnd() {
        sessionId?.let { Logger.endSession(it) }
        sessionId = null
    }

    fun navigationLevelSessionStart() {
        if (sessionId != null) {
            navigationLevelSessionEnd()
        }
        sessionId = Logger.startSession(NavigationLevel(AppView.achievementsList, null))
    }
}
