/*
 * Passes CastContext across the boundary as a 64-bit handle: lower returns uniffiCloneHandle's
 * value, lift wraps a handle in a new CastContext, and read/write store it as 8 bytes.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeCastContext: FfiConverter<CastContext, Long> {
    override fun lower(value: CastContext): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): CastContext {
        return CastContext(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): CastContext {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: CastContext) = 8UL

    override fun write(value: CastContext, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
