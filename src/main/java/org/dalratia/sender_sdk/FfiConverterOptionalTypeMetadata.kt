/*
 * Encodes a nullable Metadata as a presence tag, followed by the bytes of FfiConverterTypeMetadata
 * when present. All three methods share this tag-first layout.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 for a value, then the value itself.
 */
public object FfiConverterOptionalTypeMetadata: FfiConverterRustBuffer<Metadata?> {
    override fun read(buf: ByteBuffer): Metadata? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMetadata.read(buf)
    }

    override fun allocationSize(value: Metadata?): ULong {
        // A null value still takes one byte, for the tag written in write.
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMetadata.allocationSize(value)
        }
    }

    override fun write(value: Metadata?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMetadata.write(value, buf)
        }
    }
}
