package org.dalratia.sender_sdk

/**
 * Entries to load as a queue; startIndex may be null to start at the first entry.
 */
data class Queue (
    var `items`: List<QueueEntry>,
    var `startIndex`: kotlin.UInt?,
    var `autoplay`: kotlin.Boolean
) {
    companion object
}
