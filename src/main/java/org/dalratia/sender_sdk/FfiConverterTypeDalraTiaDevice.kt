/*
 * Passes DalraTiaDevice objects across the boundary as a 64-bit Long handle, and read and write
 * just move that Long through a ByteBuffer via lift and lower.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDalraTiaDevice: FfiConverter<DalraTiaDevice, Long> {
    override fun lower(value: DalraTiaDevice): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): DalraTiaDevice {
        return DalraTiaDevice(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): DalraTiaDevice {
        return lift(buf.getLong())
    }

    /**
     * Always 8, the single Long that write puts.
     */
    override fun allocationSize(value: DalraTiaDevice): ULong = 8UL

    override fun write(value: DalraTiaDevice, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
