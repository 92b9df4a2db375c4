/*
 * Encodes the three CompanionSourceDescriptor variants as a 4-byte tag (1 Path, 2 Fd, 3 Bytes)
 * followed by that variant's single value. The value is handled by the matching string, int or
 * byte-array converter. allocationSize and write use the same tags and layout that read expects.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeCompanionSourceDescriptor: FfiConverterRustBuffer<CompanionSourceDescriptor> {
    override fun read(buf: ByteBuffer): CompanionSourceDescriptor {
        // The tag decides which payload converter reads next; any tag outside 1 to 3 throws, since
        // the bytes after it could not be interpreted.
        return when(buf.getInt()) {
            1 -> CompanionSourceDescriptor.Path(
                FfiConverterString.read(buf),
                )
            2 -> CompanionSourceDescriptor.Fd(
                FfiConverterInt.read(buf),
                )
            3 -> CompanionSourceDescriptor.Bytes(
                FfiConverterByteArray.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each size is the 4-byte tag plus the payload's own size, so an Fd costs 4 plus whatever
     * FfiConverterInt reports for its value.
     */
    override fun allocationSize(value: CompanionSourceDescriptor) = when(value) {
        is CompanionSourceDescriptor.Path -> (
            4UL + FfiConverterString.allocationSize(value.`v1`)
        )
        is CompanionSourceDescriptor.Fd -> (
            4UL + FfiConverterInt.allocationSize(value.`v1`)
        )
        is CompanionSourceDescriptor.Bytes -> (
            4UL + FfiConverterByteArray.allocationSize(value.`v1`)
        )
    }

    /**
     * Tag numbers here must stay equal to those in read, or a written Path would be read back as a
     * different variant.
     */
    override fun write(value: CompanionSourceDescriptor, buf: ByteBuffer) {
        when(value) {
            is CompanionSourceDescriptor.Path -> {
                buf.putInt(1)
                FfiConverterString.write(value.`v1`, buf)
                Unit
            }
            is CompanionSourceDescriptor.Fd -> {
                buf.putInt(2)
                FfiConverterInt.write(value.`v1`, buf)
                Unit
            }
            is CompanionSourceDescriptor.Bytes -> {
                buf.putInt(3)
                FfiConverterByteArray.write(value.`v1`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if new values are added. */ }
    }
}
