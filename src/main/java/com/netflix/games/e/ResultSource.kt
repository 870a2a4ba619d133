package com.netflix.games.e

import com.netflix.games.NetworkError

interface ResultSource {
    sealed interface Detail {

        class ThrowableDetail(private val throwable: Throwable) : Detail {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is ThrowableDetail) {
                    return false
                }
                // Throwable compares by identity unless overridden, so equal details normally
                // share one exception instance.
                if (this.throwable != other.throwable) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return this.throwable.hashCode()
            }

            override fun toString(): String {
                // Prints "System", the same prefix as SystemError, so logs do not tell these
                // apart.
                return "System(throwable=" + this.throwable + ")"
            }
        }
    }

    fun fetch(): NetworkError<Boolean, Detail>
}
