/*
 * Here lift and lower are identity functions, and the buffer form is 4 bytes in the buffer's
 * current byte order, which matches the fixed allocationSize.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

// A 32-bit float, passed through unchanged.
public object FfiConverterFloat: FfiConverter<Float, Float> {
    override fun lift(value: Float): Float = value

    override fun read(buf: ByteBuffer): Float = buf.getFloat()

    override fun lower(value: Float): Float = value

    override fun allocationSize(value: Float) = 4UL

    override fun write(value: Float, buf: ByteBuffer) {
        buf.putFloat(value)
    }
}
