package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView
import com.netflix.cl.model.Data
import com.netflix.cl.model.TrackingInfo

/**
 * Something that lasts: the logger gives it an id when it starts and logs its end or cancel.
 */
abstract class Session(type: String, vararg fields: Pair<String, Any?>) : Data(type, *fields) {
    /**
     * Set by Logger.startSession.
     */
    var id: Long? = null
        internal set
}

/**
 * The end of [session]; subclasses tell how it ended.
 */
open class SessionEnded(val session: Session) : Data("SessionEnded")

class NavigationLevel(view: AppView, trackingInfo: TrackingInfo?) :
    Session("NavigationLevel", "view" to view, "trackingInfo" to trackingInfo)
