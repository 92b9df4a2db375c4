/*
 * Error handler that discards the error payload: it frees the buffer and returns a fixed
 * InternalException.
 */
package org.dalratia.sender_sdk

internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        // The buffer's contents are never read, so it is freed here before the exception is built.
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
