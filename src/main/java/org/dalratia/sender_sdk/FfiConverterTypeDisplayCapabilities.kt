/*
 * Encodes DisplayCapabilities as its single optional resolution field, delegating read, write and
 * size to the optional VideoResolution converter.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

object FfiConverterTypeDisplayCapabilities: FfiConverterRustBuffer<DisplayCapabilities> {
    override fun read(buf: ByteBuffer): DisplayCapabilities {
        return DisplayCapabilities(
            FfiConverterOptionalTypeVideoResolution.read(buf),
        )
    }

    /**
     * No bytes are added for the record itself, so its size is just the optional field's.
     */
    override fun allocationSize(value: DisplayCapabilities) = (
            FfiConverterOptionalTypeVideoResolution.allocationSize(value.`resolution`)
    )

    override fun write(value: DisplayCapabilities, buf: ByteBuffer) {
        FfiConverterOptionalTypeVideoResolution.write(value.`resolution`, buf)
    }
}
