package com.netflix.cl.model

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A client-logging record: the types it is tagged with ([addContextType], the class's own first)
 * and its named fields. [toJSONObject] writes the types under "type" and each non-null field under
 * its name; records, enums and arrays among the fields are written as JSON too.
 */
open class Data(type: String?, private vararg val fields: Pair<String, Any?>) {
    private val contextTypes = ArrayList<String>()

    init {
        if (type != null) contextTypes.add(type)
    }

    fun addContextType(type: String) {
        contextTypes.add(type)
    }

    @Throws(JSONException::class)
    open fun toJSONObject(): JSONObject {
        val json = JSONObject()
        if (contextTypes.isNotEmpty()) json.put("type", JSONArray(contextTypes))
        for ((key, value) in fields) ExtCLUtils.addObjectToJson(json, key, value)
        return json
    }

    @Throws(JSONException::class)
    protected fun addStringToJson(json: JSONObject, key: String, value: String?) =
        ExtCLUtils.addStringToJson(json, key, value)

    override fun toString(): String =
        try {
            toJSONObject().toString()
        } catch (e: Exception) {
            "${javaClass.simpleName}: $e"
        }
}

/**
 * Tracking data that a record carries as it is.
 */
interface TrackingInfo {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject
}
