/*
 * Connects the profile gate screen to ProfilesGateRepository: each public action calls the
 * repository with a callback. The callback turns the result into a filtered profile list on
 * profilesData or a one-shot Event on navigateTo. On creation it waits for the UserAgent to become
 * ready, then registers a listener whose logout handler posts Close. onCleared removes that
 * listener only if it was registered. Every update uses postValue, so callbacks can arrive on any
 * thread.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

class ProfilesGateViewModel(
    private val profilesGateRepository: ProfilesGateRepository
) : ViewModel() {

    /**
     * One-shot instructions for the screen, sent through navigateTo so each is consumed once.
     */
    sealed class Event {
        data class ShowPinDialog(val profile: UserProfile) : Event()
        data class ShowError(val status: Status, val localizedMessage: String?) : Event()
        object Close : Event()

        object NavigateToHandleFlow : Event()
        object ShowLoading : Event()
    }

    /**
     * Set with postValue from callbacks. It stays null until a fetch completes without the
     * INTERNAL_ERROR status.
     */
    internal val profilesData = MutableLiveData<List<UserProfile>?>()
    /**
     * Read-only view of profilesData for observers.
     */
    val profiles: LiveData<List<UserProfile>?>
        get() = profilesData

    val navigateTo: SingleLiveEvent<Event> = SingleLiveEvent()

    /**
     * Set only inside onReady; if the agent never becomes ready or onFailed runs, both stay
     * uninitialized.
     */
    private lateinit var userAgent: UserAgent
    private lateinit var statusListener: UserStatusListener

    init {
        NetflixPlatformProvider.registerAgentReadyListener(
            UserAgent::class.java,
            object : AgentReadyListener<UserAgent> {
                override fun onReady(agent: UserAgent) {
                    userAgent = agent
                    statusListener = object : UserStatusListener {
                        fun onAccountInvalid() {}

                        override fun onLogin() {}

                        override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                            navigateTo.postValue(Event.Close)
                        }

                        override fun onProfileChange(success: Boolean) {}
                    }
                    agent.addListener(statusListener)
                }

                override fun onFailed() {}
            },
        )
    }

    fun fetchProfilesList() {
        // No loading event is posted here; the fragment shows its own spinner before calling this.
        profilesGateRepository.getProfilesList { status, profiles ->
            handleResponse(status, profiles)
        }
    }

    fun refreshProfilesList() {
        // When status.NoConnectionError() returns true the list is fetched again and reposted;
        // otherwise nothing happens.
        profilesGateRepository.refreshProfiles { status ->
            handleRefreshProfilesResponse(status)
        }
    }

    fun logout() {
        profilesGateRepository.logout { status, localizedMessage ->
            handleLogoutResponse(status, localizedMessage)
        }
    }

    fun selectProfile(profile: UserProfile) {
        // A pin-locked profile is not selected here; the screen is asked to show a pin dialog
        // instead.
        if (profile.isProfilePinLocked) {
            navigateTo.postValue(Event.ShowPinDialog(profile))
        } else {
            profilesGateRepository.selectProfile(
                profile.profileGuid,
                "",
            ) { status, selectedProfile, localizedMessage ->
                handleProfileSelectionResponse(status, selectedProfile, localizedMessage)
            }
            // Posted as soon as the request starts, without waiting for its callback.
            navigateTo.postValue(Event.ShowLoading)
        }
    }

    private fun handleResponse(status: Status, profiles: List<UserProfile>) {
        // Only INTERNAL_ERROR counts as failure; any other status posts the list, e.g. five
        // profiles with two kids profiles posts three.
        if (CommonStatus.INTERNAL_ERROR == status) {
            navigateTo.postValue(Event.ShowError(status, null))
            return
        }
        // Kids profiles are not offered on the gate
        profilesData.postValue(profiles.filter { !it.isKidsProfile })
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.NoConnectionError()) {
            fetchProfilesList()
        }
    }

    private fun handleLogoutResponse(status: Status, localizedMessage: String?) {
        // Only INTERNAL_ERROR shows an error with the repository's message; any other status
        // closes the screen.
        if (CommonStatus.INTERNAL_ERROR == status) {
            navigateTo.postValue(Event.ShowError(status, localizedMessage))
            return
        }
        navigateTo.postValue(Event.Close)
    }

    private fun handleProfileSelectionResponse(
        status: Status,
        profile: UserProfile?,
        localizedMessage: String?
    ) {
        // When the check is true, a non-null profile passing Logger.NoConnectionError goes to the
        // handle flow, and any other case closes; when it is false, the error is shown with the
        // repository's message.
        if (status.NoConnectionError()) {
            if (profile != null && Logger.NoConnectionError(profile)) {
                navigateTo.postValue(Event.NavigateToHandleFlow)
                return
            }
            navigateTo.postValue(Event.Close)
            return
        }
        navigateTo.postValue(Event.ShowError(status, localizedMessage))
    }

    override fun onCleared() {
        super.onCleared()
        // Both checks are needed because onReady may never have run, leaving either property
        // unset.
        if (::statusListener.isInitialized && ::userAgent.isInitialized) {
            userAgent.removeListener(statusListener)
        }
    }
}
