/*
 * Wraps arbitrary game data as an in-game event whose extra fields are held in a JSONObject and
 * merged into the base event JSON when toJSONObject is called. Instances come from fromEventData,
 * which parses a raw JSON string, or from fromEvent, which either reflects over an event's own
 * getters or, for Custom events, forwards the event's data string to fromEventData. Both paths
 * reject data above MAX_EVENT_DATA_SIZE bytes. Both set the context type to the event name, except
 * that fromEventData uses "ExceptionOccurred" when its JSON fails to parse. addField and addMap
 * convert each value by its runtime type, and addMap recurses back into addField.
 */
package com.netflix.nfgsdk.internal.h

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.b.a.Request
import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import com.netflix.cl.util.ExtCLUtils
import com.netflix.games.events.Custom
import com.netflix.games.events.InGameEvent
import com.netflix.mediaclient.Log
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fields object is stored as given and only read at serialization time, so changes made to it
 * after construction still appear in the output.
 */
class AuthFailureError(
    name: String,
    private val fields: JSONObject,
    gpSessionId: String?,
) : InGameEventBase(null, gpSessionId, null, null, null) {

    /**
     * Starts from the base event JSON and copies every top-level key of fields through addField,
     * so nested objects, arrays, lists and maps are converted by type rather than inserted raw.
     */
    override fun toJSONObject(): JSONObject =
        super.toJSONObject().apply {
            this@AuthFailureError.fields.keys().forEach { key ->
                val value: Any = this@AuthFailureError.fields.get(key)
                addField(this, key, value)
            }
        }

    /**
     * This class holds a set of helper functions.
     */
    companion object {
          private const val TAG = "nf_GenericInGameEvent"
          /**
           * Compared against the UTF-8 byte count, not the character count, so a two-byte
           * character such as "é" uses two of the 8000 bytes.
           */
          private const val MAX_EVENT_DATA_SIZE = 8000

          /**
           * Shared mutable state read by decode; indexBase is added to every table index, so
           * startIndex is an offset from it.
           */
          private var decodeKey = 344496307
          private var shortTable: ShortArray? = null
          private var byteTable: ByteArray? = byteArrayOf(122, 116, 119, -124, 0)
          private var indexBase = -1281416385
          private var adjust = 12

        // Adds the given context type to the event and returns the event.
        @JvmStatic
        fun withContextType(
            e: AuthFailureError,
            strContextType: String,
        ): AuthFailureError =
            e.apply {
                // apply returns the same instance after mutating it, so callers get back the event
                // they passed in.
                this.addContextType(strContextType)
            }


        // Decodes an obfuscated string from the byte (or short) table.
        private fun decode(
            step: Int,
            startIndex: Int,
            delta: Short,
            firstChar: Int,
            mask: Byte
        ): String {
            // The working values live in static fields on Request rather than in locals, so calls
            // must be serialized on this lock to keep concurrent decodes from overwriting each
            // other's position and previous character.
            synchronized(Request.`Request$ResourceLocationType`) {
                val sb = StringBuilder()
                var len = step + adjust
                // Only when step + adjust equals -1 is the length read from the table; check is
                // then 1, which also moves the starting read index up by one.
                val check: Int = if (len == -1) 1 else 0
                if (check != 0) {
                    len = if (byteTable != null) {
                        (byteTable!![indexBase + startIndex] + adjust).toByte().toInt()
                    } else {
                        (shortTable!![indexBase + startIndex] + adjust).toShort().toInt()
                    }
                }
                if (len > 0) {
                    // The read position starts at the last table entry of the run and moves
                    // downward with each character.
                    Request.NetworkError = startIndex + len - 2 + indexBase + check
                    Request.JSONException = mask

                    // first char
                    Request.ParseError = (firstChar + decodeKey).toChar()
                    // Only the first character is computed from firstChar and decodeKey; every
                    // later one is chained from its predecessor.
                    sb.append(Request.ParseError)
                    Request.AuthFailureError = Request.ParseError
                    Request.NoConnectionError = 1
                    while (Request.NoConnectionError < len) {
                        if (byteTable != null) {
                            val v: Byte = byteTable!![Request.NetworkError--]
                            // Each new character is the previous character's code plus the table
                            // entry shifted by delta, narrowed to a byte, and XORed with mask.
                            Request.ParseError = (Request.AuthFailureError.code +
                                ((v + delta).toByte().toInt() xor Request.JSONException.toInt())).toChar()
                        } else {
                            val v: Short = shortTable!![Request.NetworkError--]
                            Request.ParseError = (Request.AuthFailureError.code +
                                ((v + delta).toShort().toInt() xor Request.JSONException.toInt())).toChar()
                        }
                        sb.append(Request.ParseError)
                        Request.AuthFailureError = Request.ParseError
                        Request.NoConnectionError += 1
                    }
                }
                // A computed length of zero or less skips the loop and returns an empty string.
                return sb.toString()
            }
        }


        private fun addField(
            json: JSONObject,
            key: String,
            value: Any?,
        ) {
            // Branch order matters. JSONObject and JSONArray are checked before the generic List
            // and Map cases, and anything unmatched, including null, goes to addObjectToJson.
            when (value) {
                is JSONObject -> {
                    ExtCLUtils.addJsonToJson(json, key, value)
                }
                is JSONArray -> {
                    ExtCLUtils.addJsonArrayToJson(json, key, value)
                }
                is List<*> -> {
                    // An empty list adds nothing under the key.
                    if (value.isNotEmpty()) {
                        // Only the first element decides the array type. For example, listOf(1, 2)
                        // becomes an int array, and the other elements are then cast to that type.
                        when (value[0]) {
                            is Int -> ExtCLUtils.addIntArrayToJson(json, key, (value as List<Int>).toIntArray())
                            is Boolean ->
                                ExtCLUtils.addBooleanArrayToJson(
                                    json,
                                    key,
                                    (value as List<Boolean>).toBooleanArray(),
                                )
                            is Double ->
                                ExtCLUtils.addJsonArrayToJson(
                                    json,
                                    key,
                                    JSONArray(value.map { it as Double }.toDoubleArray()),
                                )
                            is Long -> ExtCLUtils.addLongArrayToJson(json, key, (value as List<Long>).toLongArray())
                            is String ->
                                ExtCLUtils.addStringArrayToJson(
                                    json,
                                    key,
                                    value.map { it.toString() }.toTypedArray(),
                                )
                            is Enum<*> ->
                                ExtCLUtils.addEnumArrayToJson(
                                    json,
                                    key,
                                    value.map { it as Enum<*> }.toTypedArray(),
                                )
                            else -> ExtCLUtils.addJsonArrayToJson(json, key, JSONArray(value))
                        }
                    }
                }
                is Map<*, *> -> addMap(json, key, value as Map<String, *>)
                else -> ExtCLUtils.addObjectToJson(json, key, value)
            }
        }

        /**
         * Builds the nested object entry by entry. A JSONException on one entry is logged and that
         * entry is skipped, while the rest are still added.
         */
        private fun addMap(
            json: JSONObject,
            key: String,
            value: Map<String, *>,
        ) {
            val mapFieldsObject = JSONObject()
            value.keys.forEach { mapKey ->
                val mapValue = value[mapKey]!!
                try {
                    addField(mapFieldsObject, mapKey, mapValue)
                } catch (e: JSONException) {
                    Log.NetworkError(
                        TAG,
                        "Failed to add map entry $mapKey - $mapValue",
                    )
                }
            }
            // An empty map adds no key at all; otherwise the nested object goes through addField's
            // JSONObject branch.
            if (value.isNotEmpty()) {
                try {
                    addField(
                        json = json,
                        key = key,
                        value = mapFieldsObject,
                    )
                } catch (e: JSONException) {
                    Log.NetworkError(
                        TAG,
                        "Failed to add fields object: $mapFieldsObject",
                    )
                }
            }
        }

        /**
         * Never throws on malformed input; it returns the parsed object with true, or a one-entry
         * fallback object with false.
         */
        private fun parseJson(
            clTypeName: String,
            jsonFieldsData: String,
        ): Pair<JSONObject, Boolean> =
            try {
                // For example, "{\"score\":3}" yields ({"score":3}, true), while "abc" or "[1]"
                // throw JSONException and take the fallback.
                JSONObject(jsonFieldsData) to true
            } catch (e: JSONException) {
                val exceptionErrorMessage = "Error parsing event json for type $clTypeName"
                Log.JSONException(
                    TAG,
                    exceptionErrorMessage,
                    e,
                )
                // The single fallback entry's key comes from decode, and its value is the logged
                // message followed by the exception's message.
                JSONObject(
                    mapOf(
                        decode(-7 - TextUtils.getCapsMode("", 0, 0), 1281416385 - TextUtils.indexOf("", "", 0), (-119 - View.MeasureSpec.makeMeasureSpec(0, 0)).toShort(), (KeyEvent.getMaxKeyCode() shr 16) - 344496206, Gravity.getAbsoluteGravity(0, 0).toByte()).intern() to exceptionErrorMessage + e.message,
                    )
                ) to false
            }

        /**
         * Uses reflection to turn public getters declared directly on the event's own class into
         * JSON fields; inherited getters such as getClass are excluded by the declaringClass
         * check.
         */
        private fun toFieldsJson(event: InGameEvent): JSONObject {
            val eventJson = JSONObject()

            fun addFromGetter(from: Class<out Any>) {
                // Fetch all functions matching get.* and filter that have been declared only in the original class
                val getterFunctions = from.methods.filter { it.name.startsWith("get") && it.declaringClass == event.javaClass }
                // Add field from "getBlah" function with json key "blah"
                getterFunctions.forEach { function ->
                    val functionValue: Any? =
                        try {
                            // A getter that needs arguments, or that throws, lands in the catch
                            // block and is skipped with a log entry.
                            function.invoke(event)
                        } catch (e: Exception) {
                            Log.NetworkError(
                                TAG,
                                "Failed to retrieve event variable from class ${from.name}, method ${function.name}",
                            )
                            // Skips only this getter; the remaining getters are still processed.
                            return@forEach
                        }
                    // Null getter results are omitted instead of written as JSON null.
                    if (functionValue != null) {
                        try {
                            // Drops "get" and lowercases the next letter, so "getScore" becomes
                            // "score" and "getHTTPCode" becomes "hTTPCode".
                            val fieldName = "${function.name.substring(3, 4).lowercase()}${function.name.substring(4)}"
                            addField(
                                json = eventJson,
                                key = fieldName,
                                value = functionValue,
                            )
                        } catch (e: Exception) {
                            Log.NetworkError(
                                TAG,
                                "Failed to retrieve event variable from class ${from.name}, method ${function.name}",
                            )
                        }
                    }
                }
            }
            // Get field values from getters declared by the event class itself, excluding super class ones
            addFromGetter(event.javaClass)
            return eventJson
        }

        @JvmStatic
        fun fromEventData(
            clTypeName: String,
            eventDataJson: String,
            gpSessionId: String?,
        ): AuthFailureError {
            // Checked before parsing and thrown as IllegalArgumentException; for example, a
            // 8001-byte string is rejected.
            require(eventDataJson.toByteArray().size <= MAX_EVENT_DATA_SIZE) { "The event data for event $clTypeName provided exceeds the maximum byte limit of $MAX_EVENT_DATA_SIZE" }
            val (jsonFieldsData, jsonParsingSuccess) =
                parseJson(
                    clTypeName = clTypeName,
                    jsonFieldsData = eventDataJson,
                )

            return AuthFailureError(
                name = clTypeName,
                fields = jsonFieldsData,
                gpSessionId = gpSessionId,
            ).run {
                // A parse failure still produces an event, but it is marked with the
                // "ExceptionOccurred" context type instead of the type name.
                if (jsonParsingSuccess) {
                    withContextType(this,clTypeName)
                } else {
                    withContextType(this, "ExceptionOccurred")
                }
            }
        }

        @JvmStatic
        fun fromEvent(
            event: InGameEvent,
            gpSessionId: String?,
        ): AuthFailureError {
            // Custom events already carry a JSON string, so only other events are reflected over,
            // and their size limit is checked on the serialized result.
            if (event !is Custom) {
                val fieldsJson = toFieldsJson(event)
                require(fieldsJson.toString().toByteArray().size <= MAX_EVENT_DATA_SIZE) { "The event data for event ${event.name} provided exceeds the maximum byte limit of $MAX_EVENT_DATA_SIZE" }
                return AuthFailureError(
                    name = event.name,
                    fields = fieldsJson,
                    gpSessionId = gpSessionId,
                ).run {withContextType(this, event.name)}
            } else {
                return fromEventData(event.name, event.data, gpSessionId)
            }
        }
    }
}
