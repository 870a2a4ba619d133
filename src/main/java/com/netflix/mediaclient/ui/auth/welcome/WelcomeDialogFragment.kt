package com.netflix.mediaclient.ui.auth.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.databinding.WelcomeGamesLayoutBinding

/**
 * The first sign-in screen: tells the player the game is played with an account, and leads to the
 * login dialog.
 */
class WelcomeDialogFragment : AppCompatDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WelcomeGamesLayoutBinding.inflate(inflater, container)
        // Shares the activity's view model, which moves the flow on to the login dialog.
        val viewModel = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory()).get(SdkAuthViewModel::class.java)
        binding.button.setOnClickListener { viewModel.handleWelcomeCta() }
        return binding.root
    }

    companion object {
        const val TAG = "WelcomeDialogFragment"
    }
}
