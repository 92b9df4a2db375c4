/*
 * Encodes a MediaTrack as id, optional title, language and track type, in that order, and decodes
 * it back; all three methods must keep this field order to stay aligned.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMediaTrack : FfiConverterRustBuffer<MediaTrack> {
    /**
     * Values are decoded in the same sequence that write emits them.
     */
    override fun read(buf: ByteBuffer): MediaTrack = MediaTrack(
        FfiConverterUInt.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterTypeMediaTrackType.read(buf),
    )

    override fun allocationSize(value: MediaTrack) = (
            FfiConverterUInt.allocationSize(value.id) +
                    FfiConverterOptionalString.allocationSize(value.title) + FfiConverterString.allocationSize(value.language) + FfiConverterTypeMediaTrackType.allocationSize(value.typ)
            )

    override fun write(value: MediaTrack, buf: ByteBuffer) {
        FfiConverterUInt.write(value.id, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterString.write(value.language, buf)
        // The track type goes last, as its 4-byte variant index.
        FfiConverterTypeMediaTrackType.write(value.typ, buf)
    }
}
