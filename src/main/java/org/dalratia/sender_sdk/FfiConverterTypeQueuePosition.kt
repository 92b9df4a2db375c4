package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * Front and Back carry only their 4-byte tag. Index adds one UByte, so it can name positions 0
 * through 255 only.
 */
public object FfiConverterTypeQueuePosition : FfiConverterRustBuffer<QueuePosition> {
    override fun read(buf: ByteBuffer): QueuePosition {
        // Tags 1, 2 and 3 must match the ones write uses; any other tag throws.
        return when(buf.getInt()) {
            1 -> QueuePosition.Front
            2 -> QueuePosition.Back
            3 -> QueuePosition.Index(
                FfiConverterUByte.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: QueuePosition) = when(value) {
        is QueuePosition.Front -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                    4UL
                    )
        }
        is QueuePosition.Back -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                    4UL
                    )
        }
        is QueuePosition.Index -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                    4UL
                    + FfiConverterUByte.allocationSize(value.v1)
                    )
        }
    }

    override fun write(value: QueuePosition, buf: ByteBuffer) {
        when(value) {
            is QueuePosition.Front -> {
                buf.putInt(1)
                Unit
            }
            is QueuePosition.Back -> {
                buf.putInt(2)
                Unit
            }
            is QueuePosition.Index -> {
                buf.putInt(3)
                // The UByte follows the tag directly, matching the read order for tag 3.
                FfiConverterUByte.write(value.v1, buf)
                Unit
            }
        }
    }
}
