/*
 * Groups static helpers, exposed to Java through @JvmStatic, that map Volley errors to a
 * NetflixStatus, read a stream into text, choose an edge stack, pause a thread, build an MSL send
 * object and handle the two-case NetworkError type. networkStatus tests fixed error types first,
 * then falls back to statusCodeFor, which looks only at the cause, and finally to the caller's
 * default. NoConnectionError lazily creates the single eventAdded kept in eventSender, under the
 * object's lock. The NetworkError helpers build on valueOrElse, which returns an
 * AuthFailureError's value or passes a ParseError's content to a function.
 */
package com.netflix.games

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.android.volley.NetworkDispatcher
import com.android.volley.ServerError
import com.android.volley.VolleyError
import com.netflix.android.volley.EventSender
import com.netflix.android.volley.Request
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.user.eventAdded
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.c.send
import com.netflix.msl.client.a.valueOf
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.BlockingQueue

object ParseError {

    /**
     * Null until the first NoConnectionError call, then reused by every later call.
     */
    private var eventSender: eventAdded? = null

    @JvmStatic
    fun hideKeyboard(fragment: Fragment): Boolean {
        // Returns false when the fragment has no context, so a detached fragment never reaches the
        // input method manager.
        val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return false
        var view: View? = fragment.activity?.currentFocus
        // Without a focused view, a fresh View is used so there is still a window token to pass.
        if (view == null) view = View(fragment.context)
        return imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun networkStatus(error: VolleyError, defaultValue: StatusCode): NetflixStatus {
        var statusCode : StatusCode? = null
        val msg = error.message
        // Branches are tested top-down, so an error matching several listed types takes the first;
        // unlisted types are classified by their cause.
        when (error){
            is ParsingException ->  statusCode = ParsingException.ParseError(msg)
            is ParseException -> statusCode = StatusCode.RESPONSE_PARSE_ERROR
            is ServerError -> statusCode =  StatusCode.SERVER_ERROR
            is com.android.volley.NoConnectionError -> statusCode =  StatusCode.NO_CONNECTIVITY
            is StatusCodeError -> statusCode = error.NoConnectionError()
            else -> statusCode =  statusCodeFor(error)
        }
        // A null from ParsingException.ParseError, NoConnectionError() or statusCodeFor falls back
        // to defaultValue; for example, a VolleyError caused by a plain IOException gets
        // defaultValue.
        statusCode = statusCode ?: defaultValue
        com.netflix.mediaclient.Log.NetworkError("nf_volleyutils", "getStatus statusCode: $statusCode")
        val status = NetflixStatus(statusCode)
        error.cause
        return status
    }

    @JvmStatic
    fun statusCodeFor(from: VolleyError): StatusCode? {
        // Example: a cause of SocketTimeoutException gives NET_SOCKET_TIMEOUT_EXCEPTION, while a
        // missing cause gives null.
        when (from.cause) {
            is java.net.UnknownHostException -> return StatusCode.NET_UNKNOWN_HOST_EXCEPTION
            is java.net.ConnectException -> return StatusCode.NET_CONNECTION_EXCEPTION
            is java.net.SocketTimeoutException -> return StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
            else -> return null
        }
    }



    /**
     * Synchronized so two threads cannot both see null and create separate instances.
     */
    @JvmStatic
    @Synchronized
    fun NoConnectionError(context: Context): eventAdded {
        if (eventSender == null) {
            eventSender = eventAdded(context)
        }
        return eventSender!!
    }

    @JvmStatic
    fun readStream(stream: InputStream): String {
        // No charset is given, so the platform default decodes the bytes.
        val reader = BufferedReader(InputStreamReader(stream))
        val out = StringBuilder()
        // A read failure ends reading early and returns what was read so far; the stream is closed
        // in finally either way.
        try {
            try {
                var line: String? = null
                 do {
                     line = reader.readLine()
                     // Every line, the last one included, gets a trailing "\n": "a\nb" reads back
                     // as "a\nb\n" and an empty stream gives "".
                     if (line != null) out.append(line + "\n")
                 } while (line != null)
            } catch (ignored: IOException) {
            }

        }
        finally {
            try {
                stream.close()
            } catch (ignored: IOException) {
            }
        }
        return out.toString()
    }

    @JvmStatic
    fun AuthFailureError(context: Context): com.netflix.mediaclient.service.deviceauth.NoConnectionError {
        // Starts from PROD; only debug builds consult the stored preference.
        var edgeStack = com.netflix.mediaclient.service.deviceauth.NoConnectionError.PROD
        if (com.netflix.mediaclient.util.DeviceInfo.isDebug) {
            val apiEnv = canSendEvent.AuthFailureError(context, "api_stack_preference", -1)
            // -1 means no preference is stored; a stored index that ParseError maps to null also
            // keeps PROD.
            if (apiEnv >= 0) {
                edgeStack = com.netflix.mediaclient.service.deviceauth.NoConnectionError.ParseError(apiEnv) ?: edgeStack
            }
        }
        com.netflix.mediaclient.Log.AuthFailureError("endPointUtils", "edgeStack : %s", edgeStack)
        return edgeStack
    }


    // Pauses for the given milliseconds; fails on the main thread when forcePause is set
    @JvmStatic
    fun waitOnMainThread(miliSeconds: Int, forcePause: Boolean) {
        // Throws only when both conditions hold; without forcePause it sleeps even on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper() && forcePause) {
            throw IllegalStateException("Running on main thread when we should not be")
        }
        try {
            Thread.sleep(miliSeconds.toLong())
        } catch (ignored: InterruptedException) {
            // Restores the interrupt flag so callers can still see the interruption after the
            // sleep ends early.
            Thread.currentThread().interrupt()
        }
    }

