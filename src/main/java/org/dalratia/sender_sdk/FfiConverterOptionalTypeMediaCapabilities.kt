/*
 * Encodes a nullable MediaCapabilities as a presence tag, followed by the record's bytes when
 * present. The tag and payload order must match across read and write.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 for a value, then the value itself.
 */
public object FfiConverterOptionalTypeMediaCapabilities: FfiConverterRustBuffer<MediaCapabilities?> {
    override fun read(buf: ByteBuffer): MediaCapabilities? {
        // A zero tag consumes one byte and stops. A nonzero tag leaves the buffer positioned at
        // the record for FfiConverterTypeMediaCapabilities.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMediaCapabilities.read(buf)
    }

    override fun allocationSize(value: MediaCapabilities?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMediaCapabilities.allocationSize(value)
        }
    }

    override fun write(value: MediaCapabilities?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMediaCapabilities.write(value, buf)
        }
    }
}
