/*
 * Runs the SDK sign-in screens as a small state machine: WELCOME, then LOGIN, then PROFILES_GATE,
 * and finally either HANDLE_CREATION or closing. Every step is sent to the UI as an Event through
 * the single navigation LiveData, and currentFlow records which step was last entered. Repository
 * callbacks go to private handlers, and each handler posts the next Event. A collector watches the
 * logged-in state, so the screens close when a login finishes outside this model's own login call.
 * The loginInProgress flag keeps that collector from acting while login() is waiting for its
 * response.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.ParseError
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SdkAuthViewModel(private val sdkAuthRepository: AuthRepository) : ViewModel() {

    /**
     * A ShowError event also carries one of these values, which tells the UI which step to return
     * to after the error.
     */
    enum class AuthFlow {
        WELCOME,
        LOGIN,
        PROFILES_GATE,
        HANDLE_CREATION
    }

    sealed class Event {
        data class NavigateTo(val destination: AuthFlow) : Event()
        object Close : Event()
        object ShowLoading : Event()
        data class ShowError(val status: Status?, val destination: AuthFlow) : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
    }

    /**
     * Uses postValue, so repository callbacks on any thread can publish events. If several values
     * are posted before the main thread runs, LiveData delivers only the last one.
     */
    private val navigation = MutableLiveData<Event>()

    val navigateTo: LiveData<Event>
        get() = navigation

    /**
     * Stays null until checkAuthStatus runs. It is written on the caller's thread and read by the
     * collector on the IO dispatcher.
     */
    private var currentFlow: AuthFlow? = null

    /**
     * Acts only while no step is set. A second call, for example from a recreated screen, does not
     * send the UI back to WELCOME.
     */
    fun checkAuthStatus() {
        if (currentFlow == null) {
            navigation.postValue(Event.NavigateTo(AuthFlow.WELCOME))
            currentFlow = AuthFlow.WELCOME
        }
    }

    /**
     * Set to true by login() before the request and cleared once handleLoginResponse has posted
     * its event.
     */
    private val loginInProgress = AtomicBoolean(false)

    private val countryList = MutableLiveData<List<NgpLoginConfigurationQuery.JSONException>>()

    private val countryCode = MutableLiveData<PhoneCode>()

    private val profileList = MutableLiveData<List<UserProfile>>()

    init {
        // load the login configuration (country list)
        fetchLoginConfig()

        // distinctUntilChanged stops repeated identical values from posting Close again. Close is
        // sent only at WELCOME or LOGIN, so being logged in at PROFILES_GATE or later does not
        // close the screens.
        viewModelScope.launch(Dispatchers.IO) {
            sdkAuthRepository.loggedInsStatusFlow()
                .flowOn(Dispatchers.Main)
                .distinctUntilChanged()
                .collect { isLoggedIn ->
                    // a login started here is handled by its own response
                    if (!loginInProgress.get() &&
                        isLoggedIn && (currentFlow == AuthFlow.WELCOME || currentFlow == AuthFlow.LOGIN)) {
                            navigation.postValue(Event.Close)
                    }
                }
        }
    }

    val countries: LiveData<List<NgpLoginConfigurationQuery.JSONException>>
        get() = countryList

    fun handleCountryCodeSelected(code: PhoneCode) {
        countryCode.postValue(code)
    }

    val currentCountryCode: LiveData<PhoneCode>
        get() = countryCode

    fun getCurrentAppLocale(context: Context): UserLocale {
        return ParseError.NoConnectionError(context).NetworkError()
    }

    /**
     * The country list is updated only when status.NoConnectionError() returns true and the result
     * yields a non-null list. Otherwise countries keeps its earlier value.
     */
    fun fetchLoginConfig() {
        sdkAuthRepository.fetchLoginConfig { status, result ->
            if (status.NoConnectionError()) {
                result?.JSONException()?.let {
                    countryList.postValue(it)
                }
            }
        }
    }

    fun handleWelcomeCta() {
        navigation.postValue(Event.NavigateTo(AuthFlow.LOGIN))
        currentFlow = AuthFlow.LOGIN
    }

    /**
     * The flag is raised before the repository call so that a logged-in emission during the
     * request cannot post Close.
     */
    fun login(loginParams: LoginParams) {
        loginInProgress.set(true)
        sdkAuthRepository.login(loginParams) { status -> handleLoginResponse(status) }
    }

    private fun handleLoginResponse(status: Status?) {
        // A null status is handled like any other failure and shows an error that returns to
        // LOGIN.
        if (status != null && status.NoConnectionError()) {
            navigation.postValue(Event.NavigateTo(AuthFlow.PROFILES_GATE))
            currentFlow = AuthFlow.PROFILES_GATE
        } else {
            navigation.postValue(Event.ShowError(status, AuthFlow.LOGIN))
        }
        // Cleared only after the event is posted, so the collector keeps skipping for the whole
        // response.
        loginInProgress.set(false)
    }

    fun getProfiles(): LiveData<List<UserProfile>> = profileList

    fun fetchProfilesList() {
        sdkAuthRepository.getProfilesList { status, profiles -> handleResponse(status, profiles) }
    }

    private fun handleResponse(status: Status?, profiles: List<UserProfile>) {
        // Only INTERNAL_ERROR is treated as an error; any other status, including null, publishes the
        // list.
        if (CommonStatus.INTERNAL_ERROR == status) {
            navigation.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
            // Returning here leaves the earlier profile list unchanged.
            return
        }
        // kids profiles are not offered here
        profileList.postValue(profiles.filter { !it.isKidsProfile })
    }

    fun refreshProfilesList() {
        sdkAuthRepository.refreshProfiles { status -> handleRefreshProfilesResponse(status) }
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.NoConnectionError()) {
            navigation.postValue(Event.Close)
        } else {
            navigation.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
        }
    }

    /**
     * A pin-locked profile only opens the PIN dialog and makes no repository call. Other profiles
     * start the selection and then show loading.
     */
    fun selectProfile(profile: UserProfile) {
        if (profile.isProfilePinLocked) {
            navigation.postValue(Event.ShowPinDialog(profile))
        } else {
            val pin = ""
            sdkAuthRepository.selectProfile(profile.profileGuid, pin) { status, selected ->
                handleProfileSelectionResponse(status, selected)
            }
            navigation.postValue(Event.ShowLoading)
        }
    }

    /**
     * There are three outcomes: HANDLE_CREATION when Logger.NoConnectionError(profile) is true,
     * Close for any other non-null or null profile, and an error back to PROFILES_GATE when the
     * status check fails or the status is null.
     */
    private fun handleProfileSelectionResponse(status: Status?, profile: UserProfile?) {
        if (status != null && status.NoConnectionError()) {
            if (profile != null && Logger.NoConnectionError(profile)) {
                navigation.postValue(Event.NavigateTo(AuthFlow.HANDLE_CREATION))
            } else {
                navigation.postValue(Event.Close)
            }
        } else {
            navigation.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
        }
    }

}
