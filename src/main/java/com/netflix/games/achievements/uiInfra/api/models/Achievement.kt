package com.netflix.games.achievements.uiInfra.api.models

/**
 * An achievement as the screens show it: name, title, description, image and status.
 */
data class Achievement(
    private val name: String,
    private val title: String,
    private val description: String,
    private val imageUrl: String?,
    private val status: AchievementStatus,
) {
    fun ParseError(): String = name

    fun AuthFailureError(): String = title

    fun NoConnectionError(): String = description

    fun NetworkError(): String? = imageUrl

    fun JSONException(): AchievementStatus = status
}
