/*
 * Encodes a VideoResolution as two UInts through FfiConverterUInt, eight bytes in all. read passes
 * the two values to the constructor in the order it reads them.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * Width comes before height in read, write and allocationSize alike.
 */
public object FfiConverterTypeVideoResolution: FfiConverterRustBuffer<VideoResolution> {
    override fun read(buf: ByteBuffer): VideoResolution {
        // Arguments are evaluated left to right, so the first four bytes go to the first
        // constructor parameter.
        return VideoResolution(
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * The result is always 4 + 4 = 8 bytes.
     */
    override fun allocationSize(value: VideoResolution) = (
            FfiConverterUInt.allocationSize(value.width) +
            FfiConverterUInt.allocationSize(value.height)
    )

    override fun write(value: VideoResolution, buf: ByteBuffer) {
        FfiConverterUInt.write(value.width, buf)
        FfiConverterUInt.write(value.height, buf)
    }
}
