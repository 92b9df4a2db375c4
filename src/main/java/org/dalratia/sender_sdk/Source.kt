package org.dalratia.sender_sdk

/**
 * Source of video or audio content.
 */
sealed class Source {

    /**
     * Content to be loaded directly from a URL.
     */
    data class Url(
        val url: String,
        val contentType: String,
    ) : Source() {
        /**
         * Empty, but any extension declared on Url.Companion needs it to exist.
         */
        companion object
    }

    /**
     * Raw content to be loaded by the receiver.
     */
    data class Content(
        val content: String,
    ) : Source() {
        companion object
    }

    /**
     * Resource that the receiver will query the sender for via the DalraTia protocol.
     */
    data class CompanionResource(
        val id: UInt,
        val contentType: String,
    ) : Source() {
        companion object
    }

    /**
     * Sealed, so a when over Source must cover Url, Content and CompanionResource.
     */
    companion object
}
