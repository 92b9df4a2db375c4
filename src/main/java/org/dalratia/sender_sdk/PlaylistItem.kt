package org.dalratia.sender_sdk

/**
 * One entry of a playlist; startTime may be null to start from the beginning.
 */
data class PlaylistItem (
    var `contentType`: kotlin.String,
    var `contentLocation`: kotlin.String,
    var `startTime`: kotlin.Double?
) {
    companion object
}
