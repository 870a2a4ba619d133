package com.netflix.mediaclient.service.deviceauth

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Reads the SSO token another of the maker's apps left for this one.
 */
object values {
    /** Told the SSO blob found, or null when there is none with a token. */
    interface ParseError {
        fun AuthFailureError(blob: NgpStoreApi.NgpSsoStoreBlob?)
    }

    @JvmStatic
    fun NetworkError(storeKey: String, storeApi: NgpStoreApi, callback: ParseError) {
        storeApi.readSsoStore(storeKey, object : NgpStoreApi.ParseError<NgpStoreApi.NgpSsoStoreBlob> {
            override fun onNgpStoreReadDone(value: NgpStoreApi.NgpSsoStoreBlob?) = callback.AuthFailureError(value)

            override fun isResponseValid(value: NgpStoreApi.NgpSsoStoreBlob?): Boolean = value?.ssoToken != null
        })
    }
}
