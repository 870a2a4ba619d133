package com.netflix.cl.model.context

import com.netflix.cl.model.Data
import org.json.JSONObject

/**
 * Written with every record until it is removed. The logger keeps one context of each class: adding
 * one replaces the one before.
 */
abstract class Context(type: String, vararg fields: Pair<String, Any?>) : Data(type, *fields)

class DeepLinkInput(search: Boolean, deepLinkUrl: String, version: Double) :
    Context("DeepLinkInput", "search" to search, "deepLinkUrl" to deepLinkUrl, "version" to version)

class DeepLinkSharedContext(deepLinkHandle: String?) :
    Context("DeepLinkSharedContext", "deepLinkHandle" to deepLinkHandle)

class TestAllocations(allocations: JSONObject) : Context("TestAllocations", "allocations" to allocations)

class WifiConnection : Context("WifiConnection")

class WiredConnection : Context("WiredConnection")

class MobileConnection : Context("MobileConnection")
