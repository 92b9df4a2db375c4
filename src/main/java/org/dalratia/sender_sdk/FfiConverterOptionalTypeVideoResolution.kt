/*
 * Encodes a nullable VideoResolution as a presence tag, followed by the two UInts of
 * FfiConverterTypeVideoResolution when present. read and write must keep this order.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 for a value, then the value itself.
 */
public object FfiConverterOptionalTypeVideoResolution: FfiConverterRustBuffer<VideoResolution?> {
    override fun read(buf: ByteBuffer): VideoResolution? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeVideoResolution.read(buf)
    }

    override fun allocationSize(value: VideoResolution?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A present resolution takes 1 + 4 + 4 = 9 bytes: the tag, then two four-byte UInts. A
            // null takes 1 byte.
            return 1UL + FfiConverterTypeVideoResolution.allocationSize(value)
        }
    }

    override fun write(value: VideoResolution?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeVideoResolution.write(value, buf)
        }
    }
}
