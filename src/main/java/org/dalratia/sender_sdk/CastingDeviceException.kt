/*
 * Sealed exception family with four cases, each carrying only a message, for failures of device
 * calls.
 */
package org.dalratia.sender_sdk

sealed class CastingDeviceException(message: String): Exception(message) {
        
    class FailedToSendCommand(message: String) : CastingDeviceException(message)
    
    class MissingAddresses(message: String) : CastingDeviceException(message)
    
    class DeviceAlreadyStarted(message: String) : CastingDeviceException(message)
    
    class UnsupportedFeature(message: String) : CastingDeviceException(message)
    
    /**
     * The companion doubles as the handler that turns an error buffer from a native call into an
     * exception.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<CastingDeviceException> {
        /**
         * Which of the four cases is produced is decided entirely by
         * FfiConverterTypeCastingDeviceError.
         */
        override fun lift(error_buf: RustBuffer.ByValue): CastingDeviceException = FfiConverterTypeCastingDeviceError.lift(error_buf)
    }
}
