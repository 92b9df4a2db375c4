/*
 * Subtitle payload given either as a URL or as raw bytes tagged with a content type.
 */
package org.dalratia.sender_sdk

sealed class SubtitleContent {

    data class Url(
        val url: String,
    ) : SubtitleContent() {
        companion object
    }

    data class Data(
        val data: ByteArray,
        val contentType: String,
    ) : SubtitleContent() {
        companion object
    }

    companion object
}
