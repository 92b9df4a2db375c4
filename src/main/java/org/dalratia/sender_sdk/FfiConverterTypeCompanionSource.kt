/*
 * Converts a CompanionSource record to and from a byte buffer as its descriptor followed by its
 * content-type string.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeCompanionSource: FfiConverterRustBuffer<CompanionSource> {
    override fun read(buf: ByteBuffer): CompanionSource {
        return CompanionSource(
            FfiConverterTypeCompanionSourceDescriptor.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: CompanionSource) = (
            FfiConverterTypeCompanionSourceDescriptor.allocationSize(value.`descriptor`) +
            FfiConverterString.allocationSize(value.`contentType`)
    )

    /**
     * read, write and allocationSize must all handle the descriptor before the content type, or
     * the bytes would not line up.
     */
    override fun write(value: CompanionSource, buf: ByteBuffer) {
        FfiConverterTypeCompanionSourceDescriptor.write(value.`descriptor`, buf)
        FfiConverterString.write(value.`contentType`, buf)
    }
}
