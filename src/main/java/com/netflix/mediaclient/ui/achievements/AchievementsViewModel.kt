/*
 * Turns one repository stream of achievements into LiveData for the UI: an all list, an unlocked
 * list, a locked list, a count and Loading/Loaded events. Nothing is collected until
 * fetchAchievements is called. Each emission rewrites every list and the count, then posts Loaded.
 * handleNetworkChange only changes the offline flag on the three states. buildState merges either
 * kind of change into the current value, so the other field survives.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.games.achievements.uiInfra.api.AchievementsQuery
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatusType
import com.netflix.mediaclient.NoConnectionError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AchievementsViewModel(achievementsRepo: AchievementsRepo) : ViewModel() {

    // Events
    sealed class Event {
        object Loading : Event()
        object Loaded : Event()
    }

    companion object : NoConnectionError("AchievementsViewModel")

    private val achievements: Flow<List<Achievement>>

    val navigateTo = MutableLiveData<Event>()

    private val allAchievementsData = MutableLiveData(AchievementsState())
    val allAchievements: LiveData<AchievementsState> = allAchievementsData
    private val unlockedData = MutableLiveData(AchievementsState())
    val unlockedAchievements: LiveData<AchievementsState> = unlockedData
    private val lockedData = MutableLiveData(AchievementsState())
    val lockedAchievements: LiveData<AchievementsState> = lockedData
    private val achievementCountData = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = achievementCountData

    init {
        // The query asks for both Unlocked and Locked statuses. stateIn shares the stream in
        // viewModelScope and stops it 5 seconds after the last collector leaves. filterNotNull
        // drops the initial null, so collectors see only lists the repository produced.
        achievements = achievementsRepo
            .getAchievements(AchievementsQuery(listOf(AchievementStatusType.Unlocked, AchievementStatusType.Locked)))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
            .filterNotNull()
    }

    fun fetchAchievements() {
        // Loading is posted before collection starts, so a stream that never emits leaves it in
        // place.
        navigateTo.value = Event.Loading

        viewModelScope.launch {
            achievements.collect {
                // Replaces only the list and keeps the offline flag already stored in this
                // state.
                allAchievementsData.value = buildState(allAchievementsData, achievements = it)
                // The unlocked list keeps entries whose JSONException() result is
                // AchievementStatus.AuthFailureError, and the locked list keeps entries whose
                // result is AchievementStatus.ParseError.
                val unlocked = it
                    .filter { it.JSONException() is AchievementStatus.AuthFailureError }
                val locked = it
                    .filter { it.JSONException() is AchievementStatus.ParseError }
                unlockedData.value = buildState(unlockedData, achievements = unlocked)
                lockedData.value = buildState(lockedData, achievements = locked)
                // With 3 unlocked out of 10 entries this is AchievementCount(3, 10). Entries that
                // match neither filter still count toward the total.
                achievementCountData.value = AchievementCount(unlocked.size, it.size)

                navigateTo.value = Event.Loaded
            }
        }
    }

    fun handleNetworkChange(disconnected: Boolean) {
        allAchievementsData.value = buildState(allAchievementsData, disconnected)
        unlockedData.value = buildState(unlockedData, disconnected)
        lockedData.value = buildState(lockedData, disconnected)

        // Only a disconnect posts Loaded, so a loading indicator clears even when no list will
        // arrive. Reconnecting posts nothing.
        if (disconnected) {
            navigateTo.value = Event.Loaded
        }
    }

    /**
     * Starts from the stored value, or a fresh AchievementsState when there is none, and copies in
     * only the non-null arguments. For example, buildState(data, true) keeps the list and sets
     * offline to true.
     */
    private fun buildState(
        data: MutableLiveData<AchievementsState>,
        offline: Boolean? = null,
        achievements: List<Achievement>? = null
    ) = data.value
        .let { it ?: AchievementsState() }
        .let {
            when (offline) {
                null -> it
                else -> it.copy(offline = offline)
            }
        }
        .let {
            when (achievements) {
                null -> it
                else -> it.copy(achievements = achievements)
            }
        }
}
