/*
 * Encodes SubtitleContent as a 4-byte tag followed by its payload: tag 1 is a Url with one string,
 * and tag 2 is Data holding a byte array and then a content type string. The three methods must
 * agree on tags and field order, since the buffer carries no other framing.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

import kotlin.ULong

object FfiConverterTypeSubtitleContent : FfiConverterRustBuffer<SubtitleContent>{
    override fun read(buf: ByteBuffer): SubtitleContent {
        // Unknown tags throw, so a zero or out-of-range tag never produces a value.
        return when(buf.getInt()) {
            1 -> SubtitleContent.Url(FfiConverterString.read(buf), )
            2 -> SubtitleContent.Data(FfiConverterByteArray.read(buf), FfiConverterString.read(buf), )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: SubtitleContent): ULong {
        return when(value) {
            is SubtitleContent.Url -> (
                    4UL
                    + FfiConverterString.allocationSize(value.`url`)
                    )

            is SubtitleContent.Data -> (
                    4UL
                    + FfiConverterByteArray.allocationSize(value.`data`)
                    + FfiConverterString.allocationSize(value.`contentType`)
                    )
        }
    }

    override fun write(value: SubtitleContent, buf: ByteBuffer) {
        when(value) {
            is SubtitleContent.Url -> {
                buf.putInt(1)
                FfiConverterString.write(value.`url`, buf)
                Unit
            }
            is SubtitleContent.Data -> {
                buf.putInt(2)
                // The bytes are written before the content type, matching the read order for tag
                // 2.
                FfiConverterByteArray.write(value.`data`, buf)
                FfiConverterString.write(value.`contentType`, buf)
                Unit
            }
        }
    }

}
