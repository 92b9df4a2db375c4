/*
 * Encodes a nullable ReceiverCapabilities as a presence tag and, when present, the record's own
 * encoding. The size counts the tag, and read checks the tag before delegating.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 for a value, then the value itself.
 */
public object FfiConverterOptionalTypeReceiverCapabilities: FfiConverterRustBuffer<ReceiverCapabilities?> {
    override fun read(buf: ByteBuffer): ReceiverCapabilities? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeReceiverCapabilities.read(buf)
    }

    override fun allocationSize(value: ReceiverCapabilities?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeReceiverCapabilities.allocationSize(value)
        }
    }

    override fun write(value: ReceiverCapabilities?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag is written before the record so that read sees it first. Reversing the order
            // would make read misread the record.
            buf.put(1)
            FfiConverterTypeReceiverCapabilities.write(value, buf)
        }
    }
}
