/*
 * Encodes a nullable DisplayCapabilities as a presence tag, followed by the record when present.
 * Sizing, writing and reading all delegate the payload to FfiConverterTypeDisplayCapabilities.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 for a value, then the value itself.
 */
public object FfiConverterOptionalTypeDisplayCapabilities: FfiConverterRustBuffer<DisplayCapabilities?> {
    override fun read(buf: ByteBuffer): DisplayCapabilities? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDisplayCapabilities.read(buf)
    }

    override fun allocationSize(value: DisplayCapabilities?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeDisplayCapabilities.allocationSize(value)
        }
    }

    override fun write(value: DisplayCapabilities?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must come before the record, because read checks the tag before it decodes
            // anything.
            buf.put(1)
            FfiConverterTypeDisplayCapabilities.write(value, buf)
        }
    }
}
