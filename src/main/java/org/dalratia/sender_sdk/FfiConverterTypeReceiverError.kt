/*
 * Encodes ReceiverError as a 4-byte int equal to its ordinal plus one, so tag 1 reads back as the
 * first constant.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeReceiverError: FfiConverterRustBuffer<ReceiverError> {
    override fun read(buf: ByteBuffer) = try {
        // A tag of 0 gives index -1, which throws and is rethrown below.
        ReceiverError.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ReceiverError) = 4UL

    override fun write(value: ReceiverError, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
