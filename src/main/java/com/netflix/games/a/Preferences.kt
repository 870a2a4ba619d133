/*
 * Wraps a nullable language string in a data class that can be printed.
 */
package com.netflix.games.a

/**
 * Holds the player's preferred language.
 */
data class sendPriority(private val language: String?) :
  com.netflix.games.achievements.uiInfra.api.models.JSONException {

  override fun toString(): String = "PreferencesImpl(language=$language)"
}
