package com.netflix.mediaclient.util

import androidx.appcompat.app.AlertDialog

/**
 * Shows the SDK's dialogs.
 */
object JSONException {
    /** Builds the dialog and shows it. */
    @JvmStatic
    fun NoConnectionError(builder: AlertDialog.Builder): AlertDialog = builder.show()
}
