/*
 * A dialog that pages through three card fragments in a ViewPager2 with tab indicators. A
 * page-change callback swaps the back, next and done buttons by position, and the buttons move the
 * pager one page or dismiss the dialog.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.nfgsdk.databinding.InterstitialViewpagerLayoutBinding

/**
 * Explains gamer handles in three cards (handle, leaderboards, playing with others), paged with
 * back and next; done or close leaves it.
 */
class InterstitialDialogFragment : DialogFragment() {
    /**
     * These are factories, not instances, so createFragment makes a new fragment each time the
     * adapter asks for a page.
     */
    private val cards = listOf(
        { InterstitialHandleCardFragment() },
        { InterstitialLeaderboardCardFragment() },
        { InterstitialSocialCardFragment() },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterstitialViewpagerLayoutBinding.inflate(inflater, container)
        val pager = binding.interstitialPager
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = cards.size

            override fun createFragment(position: Int): Fragment = cards[position]()
        }
        // The tab config does nothing, so the tabs carry no text and only mark the page count and
        // position.
        TabLayoutMediator(binding.interstitialTabLayout, pager) { _, _ -> }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three cards, page 0 hides back, page 1 shows back and next, and page 2
                // swaps next for done.
                val last = position == cards.size - 1
                // INVISIBLE, not GONE, keeps back's space so the other buttons do not shift on the
                // first page.
                binding.backButton.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                binding.nextButton.visibility = if (last) View.GONE else View.VISIBLE
                binding.doneButton.visibility = if (last) View.VISIBLE else View.GONE
            }
        })
        binding.backButton.setOnClickListener { pager.currentItem = pager.currentItem - 1 }
        binding.nextButton.setOnClickListener { pager.currentItem = pager.currentItem + 1 }
        binding.doneButton.setOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        const val TAG = "InterstitialDialogFragment_TAG"
    }
}
