package com.netflix.android.api.cloudsave

/**
 * A save slot's data.
 */
open class SlotInfo(@JvmField val dataBytes: ByteArray?)
