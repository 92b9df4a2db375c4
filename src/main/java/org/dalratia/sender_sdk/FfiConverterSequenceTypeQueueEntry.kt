/*
 * Reads and writes a list of QueueEntry as a 4-byte Int count followed by each entry, encoded by
 * FfiConverterTypeQueueEntry.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeQueueEntry: FfiConverterRustBuffer<List<QueueEntry>> {
    override fun read(buf: ByteBuffer): List<QueueEntry> {
        val len = buf.getInt()
        return List<QueueEntry>(len) {
            FfiConverterTypeQueueEntry.read(buf)
        }
    }

    override fun allocationSize(value: List<QueueEntry>): ULong {
        val sizeForLength = 4UL
        // The total is 4 plus each entry's own size; for example, three entries of 10 bytes each
        // give 34.
        val sizeForItems = value.map { FfiConverterTypeQueueEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<QueueEntry>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeQueueEntry.write(it, buf)
        }
    }
}
