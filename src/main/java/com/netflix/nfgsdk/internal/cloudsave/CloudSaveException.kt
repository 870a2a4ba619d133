/*
 * Exception that carries a cloud save message together with its cause.
 */
package com.netflix.nfgsdk.internal.cloudsave

internal class CloudSaveException(message: String, throwable: Throwable) : Exception(message, throwable)
