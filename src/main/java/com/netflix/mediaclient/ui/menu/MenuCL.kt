package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented

/**
 * The menu screen's client logging, for the game-play session it was opened in.
 */
class MenuCL(private val gamePlaySessionId: String?) {
    /** The player opened the achievements list from the menu. */
    fun logAchievementsTapped() {
        Logger.logEvent(Presented(AppView.achievementsList, false, null))
    }
}
