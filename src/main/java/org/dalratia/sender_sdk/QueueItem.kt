package org.dalratia.sender_sdk

/**
 * An item of a queue load request: a URL or a resource the receiver fetches from the sender.
 */
sealed class QueueItem {
    data class Url(
        val url: String,
        val contentType: String,
        val metadata: Metadata?,
        val requestHeaders: Map<String, String>?,
    ) : QueueItem() {
        companion object
    }

    data class FCompanion(
        val contentType: String,
        val source: CompanionSource,
        val metadata: Metadata?,
    ) : QueueItem() {
        companion object
    }

    companion object
}
