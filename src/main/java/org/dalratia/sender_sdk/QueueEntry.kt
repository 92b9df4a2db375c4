package org.dalratia.sender_sdk

/**
 * A media item in a queue, with its duration when known.
 */
data class QueueEntry (
    var `item`: MediaItem,
    var `playbackDuration`: kotlin.Double?
) {
    companion object
}
