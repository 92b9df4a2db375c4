/*
 * Converts a QueueState as its entry sequence, an optional unsigned current index and an autoplay
 * flag, written and read in that order. allocationSize adds up the sizes from the same three
 * converters, so a new field has to be added to read, write and allocationSize alike.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeQueueState: FfiConverterRustBuffer<QueueState> {
    override fun read(buf: ByteBuffer): QueueState {
        return QueueState(
            FfiConverterSequenceTypeQueueEntry.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: QueueState) = (
            FfiConverterSequenceTypeQueueEntry.allocationSize(value.items) +
            FfiConverterOptionalUInt.allocationSize(value.currentIndex) +
            FfiConverterBoolean.allocationSize(value.autoplay)
    )

    override fun write(value: QueueState, buf: ByteBuffer) {
        FfiConverterSequenceTypeQueueEntry.write(value.items, buf)
        FfiConverterOptionalUInt.write(value.currentIndex, buf)
        FfiConverterBoolean.write(value.autoplay, buf)
    }
}
