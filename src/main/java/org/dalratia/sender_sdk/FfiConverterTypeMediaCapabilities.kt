/*
 * Converts MediaCapabilities to and from a ByteBuffer as a plain record with no tag. The record
 * holds seven string lists (protocols, containers, video, audio, subtitle, HDR and image formats),
 * followed by two booleans, external subtitles and then mirroring. read, write and allocationSize
 * walk the fields in the same order and share no state.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMediaCapabilities: FfiConverterRustBuffer<MediaCapabilities> {
    override fun read(buf: ByteBuffer): MediaCapabilities {
        // Arguments are positional, so the seven lists and two booleans must match both the
        // constructor's parameter order and the order write uses below.
        return MediaCapabilities(
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Sum of the nine field sizes with no extra header, since this record has no variant tag.
     */
    override fun allocationSize(value: MediaCapabilities) = (
            FfiConverterSequenceString.allocationSize(value.protocols)
            + FfiConverterSequenceString.allocationSize(value.containers)
            + FfiConverterSequenceString.allocationSize(value.videoFormats)
            + FfiConverterSequenceString.allocationSize(value.audioFormats)
            + FfiConverterSequenceString.allocationSize(value.subtitleFormats)
            + FfiConverterSequenceString.allocationSize(value.hdrFormats)
            + FfiConverterSequenceString.allocationSize(value.imageFormats)
            + FfiConverterBoolean.allocationSize(value.externalSubtitles)
            + FfiConverterBoolean.allocationSize(value.mirroring)
    )

    override fun write(value: MediaCapabilities, buf: ByteBuffer) {
        FfiConverterSequenceString.write(value.protocols, buf)
        FfiConverterSequenceString.write(value.containers, buf)
        FfiConverterSequenceString.write(value.videoFormats, buf)
        FfiConverterSequenceString.write(value.audioFormats, buf)
        FfiConverterSequenceString.write(value.subtitleFormats, buf)
        FfiConverterSequenceString.write(value.hdrFormats, buf)
        FfiConverterSequenceString.write(value.imageFormats, buf)
        // The booleans follow all seven lists. Swapping these two lines would silently swap the
        // flags, because both are read by the same converter.
        FfiConverterBoolean.write(value.externalSubtitles, buf)
        FfiConverterBoolean.write(value.mirroring, buf)
    }
}
