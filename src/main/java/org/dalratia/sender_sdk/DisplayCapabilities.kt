package org.dalratia.sender_sdk

/**
 * Holds only the resolution of the display of the receiver, when known.
 */
data class DisplayCapabilities (
    var `resolution`: VideoResolution?
) {
    companion object
}
