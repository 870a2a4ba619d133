package com.netflix.android.api.cloudsave

import java.util.Base64

/**
 * A slot's data as the SDK keeps it: the base64 text it is stored and sent as, and when the server
 * took it (null for a save not yet on the server).
 */
class ExtendedSlotInfo(@JvmField val remoteTimestamp: String?, @JvmField val base64String: String?) :
    SlotInfo(base64String?.let { Base64.getDecoder().decode(it) })
