package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * Moves a Kotlin value across the FFI boundary as FfiType, or in and out of a serialized buffer.
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    /**
     * The number of bytes write needs at most for this value.
     */
    fun allocationSize(value: KotlinType): ULong

    fun write(value: KotlinType, buf: ByteBuffer)
}
