package com.netflix.games.achievements.uiInfra.api.models

/**
 * A service of the games API that the SDK's screens hold while it runs.
 */
interface JSONException
