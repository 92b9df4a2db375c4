/*
 * Reads and writes Metadata as two optional strings, title then thumbnailUrl; its size is the sum
 * of their two encodings.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMetadata : FfiConverterRustBuffer<Metadata> {
    override fun read(buf: ByteBuffer): Metadata = Metadata(
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
    )

    override fun allocationSize(value: Metadata) = (
            FfiConverterOptionalString.allocationSize(value.title) +
                    FfiConverterOptionalString.allocationSize(value.thumbnailUrl)
            )

    /**
     * Title goes first because read decodes the two optional strings in this same order.
     */
    override fun write(value: Metadata, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalString.write(value.thumbnailUrl, buf)
    }
}
