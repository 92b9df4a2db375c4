/*
 * Moves PlaylistItem lists through a buffer: write puts the count and then each item, read
 * rebuilds the list in that order, and allocationSize gives the bytes write needs.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePlaylistItem: FfiConverterRustBuffer<List<PlaylistItem>> {
    override fun read(buf: ByteBuffer): List<PlaylistItem> {
        val len = buf.getInt()
        return List<PlaylistItem>(len) {
            FfiConverterTypePlaylistItem.read(buf)
        }
    }

    override fun allocationSize(value: List<PlaylistItem>): ULong {
        // An empty list still takes these 4 bytes for its zero count.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypePlaylistItem.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PlaylistItem>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypePlaylistItem.write(it, buf)
        }
    }
}
