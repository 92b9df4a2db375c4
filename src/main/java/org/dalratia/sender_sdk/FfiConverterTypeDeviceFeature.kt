/*
 * Encodes a DeviceFeature as a 4-byte integer equal to its ordinal plus one, so the first constant
 * is written as 1.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDeviceFeature: FfiConverterRustBuffer<DeviceFeature> {
    override fun read(buf: ByteBuffer) = try {
        // Subtracting 1 undoes that offset; a value of 0, or one past the last constant, throws.
        DeviceFeature.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DeviceFeature) = 4UL

    override fun write(value: DeviceFeature, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
