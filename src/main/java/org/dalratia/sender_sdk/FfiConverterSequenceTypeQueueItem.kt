/*
 * Handles lists of QueueItem with the same count-then-elements layout, with
 * FfiConverterTypeQueueItem encoding and decoding each element.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeQueueItem: FfiConverterRustBuffer<List<QueueItem>> {
    override fun read(buf: ByteBuffer): List<QueueItem> {
        val len = buf.getInt()
        return List<QueueItem>(len) {
            FfiConverterTypeQueueItem.read(buf)
        }
    }

    override fun allocationSize(value: List<QueueItem>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeQueueItem.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<QueueItem>, buf: ByteBuffer) {
        // The count is written first because read needs it before it can know how many items to
        // decode.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeQueueItem.write(it, buf)
        }
    }
}
