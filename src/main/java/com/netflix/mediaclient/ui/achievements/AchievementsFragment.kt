/*
 * onCreateView creates the view model, wires an Epoxy controller into the recycler view and pushes
 * each LiveData update into the controller, the offline group and the count label. The ids given
 * to newInstance reach the controller as a set.
 */
package com.netflix.mediaclient.ui.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.achievements.uiInfra.e.NetworkError
import com.netflix.games.achievements.values
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.nfgsdk.databinding.AchievementsFragmentBinding

/**
 * The achievements screen: unlocked cards, then locked ones, with the unlocked count; the cards of
 * the achievements it was opened for are highlighted.
 */
class AchievementsFragment : NetflixFragment() {
    /**
     * Set in onCreateView; calling onNetworkChange before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AchievementsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AchievementsFragmentBinding.inflate(inflater, container)
        // The factory lets the view model take a constructor argument. The provider keeps one
        // instance per fragment, so the factory runs only when none exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AchievementsViewModel(NetworkError.NoConnectionError()) as T
        })[AchievementsViewModel::class.java]

        // With no ids argument the controller gets null rather than an empty set.
        val controller = AchievementsEpoxyController(
            requireContext(),
            arguments?.getStringArrayList(ARG_RECENT_IDS)?.toSet(),
            showOfflineIfNeeded = true
        )
        // The recycler, sublist container and offline group are nullable bindings. When the layout
        // lacks the recycler, nothing is attached to it.
        binding.allAchievementsRecyclerView?.let { recycler ->
            recycler.setController(controller)
            recycler.addItemDecoration(GlowShadowItemDecoration(requireContext()))
            binding.sublistTitlesContainer?.let { SublistTitlesController(it, controller).attach(recycler) }
        }
        binding.backButton.setOnClickListener { activity?.finish() }

        viewModel.allAchievements.observe(viewLifecycleOwner) {
            controller.setData(it)
            binding.offlineGroup?.visibility = if (it.offline) View.VISIBLE else View.GONE
        }
        viewModel.achievementCount.observe(viewLifecycleOwner) {
            // Shown as the two values joined by a slash, for example 3/10.
            binding.achievementCount.text = "${it.NoConnectionError()}/${it.ParseError()}"
        }
        // Connectivity is reported to the view model before the first fetch starts.
        onNetworkChange()
        viewModel.fetchAchievements()
        return binding.root
    }

    /** Shows the cards as possibly out of date while there is no connection. */
    fun onNetworkChange() {
        viewModel.handleNetworkChange(values.NetworkError.NetworkError(requireContext()))
    }

    companion object {
        private const val ARG_RECENT_IDS = "recentAchievementIds"

        /**
         * The ids go into arguments so they survive the fragment being recreated.
         */
        fun newInstance(recentAchievementIds: ArrayList<String>?) = AchievementsFragment().apply {
            arguments = Bundle().apply { putStringArrayList(ARG_RECENT_IDS, recentAchievementIds) }
        }
    }
}
