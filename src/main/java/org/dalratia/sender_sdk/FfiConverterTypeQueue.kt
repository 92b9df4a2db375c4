/*
 * Converts a Queue to and from a byte buffer as its entry sequence, an optional unsigned start
 * index and an autoplay flag, in that order. This layout is the same as QueueState's, so bytes
 * written for one read back as the other.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeQueue: FfiConverterRustBuffer<Queue> {
    override fun read(buf: ByteBuffer): Queue {
        return Queue(
            FfiConverterSequenceTypeQueueEntry.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: Queue) = (
            FfiConverterSequenceTypeQueueEntry.allocationSize(value.items) +
            FfiConverterOptionalUInt.allocationSize(value.startIndex) +
            FfiConverterBoolean.allocationSize(value.autoplay)
    )

    override fun write(value: Queue, buf: ByteBuffer) {
        FfiConverterSequenceTypeQueueEntry.write(value.items, buf)
        FfiConverterOptionalUInt.write(value.startIndex, buf)
        FfiConverterBoolean.write(value.autoplay, buf)
    }
}
