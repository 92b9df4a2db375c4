/*
 * Moves CastingDevice objects as a Long handle. read and write go through lift and lower, so each
 * value in the buffer is the 8-byte result of uniffiCloneHandle, or becomes a new CastingDevice on
 * read.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeCastingDevice: FfiConverter<CastingDevice, Long> {
    override fun lower(value: CastingDevice): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): CastingDevice {
        return CastingDevice(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): CastingDevice {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: CastingDevice) = 8UL

    override fun write(value: CastingDevice, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
