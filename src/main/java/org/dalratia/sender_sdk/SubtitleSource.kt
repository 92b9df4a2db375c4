/*
 * Pairs subtitle content with a select flag and an optional name.
 */
package org.dalratia.sender_sdk

data class SubtitleSource(
    var content: SubtitleContent,
    var select: Boolean,
    var name: String?,
) {
    companion object
}
