/*
 * Records an event by inserting a row with its name and JSON text into the host package's eventlog
 * content provider, logging the call first. A null jsonData stores a null eventData. Any Exception
 * from parsing or inserting is caught and only logged, so it never reaches the caller.
 */
package com.netflix.nfgsdk.internal.c

import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.netflix.mediaclient.Log

import org.json.JSONObject

internal object EventSink {
    fun logEvent(context: Context, eventName: String, jsonData: JSONObject?) {
        try {
            Log.NetworkError("nf_EventSink", "EventSink logEvent($eventName, $jsonData)")
            // Events are handed to the host app's event log content provider
            val loggingUrl = Uri.parse("content://${context.packageName}.provider/eventlog")
            val contentValues = ContentValues().apply {
                put("eventName", eventName)
                put("eventData", jsonData?.toString())
            }
            context.contentResolver.insert(loggingUrl, contentValues)
        } catch (e: Exception) {
            Log.NetworkError("nf_EventSink", "EventSink logEvent($eventName, $jsonData) failed with $e")
        }
    }
}
