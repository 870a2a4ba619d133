/*
 * Shows an interstitial leaderboard card whose contents come wholly from the valueOf binding, with
 * no views filled in by code. onResume uses the binding created in onCreateView to send a focus
 * event for the card on every resume.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.valueOf

class InterstitialLeaderboardCardFragment : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView, so the fragment keeps no reference to a
     * destroyed view.
     */
    private var binding: valueOf? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = valueOf.inflate(inflater, container)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Announce the card to accessibility services.
        binding!!.card.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    companion object {
        val TAG = "InterstitialLeaderboardCardFragment_TAG"
    }
}
