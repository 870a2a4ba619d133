package com.netflix.mediaclient.service.webclient.model.leafs.game

/**
 * What an MSL exchange hands back: the answer's body and headers.
 */
class RenewSSOTokenResponse(
    @JvmField val NetworkError: ByteArray,
    @JvmField val JSONException: Map<String, List<String>>,
)
