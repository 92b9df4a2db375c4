/*
 * Holds media tracks with nullable selected video, audio and subtitle values.
 */
package org.dalratia.sender_sdk

data class TrackList(
    var tracks: List<MediaTrack>,
    var selectedVideo: UInt?,
    var selectedAudio: UInt?,
    var selectedSubtitle: UInt?,
) {
    companion object
}
