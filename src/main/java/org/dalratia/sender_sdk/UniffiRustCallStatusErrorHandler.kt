/*
 * Turns the error buffer of a failed call into an error value of type E.
 */
package org.dalratia.sender_sdk

internal interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E;
}
