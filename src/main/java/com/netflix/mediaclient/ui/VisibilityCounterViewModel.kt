package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel

/**
 * Lives as long as one SDK screen (across configuration changes) and counts it as visible SDK UI
 * for [UiVisibilityManager] meanwhile.
 */
class VisibilityCounterViewModel : ViewModel() {
    init {
        UiVisibilityManager.incrementActivityCounter()
    }

    override fun onCleared() {
        UiVisibilityManager.decrementActivityCounter()
    }
}
