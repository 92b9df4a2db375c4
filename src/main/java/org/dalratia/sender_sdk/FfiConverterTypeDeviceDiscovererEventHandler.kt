/*
 * Passes DeviceDiscovererEventHandler objects across the boundary as 64-bit handles, stored in
 * buffers as a single long. lower hands out a handle for either kind of implementation, and lift
 * turns a handle back into an object.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDeviceDiscovererEventHandler: FfiConverter<DeviceDiscovererEventHandler, Long> {
    internal val handleMap = UniffiHandleMap<DeviceDiscovererEventHandler>()

    /**
     * A DeviceDiscovererEventHandlerImpl supplies its own cloned handle; any other implementation
     * is stored in handleMap and its key is returned.
     */
    override fun lower(value: DeviceDiscovererEventHandler): Long {
        if (value is DeviceDiscovererEventHandlerImpl) {
            return value.uniffiCloneHandle()
        } else {
            return handleMap.insert(value)
        }
    }

    override fun lift(value: Long): DeviceDiscovererEventHandler {
        // The low bit chooses the path: an even handle is wrapped in a new
        // DeviceDiscovererEventHandlerImpl, while an odd one is taken back out of handleMap with
        // remove.
        if ((value and 1.toLong()) == 0.toLong()) {
            return DeviceDiscovererEventHandlerImpl(UniffiWithHandle, value)
        } else {
            return handleMap.remove(value)
        }
    }

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: DeviceDiscovererEventHandler) = 8UL

    override fun write(value: DeviceDiscovererEventHandler, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
