/*
 * Uses the same handle scheme as the discoverer handler converter, here for DeviceEventHandler.
 * lower and lift map objects to longs, and read and write move one 8-byte long through the buffer.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDeviceEventHandler: FfiConverter<DeviceEventHandler, Long> {
    internal val handleMap = UniffiHandleMap<DeviceEventHandler>()

    override fun lower(value: DeviceEventHandler): Long {
        if (value is DeviceEventHandlerImpl) {
            return value.uniffiCloneHandle()
        } else {
            return handleMap.insert(value)
        }
    }

    override fun lift(value: Long): DeviceEventHandler {
        // For example, handle 6 (low bit 0) becomes a DeviceEventHandlerImpl, while handle 7 (low
        // bit 1) is removed from handleMap and returned as the stored object.
        if ((value and 1.toLong()) == 0.toLong()) {
            return DeviceEventHandlerImpl(UniffiWithHandle, value)
        } else {
            return handleMap.remove(value)
        }
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: DeviceEventHandler) = 8UL

    override fun write(value: DeviceEventHandler, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
