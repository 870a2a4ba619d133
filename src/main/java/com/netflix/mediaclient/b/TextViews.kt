package com.netflix.mediaclient.b

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.widget.TextView

/** Shows the text with its links, which open when tapped. */
fun TextView.setTextWithLinks(text: Spannable) {
    this.text = text
    linksClickable = true
    movementMethod = LinkMovementMethod.getInstance()
}
