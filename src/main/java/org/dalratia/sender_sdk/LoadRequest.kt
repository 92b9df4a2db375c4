/*
 * Models each kind of media load request as one variant of a sealed hierarchy, so a when over
 * LoadRequest must cover all seven variants. The variants share no base fields, and each carries
 * only what its kind needs.
 */
package org.dalratia.sender_sdk

sealed class LoadRequest {
    /**
     * Unlike Content and Video, resumePosition is nullable here, so the caller may leave the start
     * point unset.
     */
    data class Url(
        val contentType: String, 
        val url: String, 
        val resumePosition: Double?, 
        val speed: Double?, 
        val volume: Double?, 
        val metadata: Metadata?, 
        val requestHeaders: Map<String, String>?) : LoadRequest() {
        companion object
    }

    /**
     * Carries the media itself as a string rather than an address, and requires a resumePosition.
     */
    data class Content(
        val contentType: String, 
        val content: String, 
        val resumePosition: Double, 
        val speed: Double?, 
        val volume: Double?, 
        val metadata: Metadata?, 
        val requestHeaders: Map<String, String>?) : LoadRequest() {
        companion object
    }

    data class Video(
        val contentType: String, 
        val url: String, 
        val resumePosition: Double, 
        val speed: Double?, 
        val volume: Double?, 
        val metadata: Metadata?, 
        val requestHeaders: Map<String, String>?) : LoadRequest() {
        companion object
    }

    /**
     * Has no resume, speed or volume fields, unlike the playable variants.
     */
    data class Image(
        val contentType: String, 
        val url: String, 
        val metadata: Metadata?, 
        val requestHeaders: Map<String, String>?) : LoadRequest() {
        companion object
    }

    data class Playlist(
        val items: List<PlaylistItem>) : LoadRequest() {
        companion object
    }

    /**
     * Takes the same playback options as Url but has no request headers.
     */
    data class CompanionResource(
        val contentType: String, 
        val source: CompanionSource, 
        val resumePosition: Double?, 
        val speed: Double?, 
        val volume: Double?, 
        val metadata: Metadata?) : LoadRequest() {
        companion object
    }

    /**
     * As an unsigned byte, startIndex can only name positions 0 through 255.
     */
    data class Queue(
        val items: List<QueueItem>, 
        val startIndex: UByte?) : LoadRequest() {
        companion object
    }

    companion object
}
