package org.dalratia.sender_sdk

import java.nio.ByteBuffer

// Crosses as a signed Short with the same bits.
public object FfiConverterUShort: FfiConverter<UShort, Short> {
    override fun lift(value: Short): UShort = value.toUShort()

    /**
     * Native getters return the port widened to an Int; only its low 16 bits count.
     */
    fun lift(value: Int): UShort = value.toUShort()

    override fun read(buf: ByteBuffer): UShort = lift(buf.getShort())

    override fun lower(value: UShort): Short = value.toShort()

    override fun allocationSize(value: UShort) = 2UL

    override fun write(value: UShort, buf: ByteBuffer) {
        buf.putShort(value.toShort())
    }
}
