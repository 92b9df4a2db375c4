/*
 * Encodes a nullable ApplicationInfo as a presence tag, followed by the bytes of
 * FfiConverterTypeApplicationInfo when a value is present. read must consume exactly what write
 * emitted, tag first.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 for a value, then the value itself.
 */
public object FfiConverterOptionalTypeApplicationInfo: FfiConverterRustBuffer<ApplicationInfo?> {
    override fun read(buf: ByteBuffer): ApplicationInfo? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeApplicationInfo.read(buf)
    }

    override fun allocationSize(value: ApplicationInfo?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The extra byte is the tag, so a present value always needs one byte more than the
            // record alone.
            return 1UL + FfiConverterTypeApplicationInfo.allocationSize(value)
        }
    }

    override fun write(value: ApplicationInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeApplicationInfo.write(value, buf)
        }
    }
}
