/*
 * Maps each LogLevelFilter to a 4-byte Int equal to its ordinal plus one, and back, so the first
 * constant is written as 1.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLogLevelFilter: FfiConverterRustBuffer<LogLevelFilter> {
    override fun read(buf: ByteBuffer) = try {
        // An Int of 0 or above the constant count gives a bad index, which the catch turns into a
        // RuntimeException.
        LogLevelFilter.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: LogLevelFilter) = 4UL

    override fun write(value: LogLevelFilter, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
