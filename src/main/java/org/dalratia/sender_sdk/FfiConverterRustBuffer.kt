package org.dalratia.sender_sdk

/**
 * A converter whose values cross the boundary serialized in a RustBuffer. Lifting frees the
 * buffer, so it must not be used afterwards.
 */
public interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        try {
            return read(value.asByteBuffer()!!)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun lower(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        val bbuf = rbuf.asByteBuffer()!!
        write(value, bbuf)
        // Only the bytes written count, since allocationSize may reserve more.
        rbuf.len = bbuf.position().toLong()
        return rbuf
    }
}
