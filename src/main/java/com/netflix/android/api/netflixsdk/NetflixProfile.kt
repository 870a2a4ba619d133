/*
 * Holds a player's profile as a data class with a read-only, non-null playerId plus mutable
 * fields: the nullable gamerProfileId, loggingId and access token, and a locale. The deprecated
 * no-argument functions return those same fields unchanged. toString is overridden to print a
 * JSON-like block in which the token value is hidden.
 */
package com.netflix.android.api.netflixsdk

/**
 * The generated equals, hashCode and copy use all five constructor properties, including the var
 * ones, so changing a field after storing a profile in a hash-based collection changes its hash.
 */
data class NetflixProfile(
    @Deprecated(
        "If an existing game is already using gamerProfileId as a primary key to local or cloud storage, developers can continue using this field. Although this property is deprecated, Netflix is committed to supporting this property for the lifetime of the game where it is already in use. If a game is currently not using the gamerProfileId property, and if the use case arises, please use playerId as your primary key instead of gamerProfileId.",
        ReplaceWith("playerId")
    )
    @JvmField var gamerProfileId: String?,
    @Deprecated(
        "Assuming that no data, other than logs, should be associated with the loggingId, any references to this field can be safely replaced with playerId. This field will be removed from the Netflix SDK in a future release.",
        ReplaceWith("playerId")
    )
    @JvmField var loggingId: String?,
    @JvmField var netflixAccessToken: String?,
    @JvmField val playerId: String,
    @JvmField var locale: Locale,
) {
    @Deprecated(
        "If the game is currently using this as a primary key to local or cloud storage, please continue using this field. Although the field is marked deprecated, Netflix is committed to supporting this field for the lifetime of the game. Do not start storing any new data using the playerId as the primary key due to this deprecation. For existing games that currently do not consume this field, if theuse case arises in the future, please use playerId instead as your primary key. Please do not mix-and-match gamerProfileId and playerId in your data tables. The gamerProfileId field will be removed from NetflixProfile in a future release, however, the SDK will provide an alternate way for existing games to query it.",
        ReplaceWith("playerId"),
        DeprecationLevel.WARNING
    )
    fun gamerProfileId(): String? = gamerProfileId

    @Deprecated(
        "Assuming that no data, other than logs, should be associated with the loggingId, any references to this field can be safely replaced with playerId. This field will be removed from the Netflix SDK in a future release.",
        ReplaceWith("playerId"),
        DeprecationLevel.WARNING
    )
    fun loggingId(): String? = loggingId

    /**
     * Like the other accessor functions here, this only returns the field as it is, with no copy
     * or masking.
     */
    @Deprecated("Replace with netflixAccessToken.", ReplaceWith("netflixAccessToken"), DeprecationLevel.WARNING)
    fun netflixAccessToken(): String? = netflixAccessToken

    @Deprecated("Replace with locale.", ReplaceWith("locale"), DeprecationLevel.WARNING)
    fun locale(): Locale = locale

    /**
     * This replaces the generated data class toString. A null field appears as the quoted text
     * null, and the token is masked in the output.
     */
    override fun toString(): String = """{
            "gamerProfileId": "$gamerProfileId",
            "loggingId": "$loggingId",
            "playerId": "$playerId",
            "netflixAccessToken": "${if (netflixAccessToken == null) "null" else "***"}",
            "locale": "$locale"
            }""".trimIndent()
}
