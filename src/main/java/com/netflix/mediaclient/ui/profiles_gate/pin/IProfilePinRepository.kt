/*
 * Handles profile selection with a PIN. ProfilePinRepository registers a
 * ProfileSelectionReadyListener for GameUserManager carrying the id, pin and callback, and
 * ProfilePinViewModelFactory builds ProfilePinViewModel over that repository.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * Opens a PIN-locked profile with the PIN the user entered.
 */
interface IProfilePinRepository {
    fun selectProfile(profileId: String, pin: String, callback: (status: Status, profile: UserProfile?) -> Unit)
}

class ProfilePinRepository : IProfilePinRepository {
    /**
     * Returns once the listener is registered; the callback runs later through the listener, and
     * each call registers its own.
     */
    override fun selectProfile(profileId: String, pin: String, callback: (status: Status, profile: UserProfile?) -> Unit) =
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java, ProfileSelectionReadyListener(profileId, pin, callback)
        )
}

class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so the factory suits only ProfilePinViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfilePinViewModel(ProfilePinRepository()) as T
}
