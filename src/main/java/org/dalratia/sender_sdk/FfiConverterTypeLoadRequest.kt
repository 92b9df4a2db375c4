/*
 * Converts LoadRequest values to and from bytes in a ByteBuffer. Each value starts with a 4-byte
 * Int tag from 1 to 7 that picks the variant, followed by that variant's fields, each handled by
 * its own field converter. write emits the tag and then the fields, read consumes them in the same
 * order and rebuilds the variant, and allocationSize adds up the same pieces so a buffer can be
 * sized before writing. The three methods share no state and stay correct only while tags, field
 * order and field converters agree across all of them.
 */
package org.dalratia.sender_sdk

import java.nio.ByteBuffer

/**
 * Stateless singleton: every read or write moves the given buffer's position forward, so calls on
 * one buffer must follow the field order exactly.
 */
public object FfiConverterTypeLoadRequest : FfiConverterRustBuffer<LoadRequest> {
    override fun read(buf: ByteBuffer): LoadRequest {
        
            // The relative getInt moves the position past the tag, so the field reads below start
            // at the first field. A tag outside 1..7, such as 0 or 8, reaches the else branch and
            // throws.
            return when(buf.getInt()) {
            // Arguments are positional, so they must line up with the constructor's parameter
            // order and with write's order for tag 1: contentType, url, resumePosition, speed,
            // volume, metadata, requestHeaders.
            1 -> LoadRequest.Url(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalTypeMetadata.read(buf),
                FfiConverterOptionalMapStringString.read(buf),
                )
            // Here the third field is read with the non-optional Double converter, unlike Url, so
            // the byte layout differs from Url at this position even though the field sequence
            // looks alike.
            2 -> LoadRequest.Content(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterDouble.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalTypeMetadata.read(buf),
                FfiConverterOptionalMapStringString.read(buf),
                )
            // Same layout as Content, including the plain Double for resumePosition; only the tag,
            // 3, tells the two apart when reading.
            3 -> LoadRequest.Video(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterDouble.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalTypeMetadata.read(buf),
                FfiConverterOptionalMapStringString.read(buf),
                )
            // Image carries only four fields: no position, speed or volume values sit between the
            // strings and the metadata.
            4 -> LoadRequest.Image(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterOptionalTypeMetadata.read(buf),
                FfiConverterOptionalMapStringString.read(buf),
                )
            // The sequence converter reads the entire item list, and nothing follows it for this
            // variant.
            5 -> LoadRequest.Playlist(
                FfiConverterSequenceTypePlaylistItem.read(buf),
                )
            // The second field is a CompanionSource read by its own converter rather than a
            // String, and this variant ends at metadata with no request headers.
            6 -> LoadRequest.CompanionResource(
                FfiConverterString.read(buf),
                FfiConverterTypeCompanionSource.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalDouble.read(buf),
                FfiConverterOptionalTypeMetadata.read(buf),
                )
            // startIndex is an optional unsigned byte, so when present it can only name positions
            // 0 to 255 in the queue.
            7 -> LoadRequest.Queue(
                FfiConverterSequenceTypeQueueItem.read(buf),
                FfiConverterOptionalUByte.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        
    }

    /**
     * Returns the byte count that write will produce for value: 4 for the tag plus each field's
     * size from the same converter write uses. For example, a Queue costs 4 plus the items size
     * plus the optional startIndex size. The when has no else branch, so a new variant fails to
     * compile here until it is sized.
     */
    override fun allocationSize(value: LoadRequest) = when(value) {
        is LoadRequest.Url -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.contentType)
                + FfiConverterString.allocationSize(value.url)
                + FfiConverterOptionalDouble.allocationSize(value.resumePosition)
                + FfiConverterOptionalDouble.allocationSize(value.speed)
                + FfiConverterOptionalDouble.allocationSize(value.volume)
                + FfiConverterOptionalTypeMetadata.allocationSize(value.metadata)
                + FfiConverterOptionalMapStringString.allocationSize(value.requestHeaders)
            )
        }
        is LoadRequest.Content -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.contentType)
                + FfiConverterString.allocationSize(value.content)
                + FfiConverterDouble.allocationSize(value.resumePosition)
                + FfiConverterOptionalDouble.allocationSize(value.speed)
                + FfiConverterOptionalDouble.allocationSize(value.volume)
                + FfiConverterOptionalTypeMetadata.allocationSize(value.metadata)
                + FfiConverterOptionalMapStringString.allocationSize(value.requestHeaders)
            )
        }
        is LoadRequest.Video -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.contentType)
                + FfiConverterString.allocationSize(value.url)
                + FfiConverterDouble.allocationSize(value.resumePosition)
                + FfiConverterOptionalDouble.allocationSize(value.speed)
                + FfiConverterOptionalDouble.allocationSize(value.volume)
                + FfiConverterOptionalTypeMetadata.allocationSize(value.metadata)
                + FfiConverterOptionalMapStringString.allocationSize(value.requestHeaders)
            )
        }
        is LoadRequest.Image -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.contentType)
                + FfiConverterString.allocationSize(value.url)
                + FfiConverterOptionalTypeMetadata.allocationSize(value.metadata)
                + FfiConverterOptionalMapStringString.allocationSize(value.requestHeaders)
            )
        }
        is LoadRequest.Playlist -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterSequenceTypePlaylistItem.allocationSize(value.items)
            )
        }
        is LoadRequest.CompanionResource -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.contentType)
                + FfiConverterTypeCompanionSource.allocationSize(value.source)
                + FfiConverterOptionalDouble.allocationSize(value.resumePosition)
                + FfiConverterOptionalDouble.allocationSize(value.speed)
                + FfiConverterOptionalDouble.allocationSize(value.volume)
                + FfiConverterOptionalTypeMetadata.allocationSize(value.metadata)
            )
        }
        is LoadRequest.Queue -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterSequenceTypeQueueItem.allocationSize(value.items)
                + FfiConverterOptionalUByte.allocationSize(value.startIndex)
            )
        }
    }

    /**
     * Emits the tag and then the fields in the order read expects. Any reordering here must be
     * mirrored in read and allocationSize, or the bytes will be misparsed on the reading side.
     */
    override fun write(value: LoadRequest, buf: ByteBuffer) {
        when(value) {
            is LoadRequest.Url -> {
                // These tag literals are the same values read switches on. Changing one without
                // the other makes read build the wrong variant or throw.
                buf.putInt(1)
                FfiConverterString.write(value.contentType, buf)
                FfiConverterString.write(value.url, buf)
                FfiConverterOptionalDouble.write(value.resumePosition, buf)
                FfiConverterOptionalDouble.write(value.speed, buf)
                FfiConverterOptionalDouble.write(value.volume, buf)
                FfiConverterOptionalTypeMetadata.write(value.metadata, buf)
                FfiConverterOptionalMapStringString.write(value.requestHeaders, buf)
                Unit
            }
            is LoadRequest.Content -> {
                buf.putInt(2)
                FfiConverterString.write(value.contentType, buf)
                FfiConverterString.write(value.content, buf)
                // Content writes resumePosition with the non-optional Double converter, matching
                // the tag 2 branch in read.
                FfiConverterDouble.write(value.resumePosition, buf)
                FfiConverterOptionalDouble.write(value.speed, buf)
                FfiConverterOptionalDouble.write(value.volume, buf)
                FfiConverterOptionalTypeMetadata.write(value.metadata, buf)
                FfiConverterOptionalMapStringString.write(value.requestHeaders, buf)
                Unit
            }
            is LoadRequest.Video -> {
                buf.putInt(3)
                FfiConverterString.write(value.contentType, buf)
                FfiConverterString.write(value.url, buf)
                FfiConverterDouble.write(value.resumePosition, buf)
                FfiConverterOptionalDouble.write(value.speed, buf)
                FfiConverterOptionalDouble.write(value.volume, buf)
                FfiConverterOptionalTypeMetadata.write(value.metadata, buf)
                FfiConverterOptionalMapStringString.write(value.requestHeaders, buf)
                Unit
            }
            is LoadRequest.Image -> {
                buf.putInt(4)
                FfiConverterString.write(value.contentType, buf)
                FfiConverterString.write(value.url, buf)
                FfiConverterOptionalTypeMetadata.write(value.metadata, buf)
                FfiConverterOptionalMapStringString.write(value.requestHeaders, buf)
                Unit
            }
            is LoadRequest.Playlist -> {
                buf.putInt(5)
                FfiConverterSequenceTypePlaylistItem.write(value.items, buf)
                Unit
            }
            is LoadRequest.CompanionResource -> {
                buf.putInt(6)
                FfiConverterString.write(value.contentType, buf)
                FfiConverterTypeCompanionSource.write(value.source, buf)
                FfiConverterOptionalDouble.write(value.resumePosition, buf)
                FfiConverterOptionalDouble.write(value.speed, buf)
                FfiConverterOptionalDouble.write(value.volume, buf)
                FfiConverterOptionalTypeMetadata.write(value.metadata, buf)
                Unit
            }
            is LoadRequest.Queue -> {
                buf.putInt(7)
                FfiConverterSequenceTypeQueueItem.write(value.items, buf)
                // startIndex is written last, after the item list, as the tag 7 branch in read
                // expects.
                FfiConverterOptionalUByte.write(value.startIndex, buf)
                Unit
            }
        }
    }
}
