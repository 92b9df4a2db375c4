/*
 * Encodes a nullable AudioCapabilities as a presence tag, followed by the record's own encoding
 * when present. The three methods must keep the tag first and count it in the size.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 for a value, then the value itself.
 */
public object FfiConverterOptionalTypeAudioCapabilities: FfiConverterRustBuffer<AudioCapabilities?> {
    override fun read(buf: ByteBuffer): AudioCapabilities? {
        // A tag of 0 ends the read after one byte. Any other tag hands the rest of the buffer to
        // FfiConverterTypeAudioCapabilities.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeAudioCapabilities.read(buf)
    }

    override fun allocationSize(value: AudioCapabilities?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeAudioCapabilities.allocationSize(value)
        }
    }

    override fun write(value: AudioCapabilities?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeAudioCapabilities.write(value, buf)
        }
    }
}
