package com.netflix.mediaclient.ui.identity

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands each edit of the handle field to the fragment once the text has changed.
 */
class HandleTextWatcher(private val fragment: IdentityFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = fragment.onHandleTextChanged(s?.toString().orEmpty())
}
