/*
 * Encodes PlaybackState as its ordinal plus one in 4 bytes, and read subtracts one; 0, negative
 * values or values past the last constant raise RuntimeException.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypePlaybackState : FfiConverterRustBuffer<PlaybackState> {
    override fun read(buf: ByteBuffer) = try {
        PlaybackState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: PlaybackState) = 4UL

    override fun write(value: PlaybackState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
