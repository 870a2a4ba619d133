/*
 * Lists cloud-save outcomes with fixed integer codes: 0 for success, 1 for a slot conflict,
 * negatives for errors.
 */
package com.netflix.android.api.cloudsave

/**
 * The outcome of a cloud-save operation.
 */
enum class CloudSaveStatus(@JvmField val value: Int) {
    OK(0),
    SLOT_CONFLICT(1),
    ERROR_UNKNOWN(-1),
    ERROR_INTERNAL(-2),
    ERROR_NETWORK(-3),
    ERROR_IO(-4),
    ERROR_VALIDATION(-5),
    ERROR_UNKNOWN_SLOT_ID(-6),
    ERROR_SLOT_LIMIT_EXCEEDED(-7),
    ERROR_SIZE_LIMIT_EXCEEDED(-8),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(-9),
}
