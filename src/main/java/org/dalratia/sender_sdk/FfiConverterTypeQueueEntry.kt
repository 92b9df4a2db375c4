/*
 * Converts a QueueEntry as a nested MediaItem followed by an optional double playback duration.
 * The MediaItem converter consumes its own bytes first, so swapping the two reads or the two
 * writes would misalign every later field.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeQueueEntry: FfiConverterRustBuffer<QueueEntry> {
    override fun read(buf: ByteBuffer): QueueEntry {
        return QueueEntry(
            FfiConverterTypeMediaItem.read(buf),
            FfiConverterOptionalDouble.read(buf),
        )
    }

    override fun allocationSize(value: QueueEntry) = (
            FfiConverterTypeMediaItem.allocationSize(value.item) +
            FfiConverterOptionalDouble.allocationSize(value.playbackDuration)
    )

    override fun write(value: QueueEntry, buf: ByteBuffer) {
        FfiConverterTypeMediaItem.write(value.item, buf)
        FfiConverterOptionalDouble.write(value.playbackDuration, buf)
    }
}
