/*
 * Encodes a nullable DeviceInfo as a presence tag plus, when present, the bytes of
 * FfiConverterTypeDeviceInfo. Reading and writing must use the same tag-first order.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 for a value, then the value itself.
 */
public object FfiConverterOptionalTypeDeviceInfo: FfiConverterRustBuffer<DeviceInfo?> {
    override fun read(buf: ByteBuffer): DeviceInfo? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDeviceInfo.read(buf)
    }

    override fun allocationSize(value: DeviceInfo?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeDeviceInfo.allocationSize(value)
        }
    }

    override fun write(value: DeviceInfo?, buf: ByteBuffer) {
        // The null branch writes only the tag, which matches the 1UL that allocationSize reserves
        // for null.
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDeviceInfo.write(value, buf)
        }
    }
}
