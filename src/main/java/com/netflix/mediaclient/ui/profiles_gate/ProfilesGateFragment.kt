/*
 * Shows the profile gate: on view creation it gets the activity-scoped ProfilesGateViewModel,
 * observes its profiles LiveData, starts a fetch and shows the spinner. When a list arrives,
 * handleResponse hides the spinner and removes the profile views added last time. It then builds
 * one ProfileView per profile, with avatar, handle row, pin-lock marker, click handler and
 * localized accessibility text. Their generated ids are registered with the Flow helper, which
 * lays them out. A click only forwards the profile to viewModel.selectProfile, and the view model
 * decides what happens next.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.ParseError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.a.NoConnectionError
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LayoutProfilesGateFragmentBinding

class ProfilesGateFragment : NetflixFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; showProgress and handleResponse
     * dereference it with !!, so they must run only while the view exists.
     */
    private var binding: LayoutProfilesGateFragmentBinding? = null
    /**
     * Taken from the activity's ViewModelProvider, so the fragment shares it with the activity and
     * it outlives this view; if activity is null it stays null and the observe and fetch calls
     * below are skipped.
     */
    private var viewModel: ProfilesGateViewModel? = null
    /**
     * Looked up by id on the root rather than through a binding property, and it is not cleared in
     * onDestroyView.
     */
    private var loadingView: ProgressBar? = null

    companion object {
        const val TAG = "ProfilesGateFragment_TAG"
        fun newInstance() = ProfilesGateFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LayoutProfilesGateFragmentBinding.inflate(inflater, container)
        loadingView = binding?.root?.findViewById(R.id.loading_view)

        activity?.let { activity ->
            viewModel = ViewModelProvider(
                activity, ProfilesGateViewModelFactory()
            )[ProfilesGateViewModel::class.java]
        }

        // Bound to viewLifecycleOwner so observation stops with the view; because the view model
        // is activity-scoped, a list it already holds is delivered again to a recreated view, and
        // handleResponse rebuilds the items.
        viewModel?.profiles?.observe(viewLifecycleOwner) {
            handleResponse(it)
        }

        // Every onCreateView starts a new fetch; results arrive through postValue, so
        // handleResponse runs after this method has returned and the spinner has been shown.
        viewModel?.fetchProfilesList()
        showProgress(true)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showProgress(showProgress: Boolean) {
        // The two views are toggled in opposite ways: true hides the profile layout and shows the
        // spinner, false does the reverse.
        binding!!.constraintLayoutRoot.visibility = if (showProgress) View.GONE else View.VISIBLE
        loadingView?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    private fun handleResponse(profiles: List<UserProfile>?) {
        // The spinner is hidden even for a null list; in that case the existing items stay as they
        // are.
        showProgress(false)
        profiles?.let { profilesList ->

            val profilesFlow = binding!!.profilesFlow
            val constraintLayout = binding!!.constraintLayoutRoot
            // Views referenced by the Flow from the previous delivery are removed first; otherwise
            // each new list would stack another set of items.
            val referenceIds = profilesFlow.referencedIds
            referenceIds.forEach {
                constraintLayout.removeView(constraintLayout.findViewById(it))
            }
            val ids = mutableListOf<Int>()

            // Accessibility phrases are read from resources in the user's selected locale
            val userStringsProvider = ParseError.NoConnectionError(binding!!.root.context)
            val locale = userStringsProvider.NetworkError().JSONException()
            // The current configuration is copied so only the copy's locale changes and the
            // fragment's own resources keep theirs.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)

            // These localized resources are used only for the activate phrase below; the content
            // description is built with requireContext().
            val localizedContext = binding!!.root.context.createConfigurationContext(configuration)

            val localizedResources = localizedContext.resources

            profilesList.forEachIndexed { index, profile ->

                val profileItemView = ProfileView(binding!!.root.context)
                // One-based position for the spoken text, e.g. the third of four profiles gives
                // current "3" and total "4".
                val i = index + 1

                // A fresh id lets the Flow reference this view and the next delivery find and
                // remove it.
                profileItemView.id = View.generateViewId()
                profileItemView.avatar.showImage(profile.avatarUrl)
                // Without a handle the row shows the hint and edit icon, and it is visible only
                // when handleConfiguration says a handle is required; a null configuration hides
                // it.
                if (profile.fullHandle.isNullOrEmpty()) {
                    profileItemView.profileHandle.text = getText(R.string.game_handle_hint)
                    profileItemView.profileHandleIcon.setImageDrawable(
                        profileItemView.resources.getDrawable(
                            R.drawable.ic_icon_edit, null
                        )
                    )
                    profileItemView.profileHandleContainer.visibility =
                        if (profile.handleConfiguration?.isHandleRequired == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                } else {
                    profileItemView.profileHandle.text = profile.fullHandle
                    profileItemView.profileHandleIcon.setImageDrawable(
                        profileItemView.resources.getDrawable(
                            R.drawable.ic_icon_game_controller, null
                        )
                    )
                    profileItemView.profileHandleContainer.visibility = View.VISIBLE
                }
                profileItemView.profileName.text = (profile.profileName)
                // Hidden from accessibility because the item's content description already
                // includes the profile name.
                profileItemView.profileName.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO

                // INVISIBLE rather than GONE keeps the lock's space, so items with and without a
                // lock keep the same size.
                profileItemView.pinLock.visibility =
                    if (profile.isProfilePinLocked) View.VISIBLE else View.INVISIBLE

                // Ids are collected here and handed to the Flow only after every item has been
                // added.
                ids.add(profileItemView.id)
                constraintLayout.addView(profileItemView)

                profileItemView.setOnClickListener {
                    Log.NetworkError(
                        TAG, "selectProfile: ${profile.profileName}:${profile.isProfilePinLocked}"
                    )
                    viewModel?.selectProfile(profile)
                }

                with(AccessibilityUtils) {
                    profileItemView.modifyAccessibilityPhrases(
                        activatePhrase = localizedResources.getString(
                            R.string.accessibility_profile_item_selection_action_phrase
                        )
                    )
                }

                // Picks the spoken template from handle, required handle and pin lock, e.g. no
                // handle, handle required, locked gives ..._with_create_handle_and_pinlock; no
                // handle, not required, unlocked gives the plain item; a handle and locked gives
                // ..._with_handle_and_pinlock.
                val contentDescriptionResId = when {
                    profile.fullHandle.isNullOrEmpty() -> when {
                        profile.handleConfiguration?.isHandleRequired == true -> {
                            if (profile.isProfilePinLocked) {
                                R.string.accessibility_unselected_profile_item_with_create_handle_and_pinlock
                            } else {
                                R.string.accessibility_unselected_profile_item_with_create_handle
                            }
                        }

                        profile.isProfilePinLocked -> {
                            R.string.accessibility_unselected_profile_item_with_pinlock
                        }

                        else -> {
                            R.string.accessibility_unselected_profile_item
                        }
                    }

                    profile.isProfilePinLocked -> {
                        R.string.accessibility_unselected_profile_item_with_handle_and_pinlock
                    }

                    else -> {
                        R.string.accessibility_unselected_profile_item_with_handle
                    }
                }
                profileItemView.contentDescription = NoConnectionError.NetworkError(
                    contentDescriptionResId,
                    requireContext(),
                    "current" to i.toString(),
                    "total" to profilesList.size.toString(),
                    "profileName" to profile.profileName,
                    "gameHandle" to profile.fullHandle
                )
            }
            // Setting the ids once, after all items exist, makes the Flow place them in list
            // order.
            profilesFlow.referencedIds = ids.toIntArray()
        }
    }
}
