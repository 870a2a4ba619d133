/*
 * Shows a dialog that collects a profile PIN and hands it to ProfilePinViewModel for checking.
 * onCreateView reads the profile id from the arguments that newInstance builds and gets the view
 * model scoped to the host activity. It then wires two ways to submit: the keyboard Done action,
 * and a text watcher that submits once four characters are typed. While isShowingProgress is set,
 * both paths ignore input. handlePinError and showProgress let outside code reset or hide the
 * field, and onDismiss hides the keyboard and posts a cancellation through the view model.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.send

class ProfilePinDialogFragment : AppCompatDialogFragment() {
    /**
     * Holds the inflated layout from onCreateView until onDestroyView, which clears it so the view
     * tree is not kept past the fragment's view lifecycle.
     */
    private var binding: send? = null

    private var profileId: String? = null
    private var viewModel: ProfilePinViewModel? = null

    private var pinEditText: EditText? = null
    private var progressBar: ProgressBar? = null
    private var errorIcon: ImageView? = null
    private var errorText: NetflixTextView? = null

    companion object {
        private const val LOCK_URL_PREFIX = "http://www.netflix.com/profiles/lock/"

        /**
         * Puts the profile id in the arguments Bundle so it survives fragment recreation;
         * onCreateView reads it back under the same "profileId" key, and with a null id no
         * selection is ever sent.
         */
        fun newInstance(profileId: String?): ProfilePinDialogFragment {
            val fragment = ProfilePinDialogFragment()
            val args = Bundle()
            args.putString("profileId", profileId)
            fragment.arguments = args
            return fragment
        }

        const val TAG = "ProfilePinDialogFragment_TAG"
    }

    /**
     * Set only by showProgress; while it is true, the Done action and the text watcher both skip
     * submission.
     */
    private var isShowingProgress: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = send.JSONException(inflater, container)

        profileId = arguments?.getString("profileId")
        val activity = activity
        if (activity != null) {
            // Scoping to the activity means anything else asking that activity for
            // ProfilePinViewModel gets this same instance; if the fragment has no activity,
            // viewModel stays null and every later call on it is skipped.
            viewModel = ViewModelProvider(activity, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
        }

        binding!!.let {
            pinEditText = it.AuthFailureError
            progressBar =  it.ParseError
            errorIcon =  it.NetworkError
            errorText =  it.JSONException

            it.NoConnectionError.setOnClickListener { view -> openLockUrl(view) }
        }

        pinEditText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only Done is handled here; returning false for other actions leaves them to the
                // default handling.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false
                }

                // Returning true consumes the action, so the default Done handling is skipped
                // while progress is shown.
                if (isShowingProgress) {
                    return true
                }

                val pin = v?.text.toString()

                // A short PIN is ignored but the action is still consumed; for example "12" leaves
                // the dialog waiting for more digits.
                if (pin.length < 4) {
                    return true
                }

                this@ProfilePinDialogFragment.activity?.let {
                    profileId?.let {
                        viewModel?.selectProfile(it, pin)
                    }
                }
                return false
            }
        })

        pinEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()

                if (isShowingProgress) {
                    return
                }

                // Typing "1", "12" or "123" takes the else branch, while "1234" submits without
                // Done; the field is disabled so further edits cannot start another request until
                // handlePinError enables it again.
                if (text.length >= 4) {
                    pinEditText?.setEnabled(false) // Disabled until the selection response arrives
                    this@ProfilePinDialogFragment.activity?.let { activity ->
                        profileId?.let {
                            viewModel?.selectProfile(it, s.toString()) // s is editable
                        }
                    }
                } else {
                    // Clears the field error and error icon left by an earlier failed attempt as
                    // soon as the text is shorter than four characters.
                    pinEditText?.isEnabled = true
                    pinEditText?.setError(null, null)
                    errorIcon?.visibility = View.GONE
                }
            }
        })

        // Focuses the field at creation so the keyboard opens without a tap.
        focusPinField()

        return binding!!.NoConnectionError()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is hidden through the PIN field's window token, so this is skipped if the
        // field was never bound.
        if (pinEditText != null) {
            val imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(pinEditText?.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        // Each dismissal posts Cancelled through navigateTo, whatever the outcome of a selection.
        viewModel?.cancelPinSelection()

        super.onDismiss(dialog)
    }

    fun handlePinError(status: Status) {
        // The text is cleared before the icon is shown because clearing fires afterTextChanged,
        // whose short-text branch hides the icon unless progress is showing; in the reverse order
        // the icon would be hidden again.
        pinEditText?.text?.clear()
        pinEditText?.isEnabled = true
        errorText?.setText(R.string.label_pin_error)
        errorIcon?.visibility = View.VISIBLE
        // Resets isShowingProgress and makes the field visible so the user can try again.
        showProgress(false)
        focusPinField()

        ParseError.AuthFailureError.JSONException(ErrorType.identity, status, true)
    }

    fun showProgress(showProgress: Boolean) {
        isShowingProgress = showProgress
        progressBar?.visibility = if (showProgress) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the field's space in the layout while the progress bar
        // shows.
        pinEditText?.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
    }

    private fun focusPinField() {
        pinEditText?.apply{
            // If the field already has focus, no focus-change event will come, so the keyboard is
            // shown directly; otherwise the listener is installed before requestFocus so the focus
            // gained opens the keyboard.
            if (this.isFocused) {
                val imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            } else {
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    onPinFocusChanged(this, hasFocus)
                }
                requestFocus()
            }
        }

    }

    private fun onPinFocusChanged(editText: EditText?, hasFocus: Boolean) {
        // The hasFocus value is captured when the event fires and acted on after a 100 ms delay
        // posted on the view.
        editText?.postDelayed({ showKeyboardIfFocused(hasFocus, editText) }, 100)
    }

    private fun showKeyboardIfFocused(isFocused: Boolean, textView: TextView?) {
        if (isFocused) {
            val imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun openLockUrl(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(LOCK_URL_PREFIX + profileId))
        val componentName = activity?.let { intent.resolveActivity(it.packageManager) }
        // resolveActivity gives null when no installed app can view the URI or the fragment has no
        // activity, and startActivity is then skipped, so no ActivityNotFoundException is thrown.
        if (componentName != null) {
            startActivity(intent)
        }
    }
}
