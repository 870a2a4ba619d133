package com.netflix.mediaclient.ui.menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.i.JSONException
import kotlinx.coroutines.launch

/**
 * The menu screen's state: the account's profiles and the current one, the device's ESN, the
 * achievements count; and its one-shot events (loading, errors, pages to open, close).
 */
class MenuSettingsViewModel(
    private val repository: MenuRepository,
    private val achievementsRepo: AchievementsRepo,
) : ViewModel() {

    sealed class Event {
        object Close : Event()
        object Loading : Event()
        object ShowProfileSwitchOfflineError : Event()
        object ShowRefreshProfilesError : Event()
        object ShowHandleCreationFlow : Event()
        object ShowTokenError : Event()
        class ShowLogoutError(val status: Status, val message: String?) : Event()
        class ShowPinDialog(val profile: UserProfile) : Event()
        class ShowInAppWebView(val url: String) : Event()
    }

    val navigateTo = MutableLiveData<Event>()
    val profiles = MutableLiveData<List<UserProfile>?>()
    var currentProfile: UserProfile? = null
        private set
    val esn_2 = MutableLiveData<String?>()
    val esn: LiveData<String?> get() = esn_2
    val achievementCount = MutableLiveData<AchievementCount>()
    val ngpVersion: String = repository.getNgpUserVersion()

    init {
        repository.getEsn { esn_2.postValue(it) }
    }

    fun getGameAppVersion(context: Context): String = repository.getGameAppVersion(context)

    /** The profiles the SDK holds now. */
    fun fetchProfilesList() {
        repository.getProfilesList { _, list, current ->
            currentProfile = current
            profiles.postValue(list)
        }
    }

    /** Refreshes the account from the server while the screen shows it dimmed. */
    fun refreshProfilesList() {
        navigateTo.value = Event.Loading
        refreshProfilesListAsync()
    }

    /** Refreshes the account from the server, then shows its profiles again. */
    fun refreshProfilesListAsync() {
        repository.refreshProfiles { status ->
            if (status.NoConnectionError()) fetchProfilesList() else navigateTo.postValue(Event.ShowRefreshProfilesError)
        }
    }

    fun logout() {
        navigateTo.value = Event.Loading
        repository.logout { status, message ->
            navigateTo.postValue(if (status.NoConnectionError()) Event.Close else Event.ShowLogoutError(status, message))
        }
    }

    fun fetchAchievementCount() {
        viewModelScope.launch { achievementsRepo.NoConnectionError().collect { achievementCount.value = it } }
    }

    /** Gets a token that signs the account page in and opens the page [buildUrl] makes with it. */
    fun fetchAutoLoginTokenAndOpenUrlInApp(buildUrl: (String) -> String) {
        viewModelScope.launch {
            val result = repository.createAutoLoginToken()
            val token = result.token
            navigateTo.value = if (result.status == JSONException.Ok && token != null) {
                Event.ShowInAppWebView(buildUrl(token))
            } else {
                Event.ShowTokenError
            }
        }
    }

    override fun onCleared() {
        repository.clear()
    }
}

class MenuSettingsViewModelFactory(private val achievementsRepo: AchievementsRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MenuSettingsViewModel(MenuSettingsRepository(), achievementsRepo) as T
}
