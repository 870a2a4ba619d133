/*
 * Defines a contract with two operations that return untyped results, plus two closed families of
 * failure values. Failure has a detail-free singleton, a case wrapping a NetworkError and a case
 * wrapping a Throwable. SystemFailure has only the Throwable case. Each wrapping case compares,
 * hashes and prints by its wrapped value.
 */
package com.netflix.games.e

interface ErrorSource {
    /**
     * The result is typed Any, so callers must check or cast it before use.
     */
    fun resolve(input: String): Any

    fun getThrowableDetail(): Any

    sealed interface Failure {
        /**
         * Being an object, it has one instance and equals only itself.
         */
        object Generic : Failure

        class Parse(private val error: `Request$ResourceLocationType`.NetworkError) : Failure {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Parse) {
                    return false
                }
                if (error != other.error) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }

            override fun toString(): String {
                return "ParseError(error=" + error + ")"
            }
        }

        class SystemError(private val throwable: Throwable) : Failure {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                // Here SystemError means Failure.SystemError, so a SystemFailure.SystemError with
                // the same throwable is never equal to it.
                if (other !is SystemError) {
                    return false
                }
                // Throwable keeps identity equality unless a subclass overrides it, so in practice
                // both must wrap the same instance.
                if (throwable != other.throwable) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return throwable.hashCode()
            }

            override fun toString(): String {
                // Prints as System(...) rather than the class name, like its SystemFailure twin.
                return "System(throwable=" + throwable + ")"
            }
        }
    }

    sealed interface SystemFailure {
        class SystemError(private val throwable: Throwable) : SystemFailure {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is SystemError) {
                    return false
                }
                if (throwable != other.throwable) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return throwable.hashCode()
            }

            override fun toString(): String {
                return "System(throwable=" + throwable + ")"
            }
        }
    }
}
