/*
 * Serializes a MediaItem to and from a ByteBuffer by handing each of its eight fields to the
 * converter for that field's type. read, write and allocationSize walk the fields in one shared
 * order, and that order alone defines the byte layout.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * FFI-converter for [MediaItem].
 *
 * Delegates each field to its own FFI-converter per the field's declared type.
 */
public object FfiConverterTypeMediaItem : FfiConverterRustBuffer<MediaItem> {
    /**
     * Each delegate advances the buffer position, so fields must be read in exactly the order
     * write emits them; swapping two reads misaligns every later field.
     */
    override fun read(buf: ByteBuffer): MediaItem = MediaItem(
        FfiConverterString.read(buf),
        FfiConverterTypeMediaLocator.read(buf),
        FfiConverterOptionalDouble.read(buf),
        FfiConverterOptionalDouble.read(buf),
        FfiConverterOptionalDouble.read(buf),
        FfiConverterOptionalMapStringString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
    )

    /**
     * Sum of each field's encoded size, which is the exact byte count write produces for this
     * value.
     */
    override fun allocationSize(value: MediaItem): ULong = (
            FfiConverterString.allocationSize(value.contentType) +
                    FfiConverterTypeMediaLocator.allocationSize(value.source) +
                    FfiConverterOptionalDouble.allocationSize(value.startTime) +
                    FfiConverterOptionalDouble.allocationSize(value.volume) + FfiConverterOptionalDouble.allocationSize(value.speed) + FfiConverterOptionalMapStringString.allocationSize(value.requestHeaders) + FfiConverterOptionalString.allocationSize(value.title) + FfiConverterOptionalString.allocationSize(value.thumbnailUrl)
            )

    /**
     * Must match read: contentType, source, the three optional doubles, headers, then title and
     * thumbnailUrl.
     */
    override fun write(value: MediaItem, buf: ByteBuffer) {
        FfiConverterString.write(value.contentType, buf)
        FfiConverterTypeMediaLocator.write(value.source, buf)
        FfiConverterOptionalDouble.write(value.startTime, buf)
        FfiConverterOptionalDouble.write(value.volume, buf)
        FfiConverterOptionalDouble.write(value.speed, buf)
        FfiConverterOptionalMapStringString.write(value.requestHeaders, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalString.write(value.thumbnailUrl, buf)
    }
}
