/*
 * Converts a PlaylistItem to and from a byte buffer as three fields in a fixed order: the content
 * type string, the content location string, and then an optional double start time.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypePlaylistItem: FfiConverterRustBuffer<PlaylistItem> {
    /**
     * The constructor takes its arguments by position, so these reads must stay in the same order
     * as the writes below.
     */
    override fun read(buf: ByteBuffer): PlaylistItem {
        return PlaylistItem(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalDouble.read(buf),
        )
    }

    override fun allocationSize(value: PlaylistItem) = (
            FfiConverterString.allocationSize(value.contentType) +
            FfiConverterString.allocationSize(value.contentLocation) +
            FfiConverterOptionalDouble.allocationSize(value.startTime)
    )

    override fun write(value: PlaylistItem, buf: ByteBuffer) {
        FfiConverterString.write(value.contentType, buf)
        FfiConverterString.write(value.contentLocation, buf)
        FfiConverterOptionalDouble.write(value.startTime, buf)
    }
}
