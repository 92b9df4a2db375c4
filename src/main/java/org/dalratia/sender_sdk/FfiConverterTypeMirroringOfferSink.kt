/*
 * Passes a MirroringOfferSink as a 64-bit handle rather than by value: lower sends a cloned
 * handle, lift wraps a received one, and buffers carry it in 8 bytes.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMirroringOfferSink : FfiConverter<MirroringOfferSink, Long> {
    override fun lower(value: MirroringOfferSink): Long = value.uniffiCloneHandle()

    override fun lift(value: Long) = MirroringOfferSink(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: MirroringOfferSink) = 8UL

    override fun write(value: MirroringOfferSink, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
