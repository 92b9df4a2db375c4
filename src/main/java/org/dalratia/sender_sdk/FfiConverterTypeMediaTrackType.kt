/*
 * Writes a MediaTrackType as its ordinal plus one in 4 bytes, so the first constant encodes as 1.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMediaTrackType : FfiConverterRustBuffer<MediaTrackType> {
    override fun read(buf: ByteBuffer) = try {
        // A read of 0 gives index -1, which is also caught below.
        MediaTrackType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MediaTrackType) = 4UL

    override fun write(value: MediaTrackType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
