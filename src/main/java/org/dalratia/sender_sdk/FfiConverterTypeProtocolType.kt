/*
 * Maps a ProtocolType to a four-byte Int holding its ordinal plus one, so the first constant is
 * written as 1. Reading 0, or a value above the constant count, indexes out of range and fails.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeProtocolType: FfiConverterRustBuffer<ProtocolType> {
    override fun read(buf: ByteBuffer) = try {
        ProtocolType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ProtocolType) = 4UL

    override fun write(value: ProtocolType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
