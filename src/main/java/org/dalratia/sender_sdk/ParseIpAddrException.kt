package org.dalratia.sender_sdk

sealed class ParseIpAddrException(message: String): Exception(message) {

    class FailedToParse(message: String) : ParseIpAddrException(message)

    /**
     * Decodes the error buffer of a failed Rust call into FailedToParse, the only variant.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ParseIpAddrException> {
        override fun lift(error_buf: RustBuffer.ByValue): ParseIpAddrException = FfiConverterTypeParseIpAddrError.lift(error_buf)
    }
}
