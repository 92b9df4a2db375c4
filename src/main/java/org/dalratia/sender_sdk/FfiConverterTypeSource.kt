/*
 * Encodes the three Source variants as a 4-byte tag (1 Url, 2 Content, 3 CompanionResource)
 * followed by that variant's fields. allocationSize must sum exactly the bytes that write emits,
 * and read must consume fields in the order write puts them, or later data in the buffer is
 * misread.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

import kotlin.ULong

object FfiConverterTypeSource : FfiConverterRustBuffer<Source>{
    override fun read(buf: ByteBuffer): Source {
        // The tag is consumed first, and any value outside 1 to 3 throws rather than falling back
        // to a variant.
        return when(buf.getInt()) {
            // The argument order matches write: url before contentType.
            1 -> Source.Url(FfiConverterString.read(buf), FfiConverterString.read(buf), )
            2 -> Source.Content(FfiConverterString.read(buf), )
            3 -> Source.CompanionResource(FfiConverterUInt.read(buf), FfiConverterString.read(buf), )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: Source): ULong {
        // Each branch adds 4 for the tag; for example, a Content variant costs 4 plus whatever
        // FfiConverterString reports for the content string.
        return when(value) {
            is Source.Url -> (
                    4UL
                    + FfiConverterString.allocationSize(value.`url`)
                    + FfiConverterString.allocationSize(value.`contentType`)
                    )

            is Source.Content -> (
                    4UL
                    + FfiConverterString.allocationSize(value.`content`)
                    )

            is Source.CompanionResource -> (
                    4UL
                    + FfiConverterUInt.allocationSize(value.`id`)
                    + FfiConverterString.allocationSize(value.`contentType`)
                    )
        }
    }

    override fun write(value: Source, buf: ByteBuffer) {
        when(value) {
            is Source.Url -> {
                buf.putInt(1)
                FfiConverterString.write(value.`url`, buf)
                FfiConverterString.write(value.`contentType`, buf)
                Unit
            }
            is Source.Content -> {
                buf.putInt(2)
                FfiConverterString.write(value.`content`, buf)
                Unit
            }
            is Source.CompanionResource -> {
                buf.putInt(3)
                FfiConverterUInt.write(value.`id`, buf)
                FfiConverterString.write(value.`contentType`, buf)
                Unit
            }
        }
    }

}