    @JvmStatic
    @Throws(MslEntityAuthException::class, MslCryptoException::class)
    fun buildSend(of: valueOf): com.netflix.msl.c.ParseError {
        // Every part is taken from of before send is called; the payload may be null.
        val data = of.values()
        val emptyHeader = com.netflix.msl.j.ParseError(data.NoConnectionError(), data.NetworkError())
        val masterToken = com.netflix.msl.client.c.NetworkError(data.AuthFailureError())
        val token = com.netflix.msl.i.JSONException.NetworkError(of.valueOf())
        val payload = decodeBytes(of)
        return send(of.AuthFailureError(), token, emptyHeader, masterToken, payload)
    }

    private fun decodeBytes(of: valueOf): ByteArray? {
        val payloadData = of.Request() ?: return null

        // Any exception while decoding is swallowed and returned as null, the same as missing
        // data.
        try {
            return com.netflix.msl.i.JSONException.NetworkError(payloadData)
        } catch (ignored: Exception) {
        }

        return null
    }

    @JvmStatic
    fun <T1 : Any, T2 : Any, T3 : Any, R : Any> JSONException(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
        // Example: (1, null, "x") returns null without calling block.
        return if (p1 == null || p2 == null || p3 == null) null else block(p1, p2, p3)
    }


    fun createQueue(queue: BlockingQueue<Request<*>>?, network: com.android.volley.Network?,
                    delivery: com.android.volley.ResponseDelivery?, source : com.android.volley.Cache?, requestId : String?): NetworkDispatcher {
         return  EventSender(queue, network, delivery, source, requestId)
    }

    @JvmStatic
    fun <A, X> valueOrElse(e: NetworkError<A, X>, f: (X) -> A): A {
        return when (e) {
            is NetworkError.AuthFailureError -> e.NetworkError()
            is NetworkError.ParseError -> f(e.JSONException())
        }
    }

    @JvmStatic
    fun <A : Any, X> orDefault(e: NetworkError<A, X>, value: A): A {
        // The lambda ignores the error content and always returns value.
        return valueOrElse(e, { value })
    }

    @JvmStatic
    fun <A, X> valueOrDefault(e: NetworkError<A, X>): A? {
        // Written out instead of using orDefault because A may be nullable here.
        return when (e) {
            is NetworkError.AuthFailureError -> e.NetworkError()
            is NetworkError.ParseError -> null
        }
    }


    @JvmStatic
    fun <A, X : Any> unwrapValue(e: NetworkError<A, X>): A? {
        // ErrorFunction throws IllegalStateException with the error's text, so a ParseError case
        // throws instead of returning.
        return valueOrElse(e, ErrorFunction)
    }

    // Collects all values into one list, or yields the first error
    @JvmStatic
    fun <A, X> wrapAll(list: List<NetworkError<A, X>>): NetworkError<List<A>, X> {
        // An empty list yields AuthFailureError of an empty list.
        val initial: NetworkError<List<A>, X> = NetworkError.AuthFailureError(emptyList<A>())
        // Folding from the right prepends each value, keeping order: [A(1), A(2)] gives A([1, 2]).
        // A ParseError replaces the accumulator, and an earlier one overwrites a later one, so the
        // first error wins: [A(1), P(x), P(y)] gives P(x).
        return list.foldRightIndexed(initial)
        { _: Int, e: NetworkError<A, X>, acc: NetworkError<List<A>, X> ->
            when (e) {
                is NetworkError.AuthFailureError -> when (acc) {
                    is NetworkError.AuthFailureError -> NetworkError.AuthFailureError(listOf(e.NetworkError()) + acc.NetworkError())
                    is NetworkError.ParseError -> NetworkError.ParseError(acc.JSONException())
                }
                is NetworkError.ParseError -> NetworkError.ParseError(e.JSONException())
            }
        }
    }



}
