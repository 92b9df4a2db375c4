/*
 * Describes one playable item: its content type and locator, with nullable playback settings,
 * request headers, title and thumbnail.
 */
package org.dalratia.sender_sdk

data class MediaItem(
    var contentType: String,
    var source: MediaLocator,
    var startTime: Double?,
    var volume: Double?,
    var speed: Double?,
    var requestHeaders: Map<String,String>?,
    var title: String?,
    var thumbnailUrl: String?
) {
    companion object
}
