/*
 * Encodes a list of MediaTrack as an Int element count followed by each track in order, using
 * FfiConverterTypeMediaTrack for every element, and decodes the same layout.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeMediaTrack: FfiConverterRustBuffer<List<MediaTrack>> {
    override fun read(buf: ByteBuffer): List<MediaTrack> {
        val len = buf.getInt()
        // Elements are read one after another from the buffer's current position, so the result
        // keeps the order write used.
        return List<MediaTrack>(len) {
            FfiConverterTypeMediaTrack.read(buf)
        }
    }

    override fun allocationSize(value: List<MediaTrack>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeMediaTrack.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<MediaTrack>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeMediaTrack.write(it, buf)
        }
    }
}
