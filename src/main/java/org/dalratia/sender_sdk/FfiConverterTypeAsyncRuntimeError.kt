/*
 * Encodes AsyncRuntimeException as a 4-byte variant tag. On read, tag 1 becomes FailedToBuild and
 * is followed by its string message; any other tag throws.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeAsyncRuntimeError : FfiConverterRustBuffer<AsyncRuntimeException> {
    override fun read(buf: ByteBuffer): AsyncRuntimeException {
        return when(buf.getInt()) {
            1 -> AsyncRuntimeException.FailedToBuild(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Counts only the 4-byte tag, matching write, which puts no message bytes after it.
     */
    override fun allocationSize(value: AsyncRuntimeException): ULong {
        return 4UL
    }

    override fun write(value: AsyncRuntimeException, buf: ByteBuffer) {
        when (value) {
            is AsyncRuntimeException.FailedToBuild -> {
                buf.putInt(1)
                Unit
            }
        }.let { /* makes the `when` an expression, so it must be exhaustive */ }
    }

}
