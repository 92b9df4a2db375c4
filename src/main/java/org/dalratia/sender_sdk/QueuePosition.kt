package org.dalratia.sender_sdk

/**
 * Where in a queue an entry goes or is taken from.
 */
sealed class QueuePosition {
    data object Front : QueuePosition()

    data object Back : QueuePosition()

    data class Index(
        val v1: UByte,
    ) : QueuePosition() {
        companion object
    }

    companion object
}
