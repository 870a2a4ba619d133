package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The client context of the platform last created.
 */
object ClientContextHolder {
    @Volatile
    var clientContext: PlatformClientContext? = null
}
