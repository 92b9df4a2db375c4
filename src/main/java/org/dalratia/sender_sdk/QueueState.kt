package org.dalratia.sender_sdk

/**
 * The queue of the receiver as queueChanged reports it; currentIndex is null when nothing is
 * current.
 */
data class QueueState (
    var `items`: List<QueueEntry>,
    var `currentIndex`: kotlin.UInt?,
    var `autoplay`: kotlin.Boolean
) {
    companion object
}
