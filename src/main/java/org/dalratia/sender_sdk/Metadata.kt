package org.dalratia.sender_sdk

/**
 * Title and thumbnail shown by the receiver; either may be null.
 */
data class Metadata (
    var `title`: kotlin.String?,
    var `thumbnailUrl`: kotlin.String?
) {
    companion object
}
