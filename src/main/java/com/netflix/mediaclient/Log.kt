package com.netflix.mediaclient

import android.content.Intent
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object Log {

    /**
     * Send a VERBOSE log message.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    @JvmStatic
    fun ParseError(tag: String?, message: String): Int {
        if (AuthFailureError()) {
            return android.util.Log.v(tag, message)
        }
        return 0
    }

    /**
     * Send a VERBOSE log message, split into pieces of at most
     * [LOGCAT_MAX_MESSAGE_LENGTH] characters. Nothing is logged for a null message.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    @JvmStatic
    fun vChunked(tag: String?, message: String?) {
        if (message == null) {
            return
        }
        if (message.length > LOGCAT_MAX_MESSAGE_LENGTH) {
            val len = message.length / LOGCAT_MAX_MESSAGE_LENGTH
            for (i in 0..len) {
                val p31 = i + 1
                if (p31 * LOGCAT_MAX_MESSAGE_LENGTH >= message.length) {
                    val s3 = message.substring(i * LOGCAT_MAX_MESSAGE_LENGTH)
                    ParseError(tag, s3)
                } else {
                    val s2 = message.substring(i * LOGCAT_MAX_MESSAGE_LENGTH, p31 * LOGCAT_MAX_MESSAGE_LENGTH)
                    ParseError(tag, s2)
                }
            }
        } else {
            ParseError(tag, message)
        }
    }

    /**
     * Send an ERROR log message together with an exception.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param ex      An exception to log.
     * @param message The message you would like logged.
     */
    @JvmStatic
    fun ParseError(tag: String?, ex: Throwable, message: String?): Int {
        if (AuthFailureError()) {
            return android.util.Log.e(tag, message, ex)
        }
        return 0
    }

    /**
     * Format a message and send it as a WARN log message.
     *
     * @param tag             Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param messageTemplate The format string of the message.
     * @param args            The arguments for the format string.
     */
    @JvmStatic
    fun ParseError(tag: String?, messageTemplate: String, vararg args: Any?): Int {
        val message: String = String.format(messageTemplate, *args)
        return JSONException(tag, message)
    }

    /**
     * Send a DEBUG log message.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    @JvmStatic
    fun NetworkError(tag: String?, message: String): Int {
        if (AuthFailureError()) {
            return android.util.Log.d(tag, message)
        }
        return 0
    }

    /**
     * Send a VERBOSE log message together with an exception.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param ex      An exception to log.
     * @param message The message you would like logged.
     */
    @JvmStatic
    fun NetworkError(tag: String?, ex: Throwable, message: String?): Int {
        if (AuthFailureError()) {
            return android.util.Log.v(tag, message, ex)
        }
        return 0
    }

    /**
     * Format a message and send it as an ERROR log message together with an exception.
     *
     * @param tag             Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param ex              An exception to log.
     * @param messageTemplate The format string of the message.
     * @param args            The arguments for the format string.
     */
    @JvmStatic
    fun NetworkError(tag: String?, ex: Throwable, messageTemplate: String, vararg args: Any?): Int {
        val message: String = String.format(messageTemplate, *args)
        return ParseError(tag, ex, message)
    }

    /**
     * Format a message and send it as a VERBOSE log message.
     *
     * @param tag             Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param messageTemplate The format string of the message.
     * @param args            The arguments for the format string.
     */
    @JvmStatic
    fun NetworkError(tag: String?, messageTemplate: String, vararg args: Any?): Int {
        val message: String = String.format(messageTemplate, *args)
        return ParseError(tag, message)
    }

    /**
     * Send a INFO log message.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    @JvmStatic
    fun AuthFailureError(tag: String?, message: String): Int {
        if (AuthFailureError()) {
            val p1 = android.util.Log.i(tag, message)
            return p1
        }
        return 0
    }

    /**
     * Format a message and send it as a DEBUG log message.
     *
     * @param tag             Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param messageTemplate The format string of the message.
     * @param args            The arguments for the format string.
     */
    @JvmStatic
    fun AuthFailureError(tag: String?, messageTemplate: String, vararg args: Any?): Int {
        val message: String = String.format(messageTemplate, *args)
        return NetworkError(tag, message)
    }

    /**
     * Send a INFO log message together with an exception.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param ex      An exception to log.
     * @param message The message you would like logged.
     */
    @JvmStatic
    fun AuthFailureError(tag: String?, ex: Throwable, message: String?): Int {
        if (AuthFailureError()) {
            return android.util.Log.i(tag, message, ex)
        }
        return 0
    }

    /**
     * Send a WARN log message.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    @JvmStatic
    fun JSONException(tag: String?, message: String): Int {
        if (AuthFailureError() == true) {
            val p1 = android.util.Log.w(tag, message)
            return p1
        }
        return 0
    }

    /**
     * Format a message and send it as an ERROR log message.
     *
     * @param tag             Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param messageTemplate The format string of the message.
     * @param args            The arguments for the format string.
     */
    @JvmStatic
    fun JSONException(tag: String?, messageTemplate: String, vararg args: Any?): Int {
        val message: String = String.format(messageTemplate, *args)
        return NoConnectionError(tag, message)
    }

    /**
     * Send a WARN log message together with an exception.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param ex      An exception to log.
     * @param message The message you would like logged.
     */
    @JvmStatic
    fun JSONException(tag: String?, ex: Throwable, message: String?): Int {
        if (AuthFailureError()) {
            val p1 = android.util.Log.w(tag, message, ex)
            return p1
        }
        return 0
    }

    /**
     * Send a ERROR log message.
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    @JvmStatic
    fun NoConnectionError(tag: String?, msg: String): Int {
        if (AuthFailureError()) {
            val p1 = android.util.Log.e(tag, msg)
            return p1
        }
        return 0
    }

    /**
     * Format a message and send it as an INFO log message.
     *
     * @param tag             Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param messageTemplate The format string of the message.
     * @param args            The arguments for the format string.
     */
    @JvmStatic
    fun NoConnectionError(tag: String?, messageTemplate: String, vararg args: Any?): Int {
        val message: String = String.format(messageTemplate, *args)
        return AuthFailureError(tag, message)
    }

    /**
     * Send a DEBUG log message together with an exception.
     *
     * @param tag     Used to identify the source of a log message. It usually identifies
     * the class or activity where the log call occurs.
     * @param ex      An exception to log.
     * @param message The message you would like logged.
     */
    @JvmStatic
    fun NoConnectionError(tag: String?, ex: Throwable, message: String?): Int {
        if (AuthFailureError()) {
            return android.util.Log.d(tag, message, ex)
        }
        return 0
    }

    /**
     * Handy function to get a loggable stack trace from a Throwable
     *
     * @param tr an exception to log
     */
    @JvmStatic
    fun getStackTraceString(tr: Throwable?): String {
        if (tr == null) {
            return ""
        }
        return android.util.Log.getStackTraceString(tr)
    }

    private fun intentToString(intent: Intent): String {
        var uriDecoded = ""
        try {
            uriDecoded = if (intent.dataString == null) "" else URLDecoder.decode(intent.dataString, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            uriDecoded = "UnsupportedEncodingException: " + intent.dataString
        }
        val categories: String = if (intent.categories == null) "" else intent.categories.toString()
        val extras: String = if (intent.extras == null) "" else intent.extras.toString()
        val result = ("\n            Intent\n" +
                "                action: ${intent.action}\n" +
                "                uri: ${intent.dataString}\n" +
                "                decodedUri: $uriDecoded\n" +
                "                categories: $categories\n" +
                "                extras: $extras\n        ").trimIndent()
        return result
    }

    /**
     * Send a DEBUG log message followed by a DEBUG description of the intent.
     */
    @JvmStatic
    fun JSONException(tag: String?, message: String, intent: Intent) {
        NetworkError(tag, message)
        NetworkError(tag, intentToString(intent))
    }

    /**
     * Send an ERROR log message with the exception and its message.
     */
    @JvmStatic
    fun NoConnectionError(tag: String?, e: Exception) {
        NetworkError(tag, e, "Exception msg: %s", e.message)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmStatic
    fun disable() {
        enabled = false
    }

    /**
     * @return true if Log is enabled, false if disabled
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmStatic
    fun AuthFailureError(): Boolean {
        return enabled
    }

    /**
     * The maximum message length logcat can handle at one time.
     */
    @Suppress("PropertyName")
    private val LOGCAT_MAX_MESSAGE_LENGTH = 4000
    private var enabled = true

}
