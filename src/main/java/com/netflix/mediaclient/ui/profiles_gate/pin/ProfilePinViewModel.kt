/*
 * Connects the PIN dialog to the repository: selectProfile forwards the profile id and PIN to
 * IProfilePinRepository, and its callback result becomes one Event set on navigateTo.
 * cancelPinSelection sets Cancelled directly, with no repository call.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

class ProfilePinViewModel(private val repository: IProfilePinRepository) : ViewModel() {
    val navigateTo = SingleLiveEvent<Event>()

    fun cancelPinSelection() {
        navigateTo.value = Event.Cancelled
    }

    fun selectProfile(profile: String, enteredPin: String) {
        repository.selectProfile(profile, enteredPin) { status, userProfile ->
            handleProfileSelectionResponse(status, userProfile)
        }
    }

    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
        // When status.NoConnectionError() is true, a non-null profile for which
        // Logger.NoConnectionError also returns true leads to the creation flow, and otherwise the
        // dialog is closed; every other status becomes ShowError carrying that status.
        if (status.NoConnectionError()) {
            if (profile != null && Logger.NoConnectionError(profile)) {
                navigateTo.value = Event.NavigateToHandleCreationFlow
                return
            }
            navigateTo.value = Event.Close
            return
        }
        // Any other status is reported back as an error
        navigateTo.value = Event.ShowError(status)
    }

    sealed class Event {
        object Cancelled : Event()
        object Close : Event()
        object Loading : Event()
        object NavigateToHandleCreationFlow : Event()
        data class ShowError(val status: Status) : Event()
    }
}
