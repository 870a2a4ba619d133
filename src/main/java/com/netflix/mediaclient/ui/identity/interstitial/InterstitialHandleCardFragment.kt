/*
 * Shows an interstitial card with a fixed avatar, profile name and example handle, and announces
 * it to accessibility services on each resume. onCreateView inflates the JSONException binding and
 * fills its content views from resources, onResume reads that binding, and onDestroyView clears
 * it.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.JSONException

class InterstitialHandleCardFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and every !! access below relies on
     * that window.
     */
    private var binding: JSONException? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JSONException.inflate(inflater, container)

        binding!!.content.avatar.setImageResource(R.drawable.super_gal)
        binding!!.content.profileName.text = getString(R.string.intersititial_handle_card_profile_name)
        binding!!.content.profileHandle.text = getString(R.string.handle_example_sassycat)
        binding!!.content.iconHandle.visibility = View.VISIBLE

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        // onResume follows onCreateView, so binding is set here, and the focus event is sent again
        // on every resume.
        super.onResume()
        // Announce the card to accessibility services.
        binding!!.card.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    companion object {
        val TAG = "InterstitialHandleCardFragment_TAG"
    }
}
