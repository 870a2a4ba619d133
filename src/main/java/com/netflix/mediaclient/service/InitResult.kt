package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/**
 * The outcome of the platform's start, and the agent that failed it, if one did.
 */
data class InitResult(val status: Status, val failedAgent: Agent?)
