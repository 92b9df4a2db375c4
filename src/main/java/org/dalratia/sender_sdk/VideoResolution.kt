package org.dalratia.sender_sdk

/**
 * A resolution in pixels.
 */
data class VideoResolution (
    var `width`: kotlin.UInt,
    var `height`: kotlin.UInt
) {
    companion object
}
