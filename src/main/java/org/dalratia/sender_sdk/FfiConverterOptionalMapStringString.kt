/*
 * Lets a nullable string map cross in a buffer by putting a presence flag in front of
 * FfiConverterMapStringString's encoding.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 for a value, then the value itself.
 */
public object FfiConverterOptionalMapStringString: FfiConverterRustBuffer<Map<String, String>?> {
    override fun read(buf: ByteBuffer): Map<String, String>? {
        // A flag of 0 ends the read, because no count follows a null.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterMapStringString.read(buf)
    }

    override fun allocationSize(value: Map<String, String>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // An empty non-null map takes 5 bytes, 1 for the flag and 4 for the count, so it stays
            // distinct from null, which takes 1.
            return 1UL + FfiConverterMapStringString.allocationSize(value)
        }
    }

    override fun write(value: Map<String, String>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterMapStringString.write(value, buf)
        }
    }
}
