package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeParseIpAddrError : FfiConverterRustBuffer<ParseIpAddrException> {
    /**
     * Returns the exception as a value rather than throwing it. FailedToParse, tag 1, is the only
     * variant, and any other tag throws a RuntimeException instead.
     */
    override fun read(buf: ByteBuffer): ParseIpAddrException =
        if (buf.getInt() == 1) {
            ParseIpAddrException.FailedToParse(
                FfiConverterString.read(buf),
            )
        } else {
            throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    override fun allocationSize(value: ParseIpAddrException) = 4UL

    override fun write(value: ParseIpAddrException, buf: ByteBuffer) {
        when (value) {
            is ParseIpAddrException.FailedToParse -> {
                buf.putInt(1)
                Unit // Add a Unit at the end for good measure.
            }
        }.let { /* makes the `when` an expression, so it must be exhaustive */ }
    }
}
