/*
 * Converts ChromecastDevice to and from a Long handle: lower takes uniffiCloneHandle's value, lift
 * builds a new ChromecastDevice around the handle with UniffiWithHandle, and read/write store it
 * as 8 bytes in the buffer's byte order.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeChromecastDevice: FfiConverter<ChromecastDevice, Long> {
    override fun lower(value: ChromecastDevice): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): ChromecastDevice {
        return ChromecastDevice(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): ChromecastDevice {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: ChromecastDevice) = 8UL

    override fun write(value: ChromecastDevice, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
