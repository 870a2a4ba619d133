/*
 * Sends telemetry events through Logger for the Netflix access button: the hide and show commands,
 * the moment the button is presented, and API errors. The hide and show events carry the current
 * game-play session id. After each event, the method recomputes one of two modulo-128 counters
 * from the other. The error path first builds a string with decodeName, which walks a static table
 * backwards under a lock and writes its working values into static fields on Request. initTables
 * runs from the object's init block, so the tables are set before any method reads them.
 */
package com.netflix.mediaclient.ui.impl

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.b.a.Request
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.NetflixAccessButtonRequest
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * @see SdkUICL
 */
object SdkUICLImpl : SdkUICL {

    /**
     * Added to the caller's base index to address entries in byteTable or shortTable; set by
     * initTables.
     */
    private var indexOffset = 0

    /**
     * Counters that feed each other: each logging method adds a constant to one and stores the
     * result modulo 128 in the other.
     */
    private var branchCounter = 0

    /**
     * decodeName reads this table whenever it is non-null and falls back to shortTable otherwise.
     */
    private var byteTable: ByteArray? = null

    private var branchState = 1

    private var lengthOffset: Int = 0
    private var charBase: Int = 0
    /**
     * Never assigned in this object, so it is read only if byteTable is null.
     */
    private var shortTable: ShortArray? = null

    init {
        // Must run first so that lengthOffset, charBase, indexOffset and byteTable hold their
        // values before decodeName uses them.
        initTables()
        val i = branchCounter + 33
        branchState = i % 128
        val i1 = i % 2
    }

    /**
     * Logs a HideCommand request tagged with the current game-play session id.
     */
    override fun logHideNetflixAccessButtonApi() {
        Logger.logEvent(NetflixAccessButtonRequest(CommandValue.HideCommand,
                NetflixPlatformProvider.getGamePlaySessionId()))
        val i = branchState + 109
        branchCounter = i % 128
        if (i % 2 != 0) {
            // Branch that fails on purpose with a null dereference
            throw NullPointerException()
        }
    }

    override fun logNetflixAccessButtonApiError(
        message: String,
        gamePlaySessionId: String?
    ) {
        // These five values come from platform calls and are handed unchanged to decodeName as its
        // key, base index and starting character.
        val b: Byte = (25 - TextUtils.indexOf("", '0', 0)).toByte()
        val s: Short =
            (13 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort()
        val i = View.getDefaultSize(0, 0) - 74
        val i2 = -180636033 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val f = TypedValue.complexToFloat(0)
        val i3 = 160633050 - (if (f > 0.0f) 1 else if (f == 0.0f) 0 else -1)
        val decoded = decodeName(b, s, i, i2, i3)
        val str: String = decoded
        str.intern()
        // Only the message is filled in ErrorDetails, and the event carries the session id the
        // caller passed rather than looking it up again.
        Logger.logEvent(ErrorOccurred(ErrorType.netflixAccessButtonApi, ErrorDetails(message,
                null, false, null, null), gamePlaySessionId))
        val i4 = branchCounter + 125
        branchState = i4 % 128
        if (i4 % 2 == 0) {
            // Branch that fails on purpose with a null dereference
            throw NullPointerException()
        }
    }

    override fun logNetflixAccessButtonPresented() {
        Logger.logEvent(Presented(AppView.gameNetflixAccessButton, false, null))
        val i = branchCounter + 79
        branchState = i % 128
        val i2 = i % 2
    }

    override fun logShowNetflixAccessButtonApi() {
        Logger.logEvent(NetflixAccessButtonRequest(CommandValue.ShowCommand,
                NetflixPlatformProvider.getGamePlaySessionId()))

        val i = branchCounter + 17
        branchState = i % 128
        val i2 = i % 2
    }


    /**
     * Holds the lock on Request.`Request$ResourceLocationType` for the whole call because it writes shared
     * fields on Request. Without the lock, concurrent callers would interleave those writes.
     * Returns an empty string when the computed length is zero or less.
     */
    private fun decodeName(
        b: Byte,
        s: Short,
        i: Int,
        i2: Int,
        i3: Int
    ): String {
        synchronized(Request.`Request$ResourceLocationType`) {
            val sb = StringBuilder()
            // When i + lengthOffset equals -1, the output length is read from the table; otherwise
            // that sum is the length itself.
            val i4: Int = if (i + lengthOffset != -1) 0 else 1
            var i5: Int = if (i4 != 0) {
                if (byteTable != null) {
                    (byteTable!![indexOffset + i2] + lengthOffset).toByte().toInt()
                } else {
                    (shortTable!![indexOffset + i2] + lengthOffset).toShort().toInt()
                }
            } else {
                i + lengthOffset
            }
            // A length of zero or less skips the loop and returns an empty string.
            if (i5 > 0) {
                // Start at the far end of the data; each iteration reads the entry and then
                // decrements, so the table is read backwards.
                Request.NetworkError =
                    i5 + i2 - 2 + indexOffset + if (i4 != 0) 1 else 0
                Request.JSONException = b
                // The first character is just i3 + charBase; later characters are built on the one
                // before.
                Request.ParseError = (i3 + charBase).toChar()
                sb.append(Request.ParseError)
                Request.AuthFailureError = Request.ParseError
                // Counts the characters produced, starting at 1 because the first one is already
                // appended; for a length of 5 the loop runs four times.
                Request.NoConnectionError = 1
                while (Request.NoConnectionError < i5) {
                    if (byteTable != null) {
                        val b2 = byteTable!![Request.NetworkError]
                        Request.NetworkError--
                        Request.ParseError = (Request.AuthFailureError.code + ((b2 + s).toByte().toInt() xor Request.JSONException.toInt())).toChar()
                    } else {
                        val s2 = shortTable!![Request.NetworkError]
                        Request.NetworkError--
                        Request.ParseError = (Request.AuthFailureError.code + ((s2 + s).toShort().toInt() xor Request.JSONException.toInt())).toChar()
                    }
                    sb.append(Request.ParseError)
                    Request.AuthFailureError = Request.ParseError
                    val i6 = Request.NoConnectionError + 1
                    Request.NoConnectionError = i6
                }
            }
            return sb.toString()
        }
    }

    /**
     * Sets every value decodeName needs except shortTable, so decoding always reads byteTable.
     */
    private fun initTables() {
        charBase = -160632941
        byteTable = byteArrayOf(-66, -41, 15, -25, 13, 7, -43)
        indexOffset = 180636033
        lengthOffset = 73
    }
}
