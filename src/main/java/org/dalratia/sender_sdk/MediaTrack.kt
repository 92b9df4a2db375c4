/*
 * Identifies one media track by unsigned id, language, MediaTrackType and an optional title.
 */
package org.dalratia.sender_sdk

data class MediaTrack(
    var id: UInt,
    var title: String?,
    var language: String,
    var typ: MediaTrackType
) {
    companion object
}
