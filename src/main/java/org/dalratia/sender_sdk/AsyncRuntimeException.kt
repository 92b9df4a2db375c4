/*
 * Sealed exception family whose only case, FailedToBuild, carries a message; CastContext's
 * no-argument constructor passes this companion as the error handler for its native call.
 */
package org.dalratia.sender_sdk

sealed class AsyncRuntimeException(message: String): Exception(message) {
        
    class FailedToBuild(message: String) : AsyncRuntimeException(message)
    
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<AsyncRuntimeException> {
        /**
         * Delegates all decoding of the returned error buffer to
         * FfiConverterTypeAsyncRuntimeError.
         */
        override fun lift(error_buf: RustBuffer.ByValue): AsyncRuntimeException = FfiConverterTypeAsyncRuntimeError.lift(error_buf)
    }
}
