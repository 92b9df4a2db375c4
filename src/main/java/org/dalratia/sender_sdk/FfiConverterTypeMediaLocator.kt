package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * FFI-converter for [MediaLocator].
 */
public object FfiConverterTypeMediaLocator : FfiConverterRustBuffer<MediaLocator> {
    /**
     * A 4-byte tag picks the variant: 1 is Url and 2 is FCompanion. Any other value, including 0,
     * throws.
     */
    override fun read(buf: ByteBuffer): MediaLocator =
        when (buf.int) {
            // Variant Url
            1 -> MediaLocator.Url(
                FfiConverterString.read(buf),
            )
            // Variant FCompanion
            2 -> MediaLocator.FCompanion(
                FfiConverterTypeCompanionSource.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * Each variant costs 4 bytes for its tag plus its fields. For example, a Url is 4 plus the
     * encoded size of its url string.
     */
    override fun allocationSize(value: MediaLocator): ULong = when (value) {
        is MediaLocator.Url -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                    4UL +
                            FfiConverterString.allocationSize(value.url)

                    )
        }

        is MediaLocator.FCompanion -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                    4UL +
                            FfiConverterTypeCompanionSource.allocationSize(value.source)

                    )
        }
    }

    override fun write(value: MediaLocator, buf: ByteBuffer) {
        when (value) {
            is MediaLocator.Url -> {
                // Tag values here must match the ones read decodes. Changing one side alone would
                // misparse every locator.
                buf.putInt(1)
                FfiConverterString.write(value.url, buf)
                Unit
            }

            is MediaLocator.FCompanion -> {
                buf.putInt(2)
                FfiConverterTypeCompanionSource.write(value.source, buf)
                Unit
            }
        }.let { /* makes the `when` an expression, so it must be exhaustive */ }
    }
}
