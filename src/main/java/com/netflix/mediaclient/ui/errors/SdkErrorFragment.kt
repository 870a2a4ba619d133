/*
 * Builds the error screen for a Status carried in the fragment's arguments: newInstance packs the
 * status, and onCreateView reads it back. It then picks a title, a message and two actions by the
 * StatusCode, and wires both buttons to the host's Listener. The host activity must implement
 * Listener for the buttons to do anything, since the listener comes from the context the fragment
 * attaches to.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.e.send
import com.netflix.mediaclient.util.addContext
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SdkErrorFragmentBinding

/**
 * The error screen's content: what stops the game for a status, and the ways on (retry, the store, close, exit).
 */
class SdkErrorFragment : Fragment() {
    interface Listener {
        fun onFinish()
        fun onGoPlayStoreAndRetry()
        fun onKillApp(reason: String)
        fun onRetry()
    }

    companion object {
        fun newInstance(status: Status): SdkErrorFragment =
            SdkErrorFragment().apply { arguments = Bundle().also { addContext.ParseError(status, it) } }
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host is not a Listener, and every button then does nothing.
        listener = context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SdkErrorFragmentBinding.inflate(inflater, container)
        // Arguments must be set, as newInstance does. A bundle without a status falls back to one
        // built from StatusCode.INTERNAL_ERROR.
        val status = addContext.statusFromBundle(requireArguments(), StatusCode.INTERNAL_ERROR.AuthFailureError())
        val code = status.ParseError()
        // Exit passes the code's enum name as the reason, for example "NGP_OFFLINE_TOKEN_EXPIRED".
        val exit = getString(R.string.sdk_error_exit) to { listener?.onKillApp(code.name) }
        val retry = getString(R.string.error_cta_try_again) to { listener?.onRetry() }
        val (title, message, actions) = when (code) {
            StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED -> Triple(R.string.sdk_error_update_title, R.string.sdk_error_update_message,
                listOf(getString(R.string.sdk_error_update) to { listener?.onGoPlayStoreAndRetry() }, exit))
            StatusCode.NGP_OFFLINE_TOKEN_EXPIRED -> Triple(R.string.sdk_error_offline_title, R.string.sdk_error_offline_message, listOf(retry, exit))
            StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED, StatusCode.NGP_LIMIT_TOKENS_EXCEEDED, StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE ->
                Triple(R.string.sdk_error_limit_title, R.string.sdk_error_limit_message, listOf(retry, exit))
            // Only these two codes offer close, which calls onFinish, in place of exit.
            StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION, StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION ->
                Triple(R.string.sdk_error_title, R.string.sdk_error_message, listOf(retry, getString(R.string.sdk_error_close) to { listener?.onFinish() }))
            else -> Triple(R.string.sdk_error_title, R.string.sdk_error_message, listOf(retry, exit))
        }
        binding.titleTextView.setText(title)
        // The status's own NetworkError() text is shown only when JSONException() is true;
        // otherwise the message resource chosen above is shown.
        val text = status.NetworkError()?.takeIf { status.JSONException() } ?: getString(message)
        binding.messageTextView.text = text + StringUtils.lineBreak + getString(R.string.error_code, send.JSONException(code))
        // zip pairs the buttons with the actions in order and stops at the shorter list. Every
        // branch gives two actions, so the primary button gets the first (for example update or
        // try again) and the secondary button gets the second.
        listOf(binding.primaryActionButton, binding.secondaryActionButton).zip(actions).forEach { (button, action) ->
            button.text = action.first
            button.setOnClickListener { action.second() }
        }
        return binding.root
    }
}
