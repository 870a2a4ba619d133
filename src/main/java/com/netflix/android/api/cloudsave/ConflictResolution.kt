package com.netflix.android.api.cloudsave

/**
 * The two sides of a save conflict.
 */
class ConflictResolution(@JvmField val remote: SlotInfo, @JvmField val local: SlotInfo)
