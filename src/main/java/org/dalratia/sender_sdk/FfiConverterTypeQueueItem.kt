/*
 * Converts the QueueItem variants to and from a byte buffer as an Int tag followed by that
 * variant's fields. Tag 1 is Url and tag 2 is FCompanion. read switches on the tag, write puts it
 * first, and allocationSize adds four bytes for it to the field sizes. All three methods must
 * agree on the tag numbers and on the field order.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeQueueItem : FfiConverterRustBuffer<QueueItem> {
    override fun read(buf: ByteBuffer): QueueItem {
        // The tag is read before any field. Any tag other than 1 or 2 throws, because the rest of
        // the buffer can't be parsed.
        return when(buf.getInt()) {
            1 -> QueueItem.Url(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterOptionalTypeMetadata.read(buf),
                FfiConverterOptionalMapStringString.read(buf),
                )
            // FCompanion has no url, and its second field goes through the CompanionSource
            // converter rather than a string.
            2 -> QueueItem.FCompanion(
                FfiConverterString.read(buf),
                FfiConverterTypeCompanionSource.read(buf),
                FfiConverterOptionalTypeMetadata.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: QueueItem) = when(value) {
        is QueueItem.Url -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                    4UL
                    + FfiConverterString.allocationSize(value.url)
                    + FfiConverterString.allocationSize(value.contentType)
                    + FfiConverterOptionalTypeMetadata.allocationSize(value.metadata)
                    + FfiConverterOptionalMapStringString.allocationSize(value.requestHeaders)
            )
        }
        is QueueItem.FCompanion -> {
            (
                    4UL
                    + FfiConverterString.allocationSize(value.contentType)
                    + FfiConverterTypeCompanionSource.allocationSize(value.source)
                    + FfiConverterOptionalTypeMetadata.allocationSize(value.metadata)
                    )
        }
    }

    override fun write(value: QueueItem, buf: ByteBuffer) {
        when(value) {
            is QueueItem.Url -> {
                // This 1 must match the 1 branch in read, or the item would decode as the wrong
                // variant.
                buf.putInt(1)
                FfiConverterString.write(value.url, buf)
                FfiConverterString.write(value.contentType, buf)
                FfiConverterOptionalTypeMetadata.write(value.metadata, buf)
                FfiConverterOptionalMapStringString.write(value.requestHeaders, buf)
                Unit
            }
            is QueueItem.FCompanion -> {
                buf.putInt(2)
                FfiConverterString.write(value.contentType, buf)
                FfiConverterTypeCompanionSource.write(value.source, buf)
                FfiConverterOptionalTypeMetadata.write(value.metadata, buf)
                Unit
            }
        }
    }
}
