/*
 * Sessions for checking an input and for editing a profile. Logger.startSession gives each one an
 * id and writes its fields into the start record; endSession or cancelSession logs its end.
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session

class ValidateInput(
    view: AppView?,
    inputKind: InputKind,
    inputValue: String?,
    trackingInfo: TrackingInfo?,
    errorCode: String?,
) : Session(
    "ValidateInput", "view" to view, "inputKind" to inputKind, "inputValue" to inputValue,
    "trackingInfo" to trackingInfo, "errorCode" to errorCode,
)

/**
 * A null previousProfileSettings is left out, so the record then carries only profileSettings.
 */
class EditProfile(
    view: AppView,
    profileGuid: String?,
    trackingInfo: TrackingInfo?,
    profileSettings: ProfileSettings,
    previousProfileSettings: ProfileSettings?,
    errorCode: String?,
) : Session(
    "EditProfile", "view" to view, "profileGuid" to profileGuid, "trackingInfo" to trackingInfo,
    "profileSettings" to profileSettings, "previousProfileSettings" to previousProfileSettings,
    "errorCode" to errorCode,
)
